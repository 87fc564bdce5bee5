/*
 * Replaces a span of text with the same characters in upper case, drawn bold and white on a
 * rounded rectangle. getSize and draw both rebuild the text paint from the host paint, so the
 * measured width and the drawn text agree; the setters return this so colour and padding can be
 * chained after construction.
 */
package com.melvetix.android.trashwheel.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class RoundedPillSpan extends ReplacementSpan {

    private final TextPaint decoratedTextPaint;
    private final Paint backgroundPaint;
    private int padding = 0;

    /**
     * Corner radius as a fraction of the pill's height: a pill 40 pixels tall gets 6-pixel
     * corners.
     */
    private static final float RADIUS_FACTOR = 0.15f;

    public RoundedPillSpan setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public RoundedPillSpan() {
        decoratedTextPaint = new TextPaint();
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    public RoundedPillSpan setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        String decorated = text.toString().toUpperCase();

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Copying the host metrics leaves the line height as the surrounding text would have it.
        if (fm != null) {
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
        }

        applyTextPaintDecoration(decoratedTextPaint, paint);

        // Width is the bold upper-case text plus padding on both sides: 80 pixels of text with
        // padding 6 gives 92.
        return measureText(decoratedTextPaint, decorated, start, end);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        String decorated = text.toString().toUpperCase();
        applyTextPaintDecoration(decoratedTextPaint, paint);
        // The background is drawn first so the text lands on top of it.
        drawBackground(canvas, start, end, x, top, bottom, decorated);
        // Text starts one padding in from the pill's left edge.
        canvas.drawText(decorated, start, end, x + padding, y, decoratedTextPaint);
    }

    private void drawBackground(@NonNull Canvas canvas, int start, int end, float x, int top, int bottom, String text) {
        RectF rect = new RectF(x, (float)top, (float)((float)measureText(decoratedTextPaint, text, start, end) + x), bottom);

        float radius = rect.height() * RADIUS_FACTOR;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
    }

    private int measureText(Paint paint, CharSequence text, int start, int end) {
        return (int) paint.measureText(text, start, end) + (padding * 2);
    }

    private void applyTextPaintDecoration(TextPaint decoratedTextPaint, Paint paint) {
        // Reset before copying so no setting from an earlier call survives; size and other host
        // settings are then inherited.
        decoratedTextPaint.reset();
        decoratedTextPaint.set(paint);
        decoratedTextPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        decoratedTextPaint.setColor(Color.WHITE);
    }
}
