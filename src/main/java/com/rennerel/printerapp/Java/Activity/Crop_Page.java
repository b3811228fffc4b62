/*
 * Shows the image held by the application object and lets the user drag a rectangular crop frame
 * over it, either by the frame's body or by four edge anchors. When the user confirms, it cuts
 * that area from the rendered view, stores the result back in the application object, returns
 * RESULT_OK and closes. Setup is a chain: onCreate loads and downscales the image and posts
 * resetheight, which waits for layout and fits the image view and the crop container to the
 * image's aspect ratio. It then calls nowsetother, which places the frame and in turn calls
 * settouchmover to record the frame's geometry and install the touch listeners. The org* fields
 * hold the frame's current margins and size inside the crop container; the touch handlers keep
 * them updated and generatecroppedimage reads the frame's final position.
 */
package com.rennerel.printerapp.Java.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rennerel.printerapp.Java.JavaClass.rectcrop;
import com.rennerel.printerapp.Java.Model_Class.imgdetails;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Crop_Page extends AppCompatActivity {

    /**
     * Read in onCreate to choose between the two layouts and to track the one-time rating prompt.
     */
    private CustomSharedPreference csp;
    ImageView imagecrop;
    /**
     * bitmapreturned receives the cropped result that is written back to the application object.
     */
    Bitmap bitmapreturned, bitmapsmall;
    imgdetails imgdetails;
    ImageView cropdone, cropcancel, rotateLeft, rotateRight;
    /**
     * xdelta and ydelta hold the offset between the finger's raw position and the frame's left and
     * top edges, captured on touch down. rw and rh hold the fitted on-screen size of the image,
     * computed in resetheight.
     */
    int xdelta, ydelta, rw, rh;
    /**
     * The org* fields track the frame's current margins and size within croplay, whose size is
     * held in windowwidth and windowheight. The crop* fields describe the rectangle cut out when
     * the user confirms.
     */
    int orgwidth, orgheight, orgleft, orgtop, orgright, orgbottom, windowwidth, windowheight, cropxcord, cropycord, cropwidth, cropheight;
    RelativeLayout cropmover;
    CoordinatorLayout croplay;
    rectcrop rectcrop;
    /**
     * These offsets mirror xdelta and ydelta but are measured from croplay's right and bottom
     * edges, so the right and bottom margins follow the finger.
     */
    int xrdelta, ybdelta;
    /**
     * oldDist is the finger spacing at the last pinch step, and mainscale is the scale accumulated
     * across pinch steps.
     */
    float oldDist = 10f;
    float mainscale = 1f;
    /**
     * Gesture state is one of "NONE", "DRAG" or "ZOOM". It is set on touch down or second-finger
     * down, and reset on finger up.
     */
    String mode = "NONE";
    /**
     * Holds the difference between the frame's width and height, captured on touch down, so a
     * ratio-locked bottom-edge drag can keep that difference.
     */
    int maindiff = 1;
    /**
     * A value of 0 selects a free-ratio frame, and 1 selects a square frame in nowsetother. Other
     * values are used as a width-to-height multiplier when the top edge is dragged.
     */
    double ratiomath = 0;
    private com.rennerel.printerapp.compose.app.App mApp;
    int totitems = 0;
    /**
     * The int stored under this key picks the layout: 0 uses the original layout, and any other
     * value uses the v2 layout.
     */
    private static final String prefKey = "HomeDesignFinalVariant";
    private int designTag = 0;
    private Activity context;
    private com.rennerel.printerapp.compose.app.App kotlinApp;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(),getApplicationContext());
        csp = new CustomSharedPreference(this);
        // Both layouts must contain every view id looked up below; otherwise findViewById returns
        // null and later calls fail.
        designTag = csp.getintkeyvalue(prefKey);
        if(designTag == 0) {
            setContentView(R.layout.activity_crop_page);
        }else{
            setContentView(R.layout.activity_crop_page_v2);
        }

        imagecrop = findViewById(R.id.imagecrop);
        imgdetails = getIntent().getParcelableExtra("class");
        cropdone = findViewById(R.id.cropdone);
        cropcancel = findViewById(R.id.cropcancel);
        rotateLeft = findViewById(R.id.rotateLeft);
        rotateRight = findViewById(R.id.rotateRight);

        context = this;
        kotlinApp = (com.rennerel.printerapp.compose.app.App) getApplicationContext();

        // The rating check runs at most once. When the activity is launched with flag "Home",
        // CustomRatingTestscan is switched from 0 to 1 before the dialog check, so later launches
        // skip this block. The dialog itself appears only if the CustomRatingTest value is the
        // string "1".
        if (getIntent().getStringExtra("flag") != null) {
            if (getIntent().getStringExtra("flag").equals("Home") && csp.getintkeyvalue("CustomRatingTestscan") == 0) {
                csp.setintkeyvalue("CustomRatingTestscan", 1);
                if (csp.getkeyvalue("CustomRatingTest").equals("1")) {
                    Util.inAppRatingDialog(this);
                }
            }
        }
        Util.analytics(getApplicationContext(), "Scan_cropview");

        // Cancel goes through back navigation without calling setResult, so the caller gets the
        // default cancelled result and the edit image is left unchanged.
        cropcancel.setOnClickListener(view -> {
            UtilKt.Analytics(context, "Edit_crop_cancel");
            Util.analytics(getApplicationContext(), "Scan_cropcancel");
            onBackPressed();
        });
        // Done hands off to generatecroppedimage, which stores the result, sets the activity
        // result and finishes.
        cropdone.setOnClickListener(view -> {
            UtilKt.Analytics(context, "Edit_crop_done");
            Util.analytics(getApplicationContext(), "Scan_cropdone");
            generatecroppedimage();
        });

        // The source image comes from the application object; a null image would fail at
        // getHeight.
        Bitmap cropImage = kotlinApp.getEditImage();
        int origHeight = cropImage.getHeight();
        int origwidth = cropImage.getWidth();

        // The image is scaled so neither side exceeds the page quality limit Q, and the aspect
        // ratio is kept by multiplying before the integer division. Example with Q = 2000 and a
        // 4000 wide by 3000 high image: the first check gives width 4000*2000/3000 = 2666 and
        // height 2000. The second check then gives height 2000*2000/2666 = 1500 and width 2000.
        if (origHeight > Util.pageQuality(context)) {
            origwidth = origwidth * Util.pageQuality(context) / origHeight;
            origHeight = Util.pageQuality(context);
        }
        if (origwidth > Util.pageQuality(context)) {
            origHeight = origHeight * Util.pageQuality(context) / origwidth;
            origwidth = Util.pageQuality(context);
        }
        // This helper takes the height before the width, matching the argument order used here.
        cropImage = Util.getCompressedBitmap(cropImage, origHeight, origwidth);

        // The PNG round trip is lossless, and the quality value of 100 has no effect for PNG.
        // decodeStream returns a new bitmap, so the view shows a separate bitmap from the one held
        // by the application object.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        cropImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bitmapdata = bos.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(bitmapdata);
        cropImage = BitmapFactory.decodeStream(bais);
        imagecrop.setImageBitmap(cropImage);
        croplay = findViewById(R.id.croplay);
        cropmover = croplay.findViewById(R.id.cropmover);
        // Posting the call defers the sizing until imagecrop is attached and queued for layout.
        imagecrop.post(this::resetheight);


    }

    private void generatecroppedimage() {
        try {
            // The drawing cache captures imagecrop as it is rendered, at its fitted size rw by rh.
            // The crop coordinates are therefore in view pixels, not in pixels of the downscaled
            // source bitmap.
            imagecrop.setDrawingCacheEnabled(true);
            Bitmap alteredBitmap = imagecrop.getDrawingCache();
            RelativeLayout toforcropper = findViewById(R.id.cropmover);
            CoordinatorLayout croplayout = findViewById(R.id.croplay);
            CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) toforcropper.getLayoutParams();
            if (cropwidth == 0) {
                cropwidth = param.width;
            }
            if (cropheight == 0) {
                cropwidth = param.height;
            }
            // Both views are located in the same coordinate space (the surface from Android Q
            // onward, the window before that), so subtracting gives the frame's offset inside
            // croplay. Example: frame at (140, 300) and croplay at (100, 260) give a crop origin
            // of (40, 40).
            int[] location = new int[2], parentlocation = new int[2];
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                toforcropper.getLocationInSurface(location);
                croplayout.getLocationInSurface(parentlocation);
            } else {
                toforcropper.getLocationInWindow(location);
                croplayout.getLocationInWindow(parentlocation);
            }
            // croplay and imagecrop are both given the size rw by rh in resetheight, so an offset
            // inside croplay is used directly as a pixel offset into the cached image.
            cropxcord = location[0] - parentlocation[0];
            cropycord = location[1] - parentlocation[1];
            cropwidth = toforcropper.getMeasuredWidth();
            cropheight = toforcropper.getMeasuredHeight();

            // createBitmap throws if the rectangle extends past the cached bitmap. In that case
            // the uncropped edit image is returned, so Done still completes.
            try {
                bitmapreturned = Bitmap.createBitmap(alteredBitmap, cropxcord, cropycord, cropwidth, cropheight);
            } catch (Exception e) {
                bitmapreturned = kotlinApp.getEditImage();
            }

            imagecrop.setImageURI(null);
            imagecrop.setImageBitmap(bitmapreturned);
            imagecrop.setDrawingCacheEnabled(false);
            croplayout.setVisibility(View.GONE);
            toforcropper.setVisibility(View.GONE);
            imagecrop.setImageBitmap(bitmapreturned);
            // The result travels only through the application object; the returned Intent is
            // empty, so the caller must read the edit image from there.
            kotlinApp.setEditImage(bitmapreturned);
            setResult(RESULT_OK, new Intent());
            finish();

        } catch (Exception w) {

        }
    }

    /**
     * First forces the container to match its parent. After the next layout it shrinks imagecrop
     * and croplay to the image's displayed size and then continues the setup chain with
     * nowsetother.
     */
    private void resetheight() {
        RelativeLayout toforresize = findViewById(R.id.maincroprel);
        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) toforresize.getLayoutParams();
        // -1 is the value of MATCH_PARENT, applied here to both dimensions.
        param.height = -1;
        param.width = -1;
        toforresize.setLayoutParams(param);

        ViewTreeObserver vto1 = imagecrop.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @SuppressLint("DefaultLocale")
            @Override
            public void onGlobalLayout() {

                // The listener is removed on its first call, so the sizing runs once rather than
                // on every later layout pass.
                croplay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int imageWidth = imagecrop.getWidth();
                int imageHeight = imagecrop.getHeight();
                float actualreaheight = imagecrop.getDrawable().getIntrinsicHeight();
                float actualwidth = imagecrop.getDrawable().getIntrinsicWidth();
                // Cross-multiplying compares the aspect ratios without division. If the image is
                // narrower relative to the view, the height fills the view and the width scales
                // down; otherwise the width fills it. Example: a 1000x1500 view with a 600x1200
                // image gives 900000 <= 1200000, so rw = 600*1500/1200 = 750 and rh = 1500. With a
                // 1500x2000 image the else branch gives rh = 2000*1000/1500 = 1333 and rw = 1000.
                if (imageHeight * actualwidth <= imageWidth * actualreaheight) {
                    // The float cast prevents integer division from truncating the scale factor to
                    // 0 or 1.
                    int resizewidthimage = (int) (actualwidth * ((float) imageHeight / actualreaheight));
                    rw = resizewidthimage;
                    rh = imageHeight;
                } else {
                    int resizedheightimage = (int) (actualreaheight * ((float) imageWidth / actualwidth));
                    rh = resizedheightimage;
                    rw = imageWidth;
                }

                // The casts require imagecrop and croplay to sit inside RelativeLayout parents.
                android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) imagecrop.getLayoutParams();
                params.height = rh;
                params.width = rw;
                imagecrop.setLayoutParams(params);

                android.widget.RelativeLayout.LayoutParams croparams = (android.widget.RelativeLayout.LayoutParams) croplay.getLayoutParams();
                croparams.height = rh;
                croparams.width = rw;
                croplay.setLayoutParams(croparams);

                // Frame placement depends on croplay already having its new size, so it starts
                // only after the parameters above are set.
                nowsetother();
            }
        });
    }

    private void nowsetother() {


        // pixels is 2dp converted to pixels (6 at density 3), subtracted from the right and bottom
        // corner positions given to rectcrop.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        final int pixels = (int) (2 * scale);
        rectcrop = findViewById(R.id.circrop);
        // Single-element arrays allow the anonymous listener below to write these values, since
        // captured locals must be effectively final.
        int[] cirrigh = new int[]{0};
        int[] cirbottom = new int[]{0};
        croplay.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @SuppressLint("DefaultLocale")
            @Override
            public void onGlobalLayout() {

                croplay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout cmover = findViewById(R.id.cropmover);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cmover.getLayoutParams();
                if (ratiomath == 0) {
                    // free ratio
                    final float moverscale = Resources.getSystem().getDisplayMetrics().density;
                    // 40dp in pixels, used as the inset on every side. At density 2.75 this is
                    // 110, so an 800x1100 croplay gives a 580x880 frame.
                    final int moverpixels = (int) (40 * moverscale);
                    int donemar = moverpixels;
                    int measuringheight = croplay.getMeasuredHeight();
                    int measuringwidth = croplay.getMeasuredWidth();
                    // the 40dp margin is only applied when the layout is large enough for it
                    if (measuringheight > 200 && measuringwidth > 200) {
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.setMargins(moverpixels, moverpixels, moverpixels, moverpixels);
                    } else {
                        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        donemar = 0;
                        params.setMargins(0, 0, 0, 0);
                    }


                    int finalCirleft = donemar; //donemar needs to be defined as final for global listener doesnot work due to freezing of data as error

                    cmover.setLayoutParams(params);
                    // The corners are computed only after cmover is laid out, so its measured size
                    // already reflects the margins set just above. Example: margin 110, measured
                    // width 580 and 2dp = 5 give a right corner of 580 + 110 - 5 = 685.
                    cmover.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            cmover.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            //gettin width and hieght of that area ly
                            cirrigh[0] = (cmover.getMeasuredWidth() + finalCirleft) - pixels;
                            cirbottom[0] = (cmover.getMeasuredHeight() + finalCirleft) - pixels;
                            rectcrop.setcorners(finalCirleft, finalCirleft, cirrigh[0], cirbottom[0]);
                            rectcrop.requestLayout();
                        }
                    });
                } else if (ratiomath == 1) {
                    if (rh > rw) {
                        params.width = rw / 2;
                        params.height = params.width;
                    } else if (rh < rw) {
                        params.height = rh / 2;
                        params.width = params.height;
                    }

                }
                // Touch setup happens once the frame parameters are chosen, for every ratio value.
                settouchmover();
            }

        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void settouchmover() {
        try {

            // After the next layout pass, this records croplay's size and the frame's measured
            // size and margins as the starting org* values. The touch handlers below compute from
            // these values, so touches before this callback work with zeros.
            croplay.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @SuppressLint("DefaultLocale")
                @Override
                public void onGlobalLayout() {

                    croplay.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    windowheight = croplay.getHeight();
                    windowwidth = croplay.getWidth();
                    orgwidth = cropmover.getMeasuredWidth();
                    orgheight = cropmover.getMeasuredHeight();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cropmover.getLayoutParams();
                    orgtop = params.topMargin;
                    orgbottom = params.bottomMargin;
                    orgright = params.rightMargin;
                    orgleft = params.leftMargin;
                }
            });
            RelativeLayout moverlayout = (RelativeLayout) cropmover;
            // The four border views are children of the frame. The anchors are looked up from the
            // whole activity layout.
            View topa = moverlayout.findViewById(R.id.topv);
            View bottoma = moverlayout.findViewById(R.id.bottomv);
            View lefta = moverlayout.findViewById(R.id.leftv);
            View righta = moverlayout.findViewById(R.id.rightv);

            View topb = findViewById(R.id.anchortop);
            View bottomb = findViewById(R.id.anchorbottom);
            View rightb = findViewById(R.id.anchorright);
            View leftb = findViewById(R.id.anchorleft);
            // One listener is shared by all four anchors; toaffect tells the MOVE branch which
            // edge is moving.
            @SuppressLint("ClickableViewAccessibility") View.OnTouchListener borderel = (v, event) -> {
                View toaffect;
                toaffect = v;
                // anchors forward their touches to the matching border line
                if (v == topb) {
                    toaffect = topa;
                } else if (v == bottomb) {
                    toaffect = bottoma;
                } else if (v == rightb) {
                    toaffect = righta;
                } else if (v == leftb) {
                    toaffect = lefta;
                }
                // Raw coordinates are screen-based. X2 and Y2 express the finger's distance from
                // the right and bottom using croplay's width and height.
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                int totalrswidth = windowwidth;
                int totalrsheight = windowheight;
                int Y2 = totalrsheight - Y;
                int X2 = totalrswidth - X;
                try {
                    RelativeLayout.LayoutParams lParams;
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            // The offsets lock the grip point for each edge. Example: windowwidth
                            // 1000, orgleft 100 and orgwidth 600 give a right margin of 300. A
                            // finger at X 700 has X2 = 300, so xrdelta is 0, and moving to X 650
                            // makes the right margin 350, narrowing the frame by 50.
                            ydelta = Y - cropmover.getTop();
                            xdelta = X - cropmover.getLeft();
                            xrdelta = X2 - (windowwidth - (orgleft + orgwidth));
                            ybdelta = Y2 - (windowheight - (orgtop + orgheight));
                            // The borders are highlighted for the duration of the touch and turned
                            // back to white on finger up.
                            topa.setBackgroundColor(getResources().getColor(R.color.crop_frame));
                            bottoma.setBackgroundColor(getResources().getColor(R.color.crop_frame));
                            lefta.setBackgroundColor(getResources().getColor(R.color.crop_frame));
                            righta.setBackgroundColor(getResources().getColor(R.color.crop_frame));

                            // maindiff stays 0 when ratiomath is exactly 1. In that case the
                            // bottom-edge branch below keeps the width equal to the height.
                            if (ratiomath > 1) {
                                maindiff = orgwidth - orgheight;
                            } else if (ratiomath < 1) {
                                maindiff = orgheight - orgwidth;
                            } else {
                                maindiff = 0;
                            }
                            mode = "DRAG";
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // Zoom starts only when the two fingers are more than 10px apart,
                            // which avoids dividing by a near-zero spacing in later moves.
                            oldDist = spacing(event);
                            if (oldDist > 10f) {
                                xdelta = X - toaffect.getLeft();
                                ydelta = Y - cropmover.getTop();
                                xrdelta = X2 - (windowwidth - (toaffect.getLeft() + toaffect.getWidth()));
                                ybdelta = Y2 - (windowheight - (toaffect.getTop() + toaffect.getHeight()));
                                mode = "ZOOM";
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            topa.setBackgroundColor(Color.WHITE);
                            bottoma.setBackgroundColor(Color.WHITE);
                            lefta.setBackgroundColor(Color.WHITE);
                            righta.setBackgroundColor(Color.WHITE);
                            mode = "NONE";
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // In a drag, only the edge mapped from the touched anchor changes.
                            // Each margin is clamped at 0 so the frame stays inside croplay.
                            if (mode.equals("DRAG")) {
                                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cropmover.getLayoutParams();
                                if (toaffect == topa) {
                                    if (ratiomath == 0) {
                                        if (Y - ydelta >= 0) {
                                            layoutParams.topMargin = Y - ydelta;
                                            orgtop = layoutParams.topMargin;
                                        } else {
                                            layoutParams.topMargin = 0;
                                            orgtop = layoutParams.topMargin;
                                        }
                                    } else if (ratiomath != 0 && Y - ydelta >= 0 && orgright >= 0) {
                                        if (orgright == 0 && Y - ydelta >= orgtop) {

                                            layoutParams.topMargin = Y - ydelta;
                                            orgtop = layoutParams.topMargin;
                                            layoutParams.bottomMargin = orgbottom;
                                            layoutParams.width = (int) ratiomath * orgheight;
                                            orgwidth = layoutParams.width;
                                        } else if (orgright != 0) {
                                            layoutParams.topMargin = Y - ydelta;
                                            orgtop = layoutParams.topMargin;
                                            layoutParams.bottomMargin = orgbottom;
                                            layoutParams.width = (int) ratiomath * orgheight;
                                            orgwidth = layoutParams.width;
                                        }

                                        if (windowwidth - (orgwidth + orgleft) >= 0) {
                                            layoutParams.rightMargin = windowwidth - (orgwidth + orgleft);
                                            orgright = layoutParams.rightMargin;
                                        } else {
                                            layoutParams.rightMargin = 0;
                                            orgright = layoutParams.rightMargin;
                                        }

                                    }
                                } else if (toaffect == bottoma) {
                                    if (ratiomath == 0) {
                                        if (Y2 - ybdelta >= 0) {
                                            layoutParams.bottomMargin = Y2 - ybdelta;
                                            orgbottom = layoutParams.bottomMargin;
                                        } else {
                                            layoutParams.bottomMargin = 0;
                                            orgbottom = layoutParams.bottomMargin;
                                        }
                                    } else if (ratiomath != 0) {
                                        if (Y2 - ybdelta >= 0 && orgright >= 0) {
                                            if (orgright == 0 && Y2 - ybdelta >= orgbottom) {

                                                layoutParams.bottomMargin = Y2 - ybdelta;
                                                orgbottom = layoutParams.bottomMargin;
                                                layoutParams.topMargin = orgtop;
                                                layoutParams.width = orgheight + maindiff;
                                                orgwidth = layoutParams.width;
                                            } else if (orgright != 0) {
                                                layoutParams.bottomMargin = Y2 - ybdelta;
                                                orgbottom = layoutParams.bottomMargin;
                                                layoutParams.topMargin = orgtop;
                                                layoutParams.width = orgheight + maindiff;
                                                orgwidth = layoutParams.width;
                                            }
                                        }

                                        if (windowwidth - (orgwidth + orgleft) >= 0) {
                                            layoutParams.rightMargin = windowwidth - (orgwidth + orgleft);
                                            orgright = layoutParams.rightMargin;
                                        } else {
                                            layoutParams.rightMargin = 0;
                                            orgright = layoutParams.rightMargin;
                                        }

                                    }
                                } else if (toaffect == lefta) {
                                    if (X - xdelta >= 0) {
                                        layoutParams.leftMargin = X - xdelta;
                                        orgleft = layoutParams.leftMargin;
                                    } else {
                                        layoutParams.leftMargin = 0;
                                        orgleft = layoutParams.leftMargin;
                                    }
                                    // For a square ratio, the top margin is derived so the height
                                    // equals the width held before this move, with the bottom edge
                                    // kept in place.
                                    if (ratiomath != 0 && ratiomath == 1) {
                                        orgheight = orgwidth;
                                        orgtop = windowheight - (orgheight + orgbottom);


                                    }
                                } else if (toaffect == righta) {
                                    if (X2 - xrdelta >= 0) {
                                        layoutParams.rightMargin = X2 - xrdelta;
                                        orgright = layoutParams.rightMargin;
                                    } else {
                                        layoutParams.rightMargin = 0;
                                        orgright = layoutParams.rightMargin;
                                    }
                                    // The same square adjustment as for the left edge, except the
                                    // top edge stays fixed and the bottom margin is derived.
                                    if (ratiomath != 0 && ratiomath == 1) {
                                        orgheight = orgwidth;
                                        orgbottom = windowheight - (orgheight + orgtop);

                                    }
                                }
                                // The size is always recomputed from the margins, so the margins
                                // hold the frame's geometry. Example: windowheight 1200, top 100
                                // and bottom 200 give a height of 900.
                                orgheight = windowheight - (orgtop + orgbottom);
                                orgwidth = windowwidth - (orgleft + orgright);
                                layoutParams.width = orgwidth;
                                layoutParams.height = orgheight;
                                cropmover.setLayoutParams(layoutParams);

                                int ffff = (int) (2 * Resources.getSystem().getDisplayMetrics().density);

                                // cirnewright carries the top margin here. The right and bottom
                                // corners are size plus margin minus 2dp, matching the values
                                // nowsetother used.
                                int cirnewleft = layoutParams.leftMargin;
                                int cirnewright = layoutParams.topMargin;
                                int cirrigh = (layoutParams.width + layoutParams.leftMargin) - ffff;
                                int cirbottom = (layoutParams.height + layoutParams.topMargin) - ffff;
                                rectcrop.setcorners(cirnewleft, cirnewright, cirrigh, cirbottom);
                                rectcrop.requestLayout();
                            }
                            if (mode.equals("ZOOM")) {
                                float newDist = spacing(event);
                                if (newDist > 10f) {
                                    // The pinch factor since the previous move is multiplied into
                                    // mainscale, so scaling accumulates instead of resetting per gesture.
                                    float scale = newDist / oldDist;
                                    mainscale = mainscale * scale;
                                    oldDist = newDist;
                                    lParams = (RelativeLayout.LayoutParams) toaffect.getLayoutParams();
                                    // Margins are updated only for positive offsets. Right and
                                    // bottom are set to the negatives of left and top, so the view
                                    // is shifted rather than resized.
                                    if ((X - xdelta) > 0) {
                                        lParams.leftMargin = X - xdelta;
                                    }
                                    if ((Y - ydelta) > 0) {
                                        lParams.topMargin = Y - ydelta;
                                    }
                                    lParams.rightMargin = lParams.leftMargin * -1;
                                    lParams.bottomMargin = lParams.topMargin * -1;
                                    // The accumulated scale applies to the border view only.
                                    // getWidth is unaffected by scaling, so the width and height
                                    // written back are the unscaled ones.
                                    toaffect.setScaleX(mainscale);
                                    toaffect.setScaleY(mainscale);

                                    lParams.width = toaffect.getWidth();
                                    lParams.height = toaffect.getHeight();
                                    toaffect.setLayoutParams(lParams);
                                }
                            }
                            break;
                    }
                } catch (Exception e) {

                }
                // Returning true consumes the event, so after ACTION_DOWN the same listener keeps
                // receiving the MOVE and UP events of the gesture.
                return true;
            };
            topb.setOnTouchListener(borderel);
            bottomb.setOnTouchListener(borderel);
            rightb.setOnTouchListener(borderel);
            leftb.setOnTouchListener(borderel);


            // Touching the frame body moves the whole frame. Each margin follows the finger using
            // the offsets taken on touch down, which keeps the width and height constant while the
            // frame is inside croplay.
            cropmover.setOnTouchListener((v, motionEvent) -> {

                final int X = (int) motionEvent.getRawX();
                final int Y = (int) motionEvent.getRawY();
                int totalrswidth = windowwidth;
                int totalrsheight = windowheight;
                int Y2 = totalrsheight - Y;
                int X2 = totalrswidth - X;
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        xdelta = X - cropmover.getLeft();
                        ydelta = Y - cropmover.getTop();
                        xrdelta = X2 - (windowwidth - (orgleft + orgwidth));
                        ybdelta = Y2 - (windowheight - (orgtop + orgheight));
                        mode = "DRAG";
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(motionEvent);
                        if (oldDist > 10f) {
                            xdelta = X - cropmover.getLeft();
                            ydelta = Y - cropmover.getTop();
                            xrdelta = X2 - cropmover.getRight();
                            ybdelta = Y2 - cropmover.getBottom();
                            // This listener's MOVE case handles only DRAG, so a two-finger touch
                            // on the body stops movement until the fingers lift.
                            mode = "ZOOM";
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = "NONE";
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode.equals("DRAG")) {
                            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cropmover.getLayoutParams();
                            // A margin is updated only while both opposite margins stay
                            // non-negative. If one side would go below 0, that side is clamped to
                            // 0 and the opposite side keeps its previous value, so the frame stops
                            // at the edge. Example: a 30px move to the right adds 30 to the left
                            // margin and removes 30 from the right margin.
                            if (X - xdelta >= 0 && (X2 - xrdelta >= 0)) {
                                layoutParams.leftMargin = X - xdelta;
                                orgleft = layoutParams.leftMargin;
                            } else if (!(X - xdelta >= 0)) {
                                layoutParams.leftMargin = 0;
                                orgleft = layoutParams.leftMargin;
                            }
                            if (Y - ydelta >= 0 && (Y2 - ybdelta >= 0)) {
                                layoutParams.topMargin = Y - ydelta;
                                orgtop = layoutParams.topMargin;
                            } else if (!(Y - ydelta >= 0)) {
                                layoutParams.topMargin = 0;
                                orgtop = layoutParams.topMargin;
                            }
                            if (X2 - xrdelta >= 0 && (X - xdelta >= 0)) {
                                layoutParams.rightMargin = X2 - xrdelta;
                                orgright = layoutParams.rightMargin;
                            } else if (!(X2 - xrdelta >= 0)) {
                                layoutParams.rightMargin = 0;
                                orgright = layoutParams.rightMargin;
                            }
                            if (Y2 - ybdelta >= 0 && (Y - ydelta >= 0)) {
                                layoutParams.bottomMargin = Y2 - ybdelta;
                                orgbottom = layoutParams.bottomMargin;
                            } else if (!(Y2 - ybdelta >= 0)) {
                                layoutParams.bottomMargin = 0;
                                orgbottom = layoutParams.bottomMargin;
                            }

                            // As with edge drags, the width and height are derived from the
                            // updated margins before being applied.
                            orgheight = windowheight - (orgtop + orgbottom);
                            orgwidth = windowwidth - (orgleft + orgright);
                            layoutParams.height = orgheight;
                            layoutParams.width = orgwidth;
                            cropmover.setLayoutParams(layoutParams);

                            // The overlay corners are refreshed from the new margins with the same
                            // 2dp inset as the edge drags.
                            int ffff = (int) (2 * Resources.getSystem().getDisplayMetrics().density);

                            int cirnewleft = layoutParams.leftMargin;
                            int cirnewright = layoutParams.topMargin;
                            int cirrigh = (layoutParams.width + layoutParams.leftMargin) - ffff;
                            int cirbottom = (layoutParams.height + layoutParams.topMargin) - ffff;
                            rectcrop.setcorners(cirnewleft, cirnewright, cirrigh, cirbottom);
                            rectcrop.requestLayout();
                        }
                        break;
                }
                return true;
            });
        } catch (Exception r) {

        }

    }


    /**
     * Returns the straight-line distance between the first two pointers; for example, offsets of 3
     * and 4 give 5. Callers use it only in pointer-down or zoom handling, where a second pointer
     * exists.
     */
    @SuppressLint("NewApi")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
