package model;

import android.graphics.Bitmap;

// Passport's layout: photo and paper sizes in millimetres, the page preview in pixels, the photo.
public class PhotoLayoutInfo {
    public double photoWidth, photoHeight;
    // A4 until a size is chosen: Passport divides by these before any setter runs.
    public int paperWidth = 210, paperHeight = 297;
    public double pageWidth, pageHeight;
    public Bitmap image;

    public double getPhotoWidth() {
        return photoWidth;
    }

    public double getPhotoHeight() {
        return photoHeight;
    }
}
