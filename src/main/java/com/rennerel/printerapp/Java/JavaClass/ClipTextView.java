package com.rennerel.printerapp.Java.JavaClass;

import android.content.Context;
import android.widget.TextView;

import com.rennerel.printerapp.R;

// A text sticker on the page (layout clip_textview): moves, scales, turns and deletes as ClipArt.
public class ClipTextView extends ClipArt {
    public TextView textView;

    public ClipTextView(Context context) {
        super(context, R.layout.clip_textview);
        textView = findViewById(R.id.txt_clip);
    }

    public void setClipTextViewId(int id) {
        setId(id);
    }
}
