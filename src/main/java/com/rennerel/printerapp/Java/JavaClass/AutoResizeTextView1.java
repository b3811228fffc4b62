package com.rennerel.printerapp.Java.JavaClass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// The text of a text sticker (clip_textview's txt_clip).
public class AutoResizeTextView1 extends AppCompatTextView {
    public AutoResizeTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
