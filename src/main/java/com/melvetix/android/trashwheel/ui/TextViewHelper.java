/*
 * Static helpers that tint or replace a TextView's compound drawables. Each one writes all four
 * slots back through setCompoundDrawablesWithIntrinsicBounds or its relative variant, so every
 * drawable is sized to its intrinsic bounds.
 */
package com.melvetix.android.trashwheel.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.TextView;

import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class TextViewHelper {

  /**
   * Loads drawables by resource id for the int overload of setLeftCompoundDrawable.
   */
  private static final ResourceProvider resourceProvider = ResourceProvider.getInstance();

  /**
   * These follow the slot order of getCompoundDrawables (left, top, right, bottom); the relative
   * arrays use the same slots for start, top, end and bottom.
   */
  private static final int INDEX_DRAWABLE_LEFT   = 0;
  private static final int INDEX_DRAWABLE_TOP    = 1;
  private static final int INDEX_DRAWABLE_RIGHT  = 2;
  private static final int INDEX_DRAWABLE_BOTTOM = 3;

  public static void tintDrawables(TextView textView, ColorStateList colorStateList) {
    List<Drawable> tintedDrawables = new ArrayList<>(4);
    for (Drawable drawable : textView.getCompoundDrawables()) {
      if (drawable != null) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // built from the same resource.
        drawable = drawable.mutate();
        DrawableCompat.setTintList(drawable, colorStateList);
      }
      // Null slots are added as well, so each list position still matches its side.
      tintedDrawables.add(drawable);
    }
    textView.setCompoundDrawablesWithIntrinsicBounds(
      tintedDrawables.get(INDEX_DRAWABLE_LEFT), // left
      tintedDrawables.get(INDEX_DRAWABLE_TOP), // top
      tintedDrawables.get(INDEX_DRAWABLE_RIGHT), // right
      tintedDrawables.get(INDEX_DRAWABLE_BOTTOM) // bottom
    );
  }

  public static void tintDrawablesRelative(TextView textView, ColorStateList colorStateList) {
    Drawable[] drawables = textView.getCompoundDrawablesRelative();
    // Made the same length as the source, so the slot indices used below stay valid.
    Drawable[] tintedDrawables = new Drawable[drawables.length];
    for (int i = 0; i < drawables.length; i++) {
      Drawable drawable = drawables[i];
      if (drawable != null) {
        drawable = drawable.mutate();
        DrawableCompat.setTintList(drawable, colorStateList);
      }
      tintedDrawables[i] = drawable;
    }
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
      tintedDrawables[INDEX_DRAWABLE_LEFT], // start
      tintedDrawables[INDEX_DRAWABLE_TOP], // top
      tintedDrawables[INDEX_DRAWABLE_RIGHT], // end
      tintedDrawables[INDEX_DRAWABLE_BOTTOM] // bottom
    );
  }

  public static void setTopCompoundDrawable(TextView textView, Drawable drawable) {
    Drawable[] drawables = textView.getCompoundDrawables();
    // Slot 1 is top; the other three sides are written back unchanged.
    drawables[1] = drawable;
    textView.setCompoundDrawablesWithIntrinsicBounds(
      drawables[INDEX_DRAWABLE_LEFT], // left
      drawables[INDEX_DRAWABLE_TOP], // top
      drawables[INDEX_DRAWABLE_RIGHT], // right
      drawables[INDEX_DRAWABLE_BOTTOM] // bottom
    );
  }

  public static void setLeftCompoundDrawable(TextView textView, Drawable drawable) {
    Drawable[] drawables = textView.getCompoundDrawables();
    drawables[0] = drawable;
    textView.setCompoundDrawablesWithIntrinsicBounds(
      drawables[INDEX_DRAWABLE_LEFT], // left
      drawables[INDEX_DRAWABLE_TOP], // top
      drawables[INDEX_DRAWABLE_RIGHT], // right
      drawables[INDEX_DRAWABLE_BOTTOM] // bottom
    );
  }

  public static void setLeftCompoundDrawable(TextView textView, @DrawableRes int res) {
    // A resource id of 0 clears the left drawable instead of loading one.
    Drawable drawable = res != 0 ? resourceProvider.getDrawable(res) : null;
    setLeftCompoundDrawable(textView, drawable);
  }
}
