/*
 * Adapts one strain attribute into a progress row: the attribute supplies the name and an integer
 * score, and the strain type picks the bar color.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.ColorInt;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainType;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class StrainEffectVM {
    private final StrainAttribute effect;
    private final StrainType type;

    public StrainEffectVM(final StrainAttribute effect, final StrainType type) {
        this.effect = effect;
        this.type = type;
    }

    public String getName() {
        return effect.getName();
    }

    public int getProgressValue() {
        // intValue drops any fraction, so a score of 4.7 draws as 4.
        return effect.getScore().intValue();
    }

    @ColorInt
    public int getProgressColor() {
        final ResourceProvider resourceProvider = ResourceProvider.getInstance();
        // Sativa, indica and hybrid each get their own color resource; any other type falls back
        // to the unknown-strain color.
        switch (type) {
            case SATIVA:
                return resourceProvider.getColor(R.color.sativa);
            case INDICA:
                return resourceProvider.getColor(R.color.indica);
            case HYBRID:
                return resourceProvider.getColor(R.color.hybrid);
            default:
                return resourceProvider.getColor(R.color.strain_unknown);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final StrainEffectVM that = (StrainEffectVM) o;

        // Only the wrapped attribute is compared; the strain type takes no part in equality.
        return effect.equals(that.effect);

    }
}
