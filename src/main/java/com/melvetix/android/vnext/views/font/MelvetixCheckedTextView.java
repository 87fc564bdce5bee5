/*
 * Checked text view that runs Fonts.applyFont at the end of each constructor, after the superclass
 * has read its own attributes. The same XML attributes, or null for code-only creation, go to
 * Fonts; inherited getContext() and setTypeface(Typeface) fulfil Fontable.
 */
package com.melvetix.android.vnext.views.font;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

import com.melvetix.android.vnext.support.font.Fonts;

public class MelvetixCheckedTextView extends AppCompatCheckedTextView implements Fontable {
    public MelvetixCheckedTextView(Context context) {
        super(context);
        Fonts.applyFont(this, null);
    }

    public MelvetixCheckedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Fonts.applyFont(this, attrs);
    }

    public MelvetixCheckedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Fonts.applyFont(this, attrs);
    }
}
