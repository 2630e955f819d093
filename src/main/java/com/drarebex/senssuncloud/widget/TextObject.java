package com.drarebex.senssuncloud.widget;

import android.graphics.Typeface;

/**
 * One piece of a text in several styles (see FontTextView.setText): its words, font, colour and
 * size in sp. A size of zero or less, Color.WHITE passed as a size among them, keeps the view's.
 */
public class TextObject {
    private final String text;
    private final Typeface typeface;
    private final int color;
    private final int size;

    public TextObject(String text, Typeface typeface, int color, int size) {
        this.text = text;
        this.typeface = typeface;
        this.color = color;
        this.size = size;
    }

    public TextObject(String text, int color, int size) {
        this(text, null, color, size);
    }

    public String getText() {
        return text;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }
}
