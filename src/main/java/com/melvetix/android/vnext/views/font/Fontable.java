package com.melvetix.android.vnext.views.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Defines a view that has a font
 */
 public interface Fontable {
     /**
      * Both methods already exist on TextView-based widgets, so the font views satisfy this
      * interface without extra code.
      */
     Context getContext();
     void setTypeface(Typeface typeface);
 }
