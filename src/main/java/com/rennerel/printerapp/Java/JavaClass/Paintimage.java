/*
 * An image view that paints a list of strokes over its picture, each with its own path, color and
 * width, using one shared Paint. A stroke whose color is -999 erases instead of painting, clearing
 * the pixels under its path. Callers add strokes to the shared list and call invalidate to redraw;
 * getPath gives the path of the newest stroke.
 */
package com.rennerel.printerapp.Java.JavaClass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class Paintimage extends AppCompatImageView {
    public Path path = new Path();
    public Paint paint = new Paint();
    /**
     * Drawn in order, so later strokes cover earlier ones and an eraser stroke clears everything
     * below it, the image included.
     */
    public ArrayList<stroke> pathcolorlist = new ArrayList<>();
    // The same list under the name Activity.Add_Signature uses.
    public ArrayList<stroke> strokes = pathcolorlist;

    public Paintimage(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Picture Paint

        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(-65536);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Defaults only; onDraw resets color and width from each stroke, so after a redraw they
        // hold the last stroke's values.
        paint.setStrokeWidth(100);




    }



    //to see which path you are currently using
    public Path getPath(){
        // With no strokes yet, the standalone path field is returned instead.
        if(strokes.isEmpty()) return path;
        return strokes.get(strokes.size() - 1).path;
    }

    public Integer getcolor(){
        return paint.getColor();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing into a hardware layer lets CLEAR strokes erase this view's own pixels rather
        // than cut through to the window behind.
        setLayerType(LAYER_TYPE_HARDWARE, null);




        if (strokes != null) {
            for (stroke stroke : strokes) {
                Path path = stroke.path;
                Integer color = stroke.color;
                float strokeWidth = stroke.strokeWidth;

                // -999 marks an eraser stroke.
                if (color == -999) {
                    paint.setColor(Color.TRANSPARENT);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setMaskFilter(null);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    paint.setColor(color);
                    paint.setStrokeWidth(strokeWidth);
                    // The xfermode has to be reset here, or a stroke drawn after an eraser would
                    // clear as well.
                    paint.setXfermode(null);
                }

                canvas.drawPath(path, paint);
            }
        }



    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(parentWidth, parentHeight);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Only the shared Paint changes; onDraw overwrites its color per stroke, so this value shows
     * through getcolor until the next redraw.
     */
    public void setColor(int color) {
        invalidate();
        paint.setColor(color);
    }
}
