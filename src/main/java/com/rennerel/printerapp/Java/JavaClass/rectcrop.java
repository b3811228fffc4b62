package com.rennerel.printerapp.Java.JavaClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rennerel.printerapp.R;

// The crop frame: a rectangle outline at the corners Crop_Page sets as the frame moves.
public class rectcrop extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int l, t, r, b;

    public rectcrop(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.crop_frame));
    }

    public void setcorners(int left, int top, int right, int bottom) {
        l = left;
        t = top;
        r = right;
        b = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(l, t, r, b, paint);
    }
}
