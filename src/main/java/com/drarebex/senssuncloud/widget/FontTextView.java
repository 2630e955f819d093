/*
 * Sets the shared application typeface once, in the constructor, and builds styled text from a
 * list of pieces. The constructors chain down to the three-argument one, so every way of creating
 * the view reaches the typeface step. setText(Context, List) appends the pieces in order into one
 * SpannableStringBuilder. It marks each piece's range with a colour span, a size span when a size
 * is given, and a FontSpan when a typeface is given, then hands the result to the ordinary
 * setText.
 */
package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * A text view in the app's own text font (ApplicationEx.TextFontTypeFace) once that is loaded. It
 * can also show a text joined from pieces in their own font, colour and size.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        // textViewStyle as the default style attribute gives the platform's usual text view look
        // when no style is set in XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout editor skips the shared typeface. If it is still null when the view is built,
        // the view keeps its default font, and nothing here applies the typeface later.
        if (!isInEditMode() && ApplicationEx.TextFontTypeFace != null) {
            setTypeface(ApplicationEx.TextFontTypeFace);
        }
    }

    /** Shows the pieces one after another, each in its own style. */
    public void setText(Context context, List<TextObject> pieces) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (TextObject piece : pieces) {
            // Recording the length before and after the append makes each span cover exactly this
            // piece. A null text appends nothing, so start equals end and the piece's spans cover
            // an empty range.
            int start = text.length();
            text.append(piece.getText() == null ? "" : piece.getText());
            int end = text.length();
            text.setSpan(new ForegroundColorSpan(piece.getColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (piece.getSize() > 0) {
                // The true flag makes the size count in dp rather than pixels. A size of 0 or less
                // adds no span, so the piece keeps the view's own text size.
                text.setSpan(new AbsoluteSizeSpan(piece.getSize(), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (piece.getTypeface() != null) {
                text.setSpan(new FontSpan(piece.getTypeface()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }

    /**
     * Extending MetricAffectingSpan lets the typeface act on measuring too, through
     * updateMeasureState, so line layout uses the piece's own glyph widths and not only its
     * drawing.
     */
    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
