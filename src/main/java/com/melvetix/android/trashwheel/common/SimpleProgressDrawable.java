/*
 * Builds a flat horizontal progress bar from two stacked layers: a transparent rectangle behind,
 * and a rectangle of the given colour wrapped in a ClipDrawable.
 */
package com.melvetix.android.trashwheel.common;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.NonNull;
import android.view.Gravity;

public class SimpleProgressDrawable extends LayerDrawable {

    public SimpleProgressDrawable(int progressColor) {
        this(new Drawable[] {createBackgroundDrawable(Color.TRANSPARENT), createProgressDrawable
            (progressColor)});
    }

    private SimpleProgressDrawable(@NonNull Drawable[] layers) {
        super(layers);
    }

    private static Drawable createBackgroundDrawable(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    private static Drawable createProgressDrawable(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(color);
        // The clip reveals part of the bar from the start edge in proportion to the drawable's
        // level, from 0 to 10000; for example, level 2500 shows the first quarter.
        return new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
    }

}
