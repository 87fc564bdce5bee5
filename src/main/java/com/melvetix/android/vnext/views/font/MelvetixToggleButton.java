/*
 * Toggle button, based on the platform ToggleButton rather than an AppCompat class, that calls
 * Fonts.applyFont with itself and its attribute set after each super(...) call. Inherited
 * getContext() and setTypeface(Typeface) satisfy Fontable.
 */
package com.melvetix.android.vnext.views.font;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.melvetix.android.vnext.support.font.Fonts;

public class MelvetixToggleButton extends ToggleButton implements Fontable {
    public MelvetixToggleButton(Context context) {
        super(context);
        Fonts.applyFont(this, null);
    }

    public MelvetixToggleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Fonts.applyFont(this, attrs);
    }

    public MelvetixToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.applyFont(this, attrs);
    }
}
