package com.rennerel.printerapp.Java.JavaClass;

import android.graphics.Bitmap;

import com.rennerel.printerapp.Java.Model_Class.imgdetails;

public class bitmapshop {
    // Receives a bitmap to show, with its details.
    public interface lobitmap {
        void onbitmap(Bitmap bitmap, imgdetails imgdetails);
    }
}
