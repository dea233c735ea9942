package com.belrebex.qoffice.biz.selector.imaging.core;

/**
 * The text and colour of a text sticker.
 */
public class IMGText {

    private String text;
    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }
}
