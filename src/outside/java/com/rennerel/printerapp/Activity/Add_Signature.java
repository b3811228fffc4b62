package com.rennerel.printerapp.Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.d_2;
import androidx.appcompat.widget.i1_2;
import androidx.cardview.widget.CardView;

import com.rennerel.printerapp.Java.JavaClass.Paintimage;
import com.rennerel.printerapp.R;

import drawing.SignaturePath;

import base.BaseActivity;

import util.AppUtils;

import action.ClearClickListener;
import action.DoneClickListener;

import listener.CounterClickListener;
import listener.CounterClickListener2;
import listener.LayoutClickListener;
import listener.SettingsCloseListener;

public class Add_Signature extends BaseActivity {

    /**
     * Brush and marker each keep their own size and colour, so switching tools brings back each
     * tool's last settings.
     */
    public float brushSize = 10, markerSize = 10;

    public Integer markerColor = Color.BLACK, brushColor = Color.BLACK;
    /**
     * Only one of these is meant to be true. updateSelection checks brushSelected first, so the
     * brush wins if both are set, and nothing moves if neither is.
     */
    public boolean brushSelected = true, markerSelected = false;
    public ImageView brushSelector, markerSelector, colorTick, dialogBack, doneArrow;
    public Activity activity;
    public String signatureMode ="NONE";
    public int colorIndex;
    public CardView count1Card, count2Card, count3Card, count4Card;
    public Button clearButton;
    public Paintimage paintView, paintBackView;
    public SparseArray<SignaturePath> signaturePaths = new SparseArray<>();
    /**
     * Code passed to the counter and selector listeners; the done and clear listeners get 1
     * instead.
     */
    public static final int defaultCode = 0;

    @Override
    public void onBackPressed() {
        y.b();
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_down_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyWindowStyle(getWindow(), getApplicationContext());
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

        // This starting pose must match the brush branch of updateSelection, since brushSelected
        // starts true.
        brushSelector.setAlpha(1.0f);
        brushSelector.setTranslationY(0);
        markerSelector.setAlpha(0.5f);
        markerSelector.setTranslationY(30.0f);
        colorTick.post(new i1_2(this, 2));

        // one listener instance is shared by the tool selectors and the dialog buttons
        SettingsCloseListener selectorListener = new SettingsCloseListener(this, defaultCode);
        brushSelector.setOnClickListener(selectorListener);
        markerSelector.setOnClickListener(selectorListener);
        dialogBack.setOnClickListener(selectorListener);
        doneArrow.setOnClickListener(selectorListener);


        paintBackView = findViewById(R.id.paintback);
        paintView = findViewById(R.id.paint);
        paintView.setLayerType(Paintimage.LAYER_TYPE_NONE, null);
        paintView.post(new d_2(this,3));
        count1Card.setOnClickListener(new CounterClickListener(this, defaultCode));
        count2Card.setOnClickListener(new CounterClickListener2(this, defaultCode));
        count3Card.setOnClickListener(new LayoutClickListener(this, defaultCode));
        count4Card.setOnClickListener(new DoneClickListener(this, 1));
        clearButton.setOnClickListener(new ClearClickListener(this, 1));


    }

    // raises the selected tool and lowers the other one
    public final void updateSelection() {
        // Tension 6 is three times the default of 2, so the selectors overshoot visibly before
        // settling.
        final OvershootInterpolator interpolator = new OvershootInterpolator(6);

        if (brushSelected) {
            brushSelector.setAlpha(1.0f);
            markerSelector.setAlpha(0.5f);
            brushSelector.animate().setDuration(200).translationY(0).setInterpolator(interpolator);
            markerSelector.animate().setDuration(200).translationY(30.0f).setInterpolator(interpolator);
        } else if (markerSelected) {
            brushSelector.setAlpha(0.5f);
            markerSelector.setAlpha(1.0f);
            brushSelector.animate().setDuration(200).translationY(30.0f).setInterpolator(interpolator);
            markerSelector.animate().setDuration(200).translationY(0).setInterpolator(interpolator);
        }
    }


    /**
     * Reads the activity field, so this works only after onCreate has set it. At density 2.0, 10
     * dp gives 20 px.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public final Bitmap viewToBitmap(View view) {
        // The bitmap takes the view's current width and height. createBitmap throws if either is
        // zero, so call this only after the view is laid out.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        int w = view.getLayoutParams().width;
        int h = view.getLayoutParams().height;
        // The view is laid out at the origin so that it draws into the top-left of the bitmap.
        view.layout(0, 0, w, h);
        view.draw(c);
        return b;
    }
}
