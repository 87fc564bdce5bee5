/*
 * Loads typefaces from app assets and applies them to the app's custom text views according to
 * their XML attributes. Each public applyFont overload passes its view's styleable array to one
 * private helper, which reads an integer font attribute, maps it through FontName.fromIndex and
 * fetches the typeface with getTypeface. getTypeface keeps a static cache keyed by FontName, so a
 * successfully loaded asset is reused rather than read again. When the attribute set is missing or
 * no typeface can be produced, the view falls back to FIRA_REGULAR.
 */
package com.melvetix.android.vnext.support.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.melvetix.android.R;
import com.melvetix.android.components.StrainColorButton;
import com.melvetix.android.components.TagTextView;
import com.melvetix.android.components.UncrashableTextView;
import com.melvetix.android.vnext.views.font.Fontable;
import com.melvetix.android.vnext.views.font.MelvetixButton;
import com.melvetix.android.vnext.views.font.MelvetixCheckbox;
import com.melvetix.android.vnext.views.font.MelvetixCheckedTextView;
import com.melvetix.android.vnext.views.font.MelvetixEditText;
import com.melvetix.android.vnext.views.font.MelvetixRadioButton;
import com.melvetix.android.vnext.views.font.MelvetixSwitch;
import com.melvetix.android.vnext.views.font.MelvetixTextView;
import com.melvetix.android.vnext.views.font.MelvetixToggleButton;

import java.util.HashMap;

import timber.log.Timber;

public class Fonts {

    /**
     * Shared by all callers and never cleared; a failed load is not stored, so the next request
     * for that font reads the asset again.
     */
    private static final HashMap<FontName, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(Context context, FontName fontName) {
        // A null font, which fromIndex returns for an unknown index, yields null, and the helper
        // then falls back to FIRA_REGULAR.
        if (fontName == null) {
            return null;
        }

        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            // Any exception while reading the asset is logged and turned into a null result
            // instead of reaching the view.
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName.getFilename());
                Timber.d("=== FONTS === Loaded %1$s (%2$s) - %3$s", fontName.name(), fontName.getFilename(), typeface);
            } catch (Exception e) {
                Timber.e(e, "Failed to create Typeface from asset.");
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }

    /**
     * set is the view's styleable array and indexFontAttribute the position of its font attribute
     * within it; every overload below passes 0.
     */
    private static void applyFont(Fontable view, AttributeSet attributeSet, int[] set, int indexFontAttribute) {
        if (attributeSet != null) {
            TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, set);
            // An absent attribute reads as 0, which is FIRA_REGULAR; an index such as 12 maps to
            // no FontName and ends in the fallback below.
            int fontIndex = typedArray.getInt(indexFontAttribute, 0);
            FontName fontName = FontName.fromIndex(fontIndex);
            Typeface typeface = getTypeface(view.getContext(), fontName);
            if (typeface != null) {
                view.setTypeface(typeface);
            } else {
                // If FIRA_REGULAR itself cannot be loaded, setTypeface receives null.
                view.setTypeface(getTypeface(view.getContext(), FontName.FIRA_REGULAR));
            }
            // The TypedArray goes back to the framework once the index has been read, and must not
            // be used after this.
            typedArray.recycle();
        } else {
            view.setTypeface(getTypeface(view.getContext(), FontName.FIRA_REGULAR));
        }
    }

    /**
     * The overloads differ only in the styleable array, so a new font-aware view type needs its
     * own styleable with the font attribute at index 0 and an overload like these.
     */
    public static void applyFont(MelvetixTextView view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixTextView, 0);
    }

    public static void applyFont(MelvetixCheckedTextView view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixCheckedTextView, 0);
    }

    public static void applyFont(UncrashableTextView view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.UncrashableTextView, 0);
    }

    public static void applyFont(TagTextView view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.TagTextView, 0);
    }

    public static void applyFont(MelvetixEditText view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixEditText, 0);
    }

    public static void applyFont(MelvetixButton view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixButton, 0);
    }

    public static void applyFont(StrainColorButton view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.StrainColorButton, 0);
    }

    public static void applyFont(MelvetixToggleButton view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixToggleButton, 0);
    }

    public static void applyFont(MelvetixSwitch view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixSwitch, 0);
    }

    public static void applyFont(MelvetixCheckbox view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixCheckbox, 0);
    }

    public static void applyFont(MelvetixRadioButton view, AttributeSet attributeSet) {
        applyFont(view, attributeSet, R.styleable.MelvetixRadioButton, 0);
    }
}
