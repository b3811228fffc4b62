package com.rennerel.printerapp.Java.JavaClass;

import android.graphics.Path;
import android.graphics.Point;

/**
 * One finger stroke of the drawing views: its path with the colour and width in force when it
 * began. Colour -999 marks an eraser stroke.
 */
public class stroke {
    public Path path = new Path();
    public Integer color;
    public float strokeWidth;

    public void setColor(Integer color) {
        this.color = color;
    }

    public void setWidth(float width) {
        strokeWidth = width;
    }

    // The first point starts the path; each later one extends it.
    public void addpoint(Point point) {
        if (path.isEmpty()) {
            path.moveTo(point.x, point.y);
        } else {
            path.lineTo(point.x, point.y);
        }
    }
}
