/*
 * Paints a strain tile on a canvas: a rectangle filled with a colour chosen from the strain's
 * category, a bold white symbol centred in it and, if the builder asked for details, the name in
 * smaller white text near the bottom edge. Builder collects sizes and options, reading its default
 * text sizes from dimension resources, and build copies them into a new drawable for one strain,
 * so one builder can make tiles for many strains. Alpha reaches all three paints, while a colour
 * filter reaches only the fill.
 */
package com.melvetix.android.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.api.response.strain.StrainTile;

/**
 * A strain's tile: its category's colour with its symbol in the middle and, with details shown,
 * its name along the bottom.
 */
public class StrainDrawable extends Drawable {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint symbolPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String symbol;
    private final String name;
    private final boolean showDetails;
    private final int width;
    private final int height;

    /**
     * A null symbol or name becomes an empty string so draw can hand it straight to drawText; the
     * large option doubles only the symbol size, so a 20 px symbol draws at 40 px.
     */
    private StrainDrawable(Builder builder, StrainTile strain) {
        Context context = builder.context;
        background.setColor(ContextCompat.getColor(context, categoryColor(strain.getCategory())));
        int textColor = ContextCompat.getColor(context, android.R.color.white);
        symbolPaint.setColor(textColor);
        symbolPaint.setTextAlign(Paint.Align.CENTER);
        symbolPaint.setFakeBoldText(true);
        symbolPaint.setTextSize(builder.large ? builder.symbolTextSize * 2 : builder.symbolTextSize);
        detailPaint.setColor(textColor);
        detailPaint.setTextAlign(Paint.Align.CENTER);
        detailPaint.setTextSize(builder.detailTextSize);
        symbol = strain.getSymbol() == null ? "" : strain.getSymbol();
        name = strain.getName() == null ? "" : strain.getName();
        showDetails = builder.showDetails;
        width = builder.width;
        height = builder.height;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Comparisons ignore case; null, and any category other than sativa, indica or edible, gets
     * the hybrid colour.
     */
    private static int categoryColor(String category) {
        if (Strain.CATEGORY_SATIVA.equalsIgnoreCase(category)) return R.color.sativa;
        if (Strain.CATEGORY_INDICA.equalsIgnoreCase(category)) return R.color.indica;
        if (Strain.CATEGORY_EDIBLE.equalsIgnoreCase(category)) return R.color.edible;
        return R.color.hybrid;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds, background);
        // Ascent is negative and descent positive, so moving the baseline down by half their sum
        // centres the glyph box: with ascent -30 and descent 8 the baseline lands 11 px below the
        // centre.
        float symbolY = bounds.exactCenterY() - (symbolPaint.descent() + symbolPaint.ascent()) / 2;
        canvas.drawText(symbol, bounds.exactCenterX(), symbolY, symbolPaint);
        if (showDetails && !TextUtils.isEmpty(name)) {
            // The name's baseline sits two descents above the bottom, leaving one descent of room
            // under its lowest glyph parts.
            canvas.drawText(name, bounds.exactCenterX(), bounds.bottom - detailPaint.descent() * 2, detailPaint);
        }
    }

    /**
     * -1, the builder's default, tells callers the drawable has no intrinsic size and takes
     * whatever bounds it is given.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        symbolPaint.setAlpha(alpha);
        detailPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the fill's alpha decides, since the fill covers the whole bounds; at 255 the tile
        // hides everything behind it.
        return background.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final Context context;
        private boolean large;
        private boolean showDetails;
        private float symbolTextSize;
        private float detailTextSize;
        private int width = -1;
        private int height = -1;

        /**
         * Package-private, so callers start from builder(context); the sizes come from resources
         * as whole pixels and can be overridden by the setters.
         */
        Builder(Context context) {
            this.context = context;
            symbolTextSize = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_symbol_text_size);
            detailTextSize = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_detail_text_size);
        }

        public Builder large() {
            large = true;
            return this;
        }

        public Builder showDetails(boolean showDetails) {
            this.showDetails = showDetails;
            return this;
        }

        public Builder symbolTextSize(float size) {
            symbolTextSize = size;
            return this;
        }

        public Builder detailTextSize(float size) {
            detailTextSize = size;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public StrainDrawable build(StrainTile strain) {
            return new StrainDrawable(this, strain);
        }
    }
}
