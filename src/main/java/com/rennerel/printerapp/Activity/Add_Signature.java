/*
 * Shows a drawing screen where the user signs with a finger and saves the result as a PNG. The
 * touch listener turns each touch-down into a SignaturePath added to paintView.strokes, and
 * following moves extend it. The brush and marker selectors and the four colour swatches set the
 * colour and width for later strokes through the shared brushSelected and markerSelected flags.
 * The done arrow renders paintView into a bitmap and hands it to saveSignature, and clear empties
 * both stroke collections.
 */
package com.rennerel.printerapp.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.Java.Utils.Util;
import com.rennerel.printerapp.R;
import com.rennerel.printerapp.Utils.UtilKt;

import drawing.SignaturePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Add_Signature extends AppCompatActivity {

    /**
     * Widths given to new strokes. Both start at 10 and the shown code never changes them.
     */
    public float brushSize = 10, markerSize = 10;

    /**
     * Colours given to new strokes. pickColor replaces one of them, and a marker colour is made
     * translucent.
     */
    public Integer markerColor = Color.BLACK, brushColor = Color.BLACK;
    /**
     * The selector clicks keep exactly one flag true. The touch listener reads only brushSelected,
     * so the marker values apply whenever it is false.
     */
    public boolean brushSelected = true, markerSelected = false;
    public ImageView brushSelector, markerSelector, colorTick, dialogBack, doneArrow;
    public Activity activity;
    /**
     * "DRAG" from touch-down until touch-up; a move extends a stroke only in this mode.
     */
    public String signatureMode ="NONE";
    /**
     * Index 0 to 3 of the swatch last picked, set by pickColor.
     */
    public int colorIndex;
    public CardView count1Card, count2Card, count3Card, count4Card;
    public Button clearButton;
    public Paintimage paintView, paintBackView;
    /**
     * Maps the id of the event's first pointer to the stroke it began, so moves from that pointer
     * extend the same stroke.
     */
    public SparseArray<SignaturePath> signaturePaths = new SparseArray<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps in the slide-down exit animation for the closing screen.
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_down_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setStatusBarColor(getWindow(), getApplicationContext());
        setContentView(R.layout.activity_add_signature);
        activity = this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        brushSelector = findViewById(R.id.brush_S);
        markerSelector = findViewById(R.id.marker_S);
        dialogBack = findViewById(R.id.sign_dialog_back);
        doneArrow = findViewById(R.id.sign_done_arrow);
        count1Card = findViewById(R.id.count1);
        count2Card = findViewById(R.id.count2);
        count3Card = findViewById(R.id.count3);
        count4Card = findViewById(R.id.count4);
        colorTick = findViewById(R.id.color_tick_sign);
        clearButton = findViewById(R.id.sign_clear);

        // Starting look for the brush-selected state: the same values updateSelection sets, but
        // applied without animation.
        brushSelector.setAlpha(1.0f);
        brushSelector.setTranslationY(0);
        markerSelector.setAlpha(0.5f);
        markerSelector.setTranslationY(30.0f);

        // one listener instance is shared by the tool selectors and the dialog buttons
        View.OnClickListener selectorListener = view -> {
            if (view == brushSelector) {
                brushSelected = true;
                markerSelected = false;
            } else if (view == markerSelector) {
                brushSelected = false;
                markerSelected = true;
            } else if (view == dialogBack) {
                onBackPressed();
            } else if (view == doneArrow && !paintView.strokes.isEmpty()) {
                saveSignature(viewToBitmap(paintView));
            }
            // Runs for every click here, including back and done, so the selectors are animated
            // each time.
            updateSelection();
        };
        brushSelector.setOnClickListener(selectorListener);
        markerSelector.setOnClickListener(selectorListener);
        dialogBack.setOnClickListener(selectorListener);
        doneArrow.setOnClickListener(selectorListener);


        paintBackView = findViewById(R.id.paintback);
        paintView = findViewById(R.id.paint);
        paintView.setLayerType(Paintimage.LAYER_TYPE_NONE, null);
        // Each finger-down starts a stroke in the current tool's colour and size; moves extend it.
        paintView.setOnTouchListener((view, event) -> {
            // Coordinates are cut to whole pixels.
            Point point = new Point((int) event.getX(), (int) event.getY());
            // Only pointer index 0 is read, so a second finger's own movement is not tracked.
            int pointerId = event.getPointerId(0);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    SignaturePath stroke = new SignaturePath();
                    stroke.setColor(brushSelected ? brushColor : markerColor);
                    stroke.setWidth(brushSelected ? brushSize : markerSize);
                    // The touch-down point becomes the stroke's first point.
                    stroke.addpoint(point);
                    paintView.strokes.add(stroke);
                    // The stroke goes into both lists: strokes is drawn, and the map is extended
                    // on move. A later touch-down with the same id replaces the map entry, but the
                    // old stroke stays in strokes.
                    signaturePaths.put(pointerId, stroke);
                    signatureMode = "DRAG";
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The null check skips moves that have no stroke, for example after clear.
                    if (signatureMode.equals("DRAG") && signaturePaths.get(pointerId) != null) {
                        signaturePaths.get(pointerId).addpoint(point);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    signatureMode = "NONE";
                    break;
            }
            // Every event redraws, so the stroke grows while the finger moves.
            view.invalidate();
            // Returning true consumes the touch-down, which keeps the move and up events of that
            // gesture coming.
            return true;
        });
        // Swatch indexes 0 to 3 match the four entries of correctionDp in pickColor.
        count1Card.setOnClickListener(v -> pickColor(0, R.color.black));
        count2Card.setOnClickListener(v -> pickColor(1, R.color.crop_frame));
        count3Card.setOnClickListener(v -> pickColor(2, R.color.red));
        count4Card.setOnClickListener(v -> pickColor(3, R.color.color10));
        clearButton.setOnClickListener(v -> {
            // Both are cleared so that a move in progress cannot extend a stroke that is no longer
            // drawn.
            signaturePaths.clear();
            paintView.strokes.clear();
            paintView.invalidate();
        });


    }

    // Moves the tick onto the swatch; the marker takes the colour at alpha 60 of 255.
    public final void pickColor(int index, int colorRes) {
        colorIndex = index;
        float[] correctionDp = {0, 1, 3, 6};
        // Tick position is index × tick width minus that index's dp correction. For example, index
        // 2 with a 40 px tick and density 2 gives 80 − 6 = 74 px.
        colorTick.animate().translationX(index * colorTick.getWidth() - dpToPx(correctionDp[index])).setDuration(200);
        int color = getResources().getColor(colorRes);
        if (brushSelected) {
            brushColor = color;
        } else {
            markerColor = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    // A new PNG under a random name in the signatures folder that the Files tab lists. The screen
    // closes only once the file is written.
    public final void saveSignature(Bitmap signature) {
        // A random UUID name keeps earlier signature files from being overwritten.
        File file = new File(UtilKt.signaturePath(this), UUID.randomUUID() + ".png");
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false if it cannot encode. The try-with-resources closes the stream
            // before the result is checked.
            saved = signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (saved) {
            finish();
        } else {
            // Removes any partial file left by a failed write.
            file.delete();
            Toast.makeText(this, getString(R.string.something_went_wrong_error), Toast.LENGTH_LONG).show();
        }
    }

    // raises the selected tool and lowers the other one
    public final void updateSelection() {
        // A tension of 6 gives the selectors a visible overshoot bounce.
        final OvershootInterpolator interpolator = new OvershootInterpolator(6);

        if (brushSelected) {
            brushSelector.setAlpha(1.0f);
            markerSelector.setAlpha(0.5f);
            brushSelector.animate().setDuration(200).translationY(0).setInterpolator(interpolator);
            // The lowered tool sits 30 px below the raised one.
            markerSelector.animate().setDuration(200).translationY(30.0f).setInterpolator(interpolator);
        } else if (markerSelected) {
            brushSelector.setAlpha(0.5f);
            markerSelector.setAlpha(1.0f);
            brushSelector.animate().setDuration(200).translationY(30.0f).setInterpolator(interpolator);
            markerSelector.animate().setDuration(200).translationY(0).setInterpolator(interpolator);
        }
    }


    /**
     * Scales dp by the display density. For example, 3 dp at density 2 gives 6 px.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public final Bitmap viewToBitmap(View view) {
        // ARGB_8888 keeps the alpha channel, so translucent marker strokes stay translucent in the
        // PNG.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        int w = view.getLayoutParams().width;
        int h = view.getLayoutParams().height;
        // The bitmap takes the view's current size, while this layout pass uses the width and
        // height from its layout params.
        view.layout(0, 0, w, h);
        view.draw(c);
        return b;
    }
}
