/*
 * Runs a freehand drawing screen over an image taken from the application object, and hands back a
 * flattened copy of the picture when the user finishes. When the stroke view has been laid out,
 * onCreate reads its measured size, scales the shared image to fit and sets it as the background
 * of two stacked Paintimage views. It then attaches the touch listener that turns touches into
 * stroke objects in the top view's pathcolorlist. The tool buttons, colour popup and size seekbar
 * only change shared fields (the mode flags, color, strokew), which pointdown stamps onto each new
 * stroke. On done, finalOutput composites the background and strokes, stores the bitmap back on
 * the application object and finishes with RESULT_OK.
 */
package com.rennerel.printerapp.Java.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.rennerel.printerapp.Java.Adapter.colorchooseradapter;
import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.Java.JavaClass.bitmapshop;
import com.rennerel.printerapp.Java.JavaClass.stroke;
import com.rennerel.printerapp.Java.Utils.CustomSharedPreference;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.compose.app.App;

import java.util.ArrayList;

public class Draw extends AppCompatActivity {
    CustomSharedPreference Pref;
    Handler hideHandler;
    private com.rennerel.printerapp.compose.app.App mApp;
    private Context context;
    private Util util;
    /**
     * Preference key whose stored int picks the layout variant: 0 selects activity_draw, any other
     * value activity_draw_v2 and the v2 exit dialog.
     */
    private static final String prefKey = "HomeDesignFinalVariant";
    private int designTag = 0;
    ImageView undo, redo, brush, eraser, marker, drawcancel, draw_done;
    ConstraintLayout bottomedits, color_chooser;
    SeekBar seekBar;
    ConstraintLayout text_size_seekbar_layout;
    /**
     * Assigned in initlobitmap with the same fit-and-scale steps as setBitmap.
     */
    bitmapshop.lobitmap lobitmap;
    Runnable hideRunnable;
    /**
     * Exactly one of the three tool flags is true once a tool method has run. It starts as brush,
     * and brushmethod, erasermethod and markermethod each set all three together.
     */
    boolean iseraser = false;
    /**
     * setpaintnow switches both views to full-size black backgrounds only when this is true;
     * onCreate sets it false before the first call.
     */
    boolean newcanvas = false;
    boolean isbrush = true;
    boolean ismarker = false;
    int xdelta;
    int ydelta;
    int maxHeight;
    int maxWidth;
    /**
     * Finger distance measured when a second pointer goes down; above 10 it switches mode to ZOOM.
     */
    float oldDist = 10;
    /**
     * Width stamped on the next stroke, always twice the seekbar value, e.g. progress 15 gives 30.
     */
    float strokew = 10;
    /**
     * Last seekbar value chosen for each tool, restored when that tool is selected again.
     */
    int brush_pointer = 20;
    int eraser_pointer = 20;
    int marker_pointer = 20;
    /**
     * "DRAG" lets ACTION_MOVE extend the current stroke; "ZOOM" and "NONE" stop it.
     */
    String mode = "NONE";
    Integer color;
    /**
     * mcolor has no initializer and stays null until onCreate sets it; color and currnetcolr both
     * start black. color is the value given to new strokes, currnetcolr keeps the last brush
     * colour, and mcolor keeps the marker colour at alpha 60.
     */
    Integer mcolor, currnetcolr = color = Color.BLACK;
    Paintimage piantVieww2;
    Paintimage paintback;
    /**
     * Strokes removed by undo, in removal order, so redo restores the most recent one first. A new
     * stroke clears it.
     */
    ArrayList<stroke> undolists = new ArrayList<>();
    /**
     * The stroke currently being drawn by each pointer id, so moves extend the right stroke.
     */
    SparseArray<stroke> activestrokes = new SparseArray<>();
    private App kotlinApp;

    private CardView selected_color,selected_color_border;
    private CardView draw_tools_card;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is coloured before the layout is set.
        Util.setStatusBarColor(getWindow(),Draw.this);
        Pref = new CustomSharedPreference(this);
        designTag = Pref.getintkeyvalue(prefKey);
        // The layout variant must be chosen before any findViewById call, because both layouts
        // must supply the ids looked up below.
        if (designTag == 0) {
            setContentView(R.layout.activity_draw);
        } else {
            setContentView(R.layout.activity_draw_v2);
        }
        context = this;
        util = new Util(context);

        bottomedits = findViewById(R.id.bottomedits);

        draw_tools_card = findViewById(R.id.draw_tools_card);
        mcolor = context.getResources().getColor(R.color.color8);

        // Reveals the tool bar after 400 ms and sets progress 5. The seekbar is looked up later in
        // this method, but the runnable runs after onCreate has finished. Through
        // onProgressChanged this gives strokew 10 and brush_pointer 5, since the brush is active
        // at start.
        bottomedits.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomedits.setVisibility(View.VISIBLE);
                seekBar.setProgress(5);
            }
        }, 400);


        DisplayMetrics outMetrics = new DisplayMetrics();
        CardView demoCard = findViewById(R.id.democard);
        android.view.Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);

        // Seekbar scaling pivot, 100 px left of the right screen edge; it is applied in a post so
        // the seekbar exists first.
        int pivotX = outMetrics.widthPixels - 100;
        seekBar = findViewById(R.id.seek);
        undo = findViewById(R.id.undo);
        redo = findViewById(R.id.redo);
        brush = findViewById(R.id.brush);
        eraser = findViewById(R.id.eraser);
        marker = findViewById(R.id.marker);
        drawcancel = findViewById(R.id.drawcancel);
        draw_done = findViewById(R.id.draw_done);
        color_chooser = findViewById(R.id.color_chooser);
        selected_color = findViewById(R.id.selected_color);
        selected_color_border = findViewById(R.id.selected_color_border);
        kotlinApp = (App) this.getApplicationContext();


        text_size_seekbar_layout = findViewById(R.id.text_size_seekbar_layout);
        // Puts the tool icons in the brush-selected pose without animation, matching the initial
        // isbrush value.
        resetbrushandcircle();

        // One listener serves every tool button. It compares the clicked view by identity and
        // always ends with checklists, so undo and redo dimming and tool poses follow every click.
        View.OnClickListener oclicklistener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == undo) {
                    // Undo moves the last stroke from the view's list onto undolists and redraws;
                    // an empty list does nothing.
                    if (!piantVieww2.pathcolorlist.isEmpty()) {
                        undolists.add(piantVieww2.pathcolorlist.get(piantVieww2.pathcolorlist.size() - 1));
                        piantVieww2.pathcolorlist.remove(piantVieww2.pathcolorlist.size() - 1);
                        piantVieww2.postInvalidate();
                    }
                } else if (view == redo) {
                    // Redo moves the last undone stroke back onto the view's list. Because undo
                    // pushes at the end, undoing A then B and redoing twice restores B then A.
                    if (!undolists.isEmpty()) {
                        piantVieww2.pathcolorlist.add(undolists.get(undolists.size() - 1));
                        undolists.remove(undolists.get(undolists.size() - 1));
                        piantVieww2.postInvalidate();
                    }
                } else if (view == brush) {
                    brushmethod();
                } else if (view == eraser) {
                    erasermethod();
                } else if (view == marker) {
                    markermethod();
                } else if (view == drawcancel) {
                    onBackPressed();
                } else if (view == draw_done) {

                    // Counts finished drawings up to 3. Counts 0 and 1 just advance. At 2 the
                    // review flow is started if the "ratingSave" preference is "1", and the count
                    // becomes 3. At 3 no case matches, so the count stays 3 and the review request
                    // is reached at most once per stored count.
                    int draw_count = Pref.getintkeyvalue("draw_count");
                    switch (draw_count) {
                        case 0:
                            draw_count = 1;
                            break;
                        case 1:
                            draw_count = 2;
                            break;
                        case 2:
                            if (Pref.getkeyvalue("ratingSave").equals("1")) {
                                inAppRatingDialog();
                            }
                            draw_count = 3;
                            break;
                    }

                    Pref.setintkeyvalue("draw_count", draw_count);

                    // The result bitmap goes through the application object rather than the
                    // intent, and the intent carries no extras.
                    kotlinApp.setEditImage(finalOutput());
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (view == color_chooser) {
                    colorChooserMethod();
                }
                checklists();
            }
        };



        undo.setOnClickListener(oclicklistener);
        redo.setOnClickListener(oclicklistener);
        eraser.setOnClickListener(oclicklistener);
        brush.setOnClickListener(oclicklistener);
        marker.setOnClickListener(oclicklistener);
        drawcancel.setOnClickListener(oclicklistener);
        draw_done.setOnClickListener(oclicklistener);
        color_chooser.setOnClickListener(oclicklistener);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Any change cancels the pending panel toggle from a previous drag.
                if (hideHandler != null) {
                    hideHandler.removeCallbacks(hideRunnable);
                }

                float max = 100;
                int min = 0;
                float sizeValue = (float) (((float) seekBar.getProgress() * (max - (float) min)) / 100 + min);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) demoCard.getLayoutParams();
                layoutParams.width = (int) sizeValue * 2;
                layoutParams.height = (int) sizeValue * 2;
                demoCard.setLayoutParams(layoutParams);
                demoCard.setRadius(layoutParams.width / 2);
                strokew = sizeValue * 2;
                if (isbrush) {
                    brush_pointer = (int) sizeValue;
                } else if (iseraser) {
                    eraser_pointer = (int) sizeValue;
                } else if (ismarker) {
                    marker_pointer = (int) sizeValue;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (hideHandler != null) {
                    hideHandler.removeCallbacks(hideRunnable);
                }
                demoCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // After the finger lifts, the preview hides and the size panel is toggled one
                // second later, unless another change cancels it first.
                demoCard.setVisibility(View.GONE);
                hideHandler = new Handler();
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        sizeemthod();
                    }
                };
                hideHandler.postDelayed(hideRunnable, 1000);
            }
        });


        seekBar.post(() -> seekBar.setPivotX(pivotX));


        paintback = (Paintimage) findViewById(R.id.paintback);
        piantVieww2 = (Paintimage) findViewById(R.id.paint);
        // Software or hardware layering is turned off for the stroke view, so it draws without an
        // offscreen layer.
        piantVieww2.setLayerType(View.LAYER_TYPE_NONE, null);

        // Runs after layout so the measured size is real. The image is fitted to that size, and
        // the touch listener is attached only afterwards.
        piantVieww2.post(() -> {

            maxWidth = piantVieww2.getMeasuredWidth();
            maxHeight = piantVieww2.getMeasuredHeight();
            newcanvas = false;
            initlobitmap();

            // With no image on the application object, the views keep their layout size and
            // background.
            if (kotlinApp.getEditImage() != null) {
                setBitmap(kotlinApp.getEditImage());
            }
            setpaintnow();
        });
    }




    /**
     * Back and cancel go through this confirmation. Yes finishes without calling setResult, so
     * strokes are discarded and nothing is stored on the application object; No only closes the
     * dialog.
     */
    private void drawcancelMethod() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ViewGroup content = findViewById(R.id.view_group);
        View views = LayoutInflater.from(this).inflate(R.layout.exit_popup, content, false);
        if (designTag == 1) {
            views = LayoutInflater.from(this).inflate(R.layout.exit_popup_v2, content, false);
        }
        builder.setView(views);


        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        // The dialog must be shown before its buttons and description can be looked up, since
        // findViewById on an AlertDialog only finds views after show.
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.savedialogbg));
        alertDialog.show();

        Button yesclick = alertDialog.findViewById(R.id.yes_click);
        Button noclick = alertDialog.findViewById(R.id.no_click);

        TextView dialog_desc = alertDialog.findViewById(R.id.dialog_description);
        dialog_desc.setText(R.string.lose_all_data_dialog);

        yesclick.setOnClickListener(view -> {
            alertDialog.dismiss();
            finish();
        });
        noclick.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

    }


    /**
     * Requests review info from the Play review API and, only if that task succeeds, launches the
     * review flow on this activity. Every outcome is only logged, so the drawing flow continues
     * whatever happens.
     */
    private void inAppRatingDialog() {
        ReviewManager reviewManager;
        reviewManager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
        reviewInfoTask.addOnSuccessListener(reviewInfo -> {
            Log.d(Util.TAG, "inAppRatingDialog: addOnSuccessListener: " + reviewInfoTask.getResult().toString());
        }).addOnCompleteListener(task -> {

            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    Log.d("plogd", "flow.addOnCompleteListener: ");
                });
                flow.addOnFailureListener(e -> {
                    Log.d("plogd", "flow.addOnFailureListener: ");
                });
                Log.d("plogd", "task.isSuccessful: ");
            } else {
                Log.d("plogd", "task.isNotSuccessful: ");
            }
        }).addOnFailureListener(e -> {
            Log.d("plogd", "addOnFailureListener: " + e.getMessage());
        });
    }


    /**
     * Shows a horizontal palette popup. The focusable popup closes when a colour is picked or the
     * user touches outside it.
     */
    private void colorChooserMethod() {

        @SuppressLint("InflateParams")
        View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dailcolors, null);
        PopupWindow mypopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        ArrayList<Integer> color_list = new ArrayList<>();
        color_list.add(getColor(R.color.color1));
        color_list.add(getColor(R.color.color2));
        color_list.add(getColor(R.color.color3));
        color_list.add(getColor(R.color.color4));
        color_list.add(getColor(R.color.color5));
        color_list.add(getColor(R.color.color6));
        color_list.add(getColor(R.color.color7));
        color_list.add(getColor(R.color.color8));
        color_list.add(getColor(R.color.color9));
        color_list.add(getColor(R.color.color10));
        color_list.add(getColor(R.color.color11));
        color_list.add(getColor(R.color.color12));
        color_list.add(getColor(R.color.color13));
        color_list.add(getColor(R.color.color14));
        color_list.add(getColor(R.color.color15));
        color_list.add(getColor(R.color.color16));
        color_list.add(getColor(R.color.color17));
        color_list.add(getColor(R.color.color18));
        color_list.add(getColor(R.color.color19));
        // The palette order is color19, color21, color20, not numeric order.
        color_list.add(getColor(R.color.color21));
        color_list.add(getColor(R.color.color20));
        color_list.add(getColor(R.color.color22));
        color_list.add(getColor(R.color.color23));
        color_list.add(getColor(R.color.color24));
        color_list.add(getColor(R.color.color25));
        color_list.add(getColor(R.color.color26));
        color_list.add(getColor(R.color.color27));


        colorchooseradapter.sendcolor onclick = new colorchooseradapter.sendcolor() {
            @Override
            public void selcolor(Integer colorsel, int size) {

                if (isbrush) {
                    color = colorsel;
                    currnetcolr = colorsel;
                } else if (ismarker) {
                    color = Color.argb(60, Color.red(colorsel), Color.green(colorsel), Color.blue(colorsel));
                    mcolor = Color.argb(60, Color.red(colorsel), Color.green(colorsel), Color.blue(colorsel));

                }
                mypopupWindow.dismiss();
                selected_color.setCardBackgroundColor(colorsel);
                checklists();
            }
        };


        final colorchooseradapter colorchooseradapter = new colorchooseradapter(this, this, color_list, onclick);

        RecyclerView reccolors = popupView.findViewById(R.id.reccolors);
        reccolors.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        reccolors.setLayoutManager(linearLayoutManager);
        reccolors.setAdapter(colorchooseradapter);

        // Offsets are raw pixels, placing the popup 70 px right of and 485 px above the bottom of
        // the tool bar.
        mypopupWindow.showAsDropDown(bottomedits, 70, -485);
    }


    /**
     * Fits a bitmap to the stroke view size, resizes both views to the fitted size and uses the
     * scaled bitmap as both backgrounds. The math matches setBitmap.
     */
    private void initlobitmap() {

        lobitmap = (bitmap, imgdetails) -> {


            float imagehei = (float) bitmap.getHeight();
            float imagewid = (float) bitmap.getWidth();

            // Cross-multiplication compares aspect ratios without dividing. For a 1080 x 1600 area
            // and an image 1000 wide and 2000 high, 1600*1000 <= 1080*2000, so the height is
            // fitted: width 1000*1600/2000 = 800, height 1600.
            if (maxHeight * imagewid <= maxWidth * imagehei) { // fit to the available height
                imagewid = (int) (imagewid * (maxHeight / imagehei));
                imagehei = maxHeight;
            } else {  // fit to the available width
                imagehei = (int) (imagehei * (maxWidth / imagewid));
                imagewid = maxWidth;
            }


            RelativeLayout.LayoutParams backgroundlayoutparams = (RelativeLayout.LayoutParams) paintback.getLayoutParams();
            RelativeLayout.LayoutParams paintlayoutparams = (RelativeLayout.LayoutParams) piantVieww2.getLayoutParams();
            paintlayoutparams.height = (int) imagehei;
            paintlayoutparams.width = (int) imagewid;
            backgroundlayoutparams.height = (int) imagehei;
            backgroundlayoutparams.width = (int) imagewid;
            piantVieww2.setLayoutParams(paintlayoutparams);
            paintback.setLayoutParams(backgroundlayoutparams);


            // The filter flag is false, so scaling uses nearest-neighbour sampling. The same
            // drawable backs both views, so the stroke view shows the image under its strokes.
            bitmap = Bitmap.createScaledBitmap(bitmap, paintlayoutparams.width, paintlayoutparams.height, false);
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            paintback.setBackground(drawable);
            piantVieww2.setBackground(drawable);
        };

    }

    /**
     * Called once from onCreate with maxWidth and maxHeight already measured. With both zero, both
     * products are 0 and the height branch gives zero-sized views.
     */
    private void setBitmap(Bitmap bitmap) {
        float imagehei = (float) bitmap.getHeight();
        float imagewid = (float) bitmap.getWidth();

        // maxHeight / imagehei divides an int by a float, so the ratio is fractional and only the
        // product is truncated.
        if (maxHeight * imagewid <= maxWidth * imagehei) { // fit to the available height
            imagewid = (int) (imagewid * (maxHeight / imagehei));
            imagehei = maxHeight;
        } else {  // fit to the available width
            imagehei = (int) (imagehei * (maxWidth / imagewid));
            imagewid = maxWidth;
        }


        RelativeLayout.LayoutParams backgroundlayoutparams = (RelativeLayout.LayoutParams) paintback.getLayoutParams();
        RelativeLayout.LayoutParams paintlayoutparams = (RelativeLayout.LayoutParams) piantVieww2.getLayoutParams();
        paintlayoutparams.height = (int) imagehei;
        paintlayoutparams.width = (int) imagewid;
        backgroundlayoutparams.height = (int) imagehei;
        backgroundlayoutparams.width = (int) imagewid;
        piantVieww2.setLayoutParams(paintlayoutparams);
        paintback.setLayoutParams(backgroundlayoutparams);


        bitmap = Bitmap.createScaledBitmap(bitmap, paintlayoutparams.width, paintlayoutparams.height, false);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        paintback.setBackground(drawable);
        piantVieww2.setBackground(drawable);
    }


    @SuppressLint({"ClickableViewAccessibility", "LongLogTag"})
    private void setpaintnow() {

        // Posted so the touch listener is attached after the layout changes above have been
        // queued.
        piantVieww2.post(() -> {

            View view = piantVieww2;
            Paintimage paintback = this.paintback;
            // Both views share the same params object here, so they end up the same full size with
            // a black fill.
            if (newcanvas) {
                RelativeLayout.LayoutParams backgroundlayoutparams = (RelativeLayout.LayoutParams) paintback.getLayoutParams();
                backgroundlayoutparams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                backgroundlayoutparams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                paintback.setLayoutParams(backgroundlayoutparams);
                piantVieww2.setLayoutParams(backgroundlayoutparams);
                paintback.setBackgroundColor(Color.BLACK);
                piantVieww2.setBackgroundColor(Color.BLACK);
                piantVieww2.setVisibility(View.VISIBLE);
                paintback.setVisibility(View.VISIBLE);
                view = piantVieww2;
            }
            View finalView = view;


            // Always returns true so the view receives the full gesture, and redraws after each
            // event.
            finalView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("SuspiciousIndentation")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the canvas closes the size panel.
                    text_size_seekbar_layout.setVisibility(View.GONE);
                    final int x = (int) event.getRawX();
                    final int y = (int) event.getRawY();
                    float x1 = event.getX();
                    float y1 = event.getY();

                    // Masking the action keeps the pointer index out of the code, so second-finger
                    // down and up events match the POINTER cases.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:

                            // Offsets from the raw touch point to the view's top-left corner are
                            // recorded on first touch and on a second finger.
                            xdelta = x - v.getLeft();
                            ydelta = y - v.getTop();

                            // Pointer 0's id keys the new stroke in activestrokes, so ACTION_MOVE
                            // extends the same stroke.
                            pointdown(x1, y1,event.getPointerId(0));
                            mode = "DRAG";
                            break;
                        case MotionEvent.ACTION_POINTER_DOWN:
                            oldDist = spacing(event);
                            // A second finger more than 10 px away switches to ZOOM, which stops
                            // ACTION_MOVE from extending the stroke for the rest of the gesture.
                            if (oldDist > 10f) {
                                xdelta = x - v.getLeft();
                                ydelta = y - v.getTop();
                                mode = "ZOOM";
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Only the first pointer's position is added; other fingers never
                            // draw.
                            if (mode.equals("DRAG")) {
                                pointmove(x1, y1, event.getPointerId(0));
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                        // Lifting any finger refreshes the undo and redo dimming and ends drawing,
                        // so a pinch cannot resume drawing until a new ACTION_DOWN.
                        case MotionEvent.ACTION_POINTER_UP:
                            checklists();
                            mode = "NONE";
                            break;
                    }
                    finalView.postInvalidate();
                    return true;
                }
            });
        });
    }


    /**
     * Poses the icons like checklists does for the brush: full alpha and raised for the brush,
     * half alpha and 30 px lower for the others.
     */
    private void resetbrushandcircle() {
        brush.setAlpha(1f);
        brush.setTranslationY(0);
        marker.setAlpha(0.5f);
        marker.setTranslationY(30);
        eraser.setAlpha(0.5f);
        eraser.setTranslationY(30);
    }

    /**
     * Builds the exported image by drawing the background view and then the stroke view onto a new
     * ARGB_8888 bitmap of the background's size, so strokes sit on top.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap finalOutput() {


        paintback.setDrawingCacheEnabled(true);
        piantVieww2.setDrawingCacheEnabled(true);

        Bitmap finalbmp = null;
        Bitmap paintBitmap = null;


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // getDrawingCache can return null, for example for a view too large for the cache. The
        // fallback then renders the view itself onto a fresh bitmap.
        if (paintback.getDrawingCache(true) == null) {
            finalbmp = loadlargebitmap(paintback);
        } else {
            // createBitmap copies the cache so the result still holds up after the cache is
            // disabled below.
            finalbmp = Bitmap.createBitmap(paintback.getDrawingCache(true));
        }
        int imageWidth = finalbmp.getWidth();
        int imageHeight = finalbmp.getHeight();

        options.inSampleSize = calculateInSampleSize(options, imageWidth, imageHeight);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        int width = options.outWidth;
        int height = options.outHeight;

        // The offset middle - width/2 is 0 for even sizes; for an odd width such as 1081 it is
        // 540.5 - 540 = 0.5. Both layers are drawn at the same offset.
        float middleX = imageWidth / 2.0f;
        float middleY = imageHeight / 2.0f;


        if (piantVieww2.getDrawingCache(true) == null) {
            paintBitmap = loadlargebitmap(piantVieww2);
        } else {
            paintBitmap = Bitmap.createBitmap(piantVieww2.getDrawingCache(true));

        }

        Bitmap scaledBitmap = Bitmap.createBitmap(
                finalbmp.getWidth(),
                finalbmp.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(scaledBitmap);

        canvas.drawBitmap(finalbmp, middleX - finalbmp.getWidth() / 2, middleY - finalbmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Marks the stroke layer as carrying alpha so its transparent areas let the background
        // show through when drawn.
        paintBitmap.setHasAlpha(true);
        canvas.drawBitmap(paintBitmap, middleX - finalbmp.getWidth() / 2, middleY - finalbmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        // The caches are disabled again so they do not keep bitmaps alive after export.
        piantVieww2.setDrawingCacheEnabled(false);
        paintback.setDrawingCacheEnabled(false);
        return scaledBitmap;
    }


    /**
     * Picks the smaller of the rounded height and width ratios, then raises it until the sampled
     * pixel count is at most twice the requested count. With 1000 x 2000 against 500 x 500, the
     * ratios are 2 and 4, so it starts at 2. Then 2,000,000 / 4 = 500,000 is not above the 500,000
     * cap, so the result is 2.
     */
    private int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Sizes already within the request keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }


        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Draws a view onto a new bitmap of its current size. Calling layout first places the view at
     * the origin with its layout-param size, so it draws from 0,0. createBitmap throws if the
     * width or height is zero.
     */
    private Bitmap loadlargebitmap(View v) {
        Bitmap bmp1 = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bmp1);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(canvas1);
        return bmp1;
    }

    /**
     * Cancels any pending delayed toggle, so the panel flips only once, then shows or hides the
     * size panel.
     */
    private void sizeemthod() {
        if (hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        if (text_size_seekbar_layout.getVisibility() == View.VISIBLE) {
            text_size_seekbar_layout.setVisibility(View.GONE);
        } else {
            text_size_seekbar_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selecting the eraser sets color to -999, the value pointdown gives to every stroke started
     * while the eraser is active. It restores the eraser size and disables the colour chooser.
     * Tapping the eraser again while it is active only toggles the size panel.
     */
    private void erasermethod() {
        if (!iseraser) {
            color = -999;
            isbrush = false;
            ismarker = false;
            iseraser = true;
            text_size_seekbar_layout.setVisibility(View.GONE);
            strokew = eraser_pointer * 2;
            // setProgress fires onProgressChanged after the flags above are set, so the value is
            // written back to eraser_pointer, not to another tool's size.
            seekBar.setProgress(eraser_pointer);
            selected_color.setVisibility(View.GONE);
            selected_color_border.setVisibility(View.GONE);
            color_chooser.setClickable(false);

        } else {
            if (text_size_seekbar_layout.getVisibility() == View.GONE) {
                text_size_seekbar_layout.setVisibility(View.VISIBLE);
            } else {
                text_size_seekbar_layout.setVisibility(View.GONE);
            }
        }
    }

    private void markermethod() {
        if (!ismarker) {
            // The marker colour is rebuilt at alpha 60 from mcolor, which holds color8 until a
            // colour is picked in marker mode.
            color = Color.argb(60, Color.red(mcolor), Color.green(mcolor), Color.blue(mcolor));
            isbrush = false;
            ismarker = true;
            iseraser = false;
            strokew = marker_pointer * 2;
            seekBar.setProgress(marker_pointer);
            text_size_seekbar_layout.setVisibility(View.GONE);
            selected_color.setVisibility(View.VISIBLE);
            selected_color_border.setVisibility(View.VISIBLE);
            color_chooser.setClickable(true);
            selected_color.setCardBackgroundColor(color);
        } else {
            if (text_size_seekbar_layout.getVisibility() == View.GONE) {
                text_size_seekbar_layout.setVisibility(View.VISIBLE);
            } else {
                text_size_seekbar_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the last brush colour from currnetcolr and the brush size, and shows the colour
     * swatch again. A second tap while the brush is active only toggles the size panel.
     */
    private void brushmethod() {
        if (!isbrush) {
            color = currnetcolr;
            isbrush = true;
            ismarker = false;
            iseraser = false;
            text_size_seekbar_layout.setVisibility(View.GONE);
            strokew = brush_pointer * 2;
            seekBar.setProgress(brush_pointer);
            selected_color.setVisibility(View.VISIBLE);
            selected_color_border.setVisibility(View.VISIBLE);
            color_chooser.setClickable(true);
            selected_color.setCardBackgroundColor(color);

        } else {
            if (text_size_seekbar_layout.getVisibility() == View.GONE) {
                text_size_seekbar_layout.setVisibility(View.VISIBLE);
            } else {
                text_size_seekbar_layout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Syncs button state with the lists and flags. Undo and redo show alpha 0.5 when their list is
     * empty. The active tool icon rises to offset 0 at full alpha, the others drop to 30 px at
     * half alpha, animated over 200 ms with an overshoot tension of 5.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void checklists() {
        OvershootInterpolator intr = new OvershootInterpolator(5);

        if (undolists.isEmpty()) {
            redo.setAlpha(0.5f);
        } else {
            redo.setAlpha(1f);
        }
        if (piantVieww2.pathcolorlist.isEmpty()) {
            undo.setAlpha(0.5f);
        } else {
            undo.setAlpha(1f);
        }
        if (isbrush) {
            brush.setAlpha(1f);
            marker.setAlpha(0.5f);
            eraser.setAlpha(0.5f);
            brush.animate().setDuration(200).translationY(0).setInterpolator(intr);
            marker.animate().setDuration(200).translationY(30).setInterpolator(intr);
            eraser.animate().setDuration(200).translationY(30).setInterpolator(intr);
        } else if (iseraser) {
            brush.setAlpha(0.5f);
            marker.setAlpha(0.5f);
            eraser.setAlpha(1f);
            brush.animate().setDuration(200).translationY(30).setInterpolator(intr);
            marker.animate().setDuration(200).translationY(30).setInterpolator(intr);
            eraser.animate().setDuration(200).translationY(0).setInterpolator(intr);
        } else if (ismarker) {
            brush.setAlpha(0.5f);
            marker.setAlpha(1f);
            eraser.setAlpha(0.5f);
            brush.animate().setDuration(200).translationY(30).setInterpolator(intr);
            marker.animate().setDuration(200).translationY(0).setInterpolator(intr);
            eraser.animate().setDuration(200).translationY(30).setInterpolator(intr);
        }
    }

    /**
     * Moves from a pointer without a stroke in activestrokes are ignored.
     */
    private void pointmove(float x, float y, int pointerID) {

        stroke currpath = activestrokes.get(pointerID);
        if (currpath != null) {

            currpath.addpoint(new Point((int) x, (int) y));
        }

    }

    /**
     * Starts a stroke with the current color and strokew and adds it to the drawn list at once, so
     * it is visible and undoable from the first point. Clearing undolists drops the redo history
     * as soon as new drawing starts.
     */
    private void pointdown(float x, float y, int pointerID) {

        Point currpoint = new Point((int) x, (int) y);
        stroke newstroke = new stroke();
        newstroke.setColor(color);
        newstroke.addpoint(currpoint);
        newstroke.setWidth(strokew);
        // A reused pointer id replaces the previous entry, so only that pointer's newest stroke
        // keeps growing.
        activestrokes.put(pointerID, newstroke);
        piantVieww2.pathcolorlist.add(newstroke);
        undolists.clear();
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. points (0,0) and (30,40) give 50. It needs
     * at least two pointers, which ACTION_POINTER_DOWN ensures.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Back never leaves the screen directly; it opens the discard confirmation.
     */
    @Override
    public void onBackPressed() {
        drawcancelMethod();
    }
}
