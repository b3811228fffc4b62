package com.rennerel.printerapp.Java.Model_Class;

// One row of the font list: the font's name and whether it is the chosen one.
public class font_model_class {
    private boolean selected;
    private String font;

    public font_model_class(boolean selected, String font) {
        this.selected = selected;
        this.font = font;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFont() {
        return font;
    }
}
