/*
 * A button whose background tint follows its selected state: setCategory picks a colour from the
 * category name, and the tint shows that colour while selected and a dark grey otherwise. Each
 * constructor hands the attributes, or null when built in code, to the font helper after the
 * button is set up.
 */
package com.melvetix.android.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.melvetix.android.R;
import com.melvetix.android.vnext.support.font.Fonts;
import com.melvetix.android.vnext.views.font.Fontable;

/**
 * A button in the colour of a strain's category (indica, sativa, hybrid) when selected, and grey
 * when not.
 */
public class StrainColorButton extends AppCompatButton implements Fontable {

    public StrainColorButton(Context context) {
        super(context);
        Fonts.applyFont(this, null);
    }

    public StrainColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Fonts.applyFont(this, attrs);
    }

    public StrainColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.applyFont(this, attrs);
    }

    /** Colours the selected state with the category's colour; an unknown category reads as hybrid. */
    public void setCategory(String category) {
        // equalsIgnoreCase returns false on null, so a null category also falls through to the
        // hybrid colour.
        int color;
        if ("indica".equalsIgnoreCase(category)) {
            color = R.color.indica;
        } else if ("sativa".equalsIgnoreCase(category)) {
            color = R.color.sativa;
        } else {
            color = R.color.hybrid;
        }
        // A state list takes its first matching entry, so the selected entry must come before the
        // empty state set, which matches every state.
        ViewCompat.setBackgroundTintList(this, new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(getContext(), color),
                        ContextCompat.getColor(getContext(), android.R.color.darker_gray)}));
    }
}
