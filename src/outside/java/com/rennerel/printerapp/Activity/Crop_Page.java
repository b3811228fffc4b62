/*
 * Shows the bitmap held in the App object as a crop screen, with cancel and done wired to
 * listeners that receive this activity. On creation it logs a scan event and may show a one-time
 * rating prompt. After the image view is laid out, it stretches the overlay to fill its parent and
 * registers a LayoutListener for later layout passes. touchDistance gives the distance between two
 * touch points.
 */
package com.rennerel.printerapp.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rennerel.printerapp.App.App;
import com.rennerel.printerapp.JavaClass.rectcrop;
import com.rennerel.printerapp.R;

import base.BaseActivity;

import model.CropParams;

import util.AppUtils;
import util.PrefsManager;

import action.CropDoneListener;

import listener.CropCancelListener;
import listener.LayoutListener;

public class Crop_Page extends BaseActivity {

    public ImageView  cropImage,doneButton,cancelButton;
    public CoordinatorLayout cropLayout;
    public rectcrop cropRect;
    public int cropSource, lastRotation=0,rotation=0, pointerCount;
    public int cropMode,CropWidth,CropHeight,gridCount;
    public PrefsManager prefs;
    public RelativeLayout cropMover;
    public int imageWidth, imageHeight, offsetX, offsetY,frameWidth,frameHeight,minSize, maxSize;

    public float zoomScale = 10;
    public float minZoom = 1;
    public Bitmap bitmap;
    public App app;

    public int touchStartX, touchStartY;
    public static final int defaultIndex = 0;
    public String defaultIndexName ="NONE";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyWindowStyle(getWindow(),getApplicationContext());


        setContentView(R.layout.activity_crop_page);
        cropImage = findViewById(R.id.imagecrop);

        CropParams pageRect = getIntent().getParcelableExtra("class");


        doneButton = findViewById(R.id.cropdone);
        cancelButton =findViewById(R.id.cropcancel);
        ImageView rotateLeft =findViewById(R.id.rotateLeft);
        ImageView rotateRight =findViewById(R.id.rotateRight);
        prefs = new PrefsManager(this);
        app= (App) getApplicationContext();

        // the rating prompt is offered only once, on the first crop started from the home screen
        if(getIntent().getStringExtra("flag")!=null) {
            // The null check must come first; calling equals on a missing extra would throw.
            if (getIntent().getStringExtra("flag").equals("Home")) {
                // The key is set to 1 before the second preference is checked, so this runs once
                // whether or not the prompt appears.
                if (prefs.preferences.getInt("CustomRatingTestscan", 0) == 0) {
                    prefs.editor.putInt("CustomRatingTestscan", 1);
                    // commit writes synchronously, so the flag is stored before the prompt can be
                    // shown.
                    prefs.editor.commit();
                    if (prefs.preferences.getString("CustomRatingTest", "").equals("1")) {
                        AppUtils.showCustomRating(Crop_Page.this);
                    }
                }
            }
        }
        AppUtils.logEvent(getApplicationContext(), "Scan_cropview");

        // Cancel gets defaultIndex (0) and done gets 1; both listeners are given this activity.
        cancelButton.setOnClickListener(new CropCancelListener(this, defaultIndex));
        doneButton.setOnClickListener( new CropDoneListener(this,1));

        Bitmap bitmap= app.cropBitmap;

        // Shows whatever bitmap the App object holds; if it is null, the view is left empty.
        cropImage.setImageBitmap(bitmap);

        cropLayout = findViewById(R.id.croplay);
        cropMover = cropLayout.findViewById(R.id.cropmover);

        // once the image view is laid out, stretch the overlay to fill its parent
        cropImage.post(() -> {
            RelativeLayout imgOverLay = findViewById(R.id.maincroprel);
            CoordinatorLayout.LayoutParams lParam = (CoordinatorLayout.LayoutParams) imgOverLay.getLayoutParams();
            lParam.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            lParam.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            imgOverLay.setLayoutParams(lParam);

            // Registered inside post, after the overlay's size change, so the listener sees
            // layouts that include the stretched overlay.
            cropImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        });
    }

    /**
     * Straight-line distance between pointers 0 and 1, for example (0,0) and (3,4) give 5. The
     * event must carry at least two pointers, or getX(1) throws.
     */
    public final float touchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
