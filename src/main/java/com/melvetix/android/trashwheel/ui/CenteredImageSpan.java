/*
 * Image span that centres its drawable vertically in the line and widens itself by a fixed
 * padding.
 */
package com.melvetix.android.trashwheel.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    private final int padding;

    public CenteredImageSpan(Drawable drawable, int padding) {
        super(drawable);
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int originalSize = super.getSize(paint, text, start, end, fm);
        if (fm != null) {
            // Zeroing ascent and top keeps the drawable from adding height to the line above the
            // text's own metrics.
            fm.ascent = 0;
            fm.top = 0;
        }
        // The padding widens the span, but draw starts the drawable at x, so the padding shows as
        // space after it.
        return originalSize + padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int originalBottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // Centres the drawable between the line top and bottom: top 0, bottom 60 and height 20 give 20.
        int transY = top + (originalBottom - top) / 2 - b.getBounds().height() / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
