/*
 * Switch built on SwitchCompat that gives itself and its attributes to Fonts.applyFont once the
 * superclass has finished construction. Fontable is met by the inherited getContext() and
 * setTypeface(Typeface).
 */
package com.melvetix.android.vnext.views.font;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.melvetix.android.vnext.support.font.Fonts;

public class MelvetixSwitch extends SwitchCompat implements Fontable {
    public MelvetixSwitch(Context context) {
        super(context);
        // Null here because no attribute set exists for code-only creation.
        Fonts.applyFont(this, null);
    }

    public MelvetixSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Fonts.applyFont(this, attrs);
    }

    public MelvetixSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.applyFont(this, attrs);
    }
}
