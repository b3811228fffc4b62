package com.rennerel.printerapp.Java.Model_Class;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// What the page editor records of a view it put on the page: a text ("TEXT") or an image ("IMAGE").
public class Global_Var_Model {
    private int id, gravity, color;
    private View view;
    private TextView textView;
    private ImageView imageView;
    private String view_type, fontfamily, text, headTw;
    private boolean bold, italic, underline;
    private float textSize;
    private Typeface headTf;

    public void setId(int id) { this.id = id; }
    public void setView(View view) { this.view = view; }
    public void setTextView(TextView textView) { this.textView = textView; }
    public void setImageView(ImageView imageView) { this.imageView = imageView; }
    public void setView_type(String view_type) { this.view_type = view_type; }
    public void setBold(boolean bold) { this.bold = bold; }
    public void setItalic(boolean italic) { this.italic = italic; }
    public void setUnderline(boolean underline) { this.underline = underline; }
    public void setGravity(int gravity) { this.gravity = gravity; }
    public void setColor(int color) { this.color = color; }
    public void setTextSize(float textSize) { this.textSize = textSize; }
    public void setFontfamily(String fontfamily) { this.fontfamily = fontfamily; }
    public void setText(String text) { this.text = text; }
    public void setHeadTw(String headTw) { this.headTw = headTw; }
    public void setHeadTf(Typeface headTf) { this.headTf = headTf; }
}
