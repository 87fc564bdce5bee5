/*
 * Holds a strain's effect, medical and negative attribute lists plus its type, and turns each list
 * into at most five StrainEffectVM entries for display. Every entry is built with the strain type,
 * and the same type selects the tab indicator color. The getters convert on each call instead of
 * caching, so each call builds a new list.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.annotation.ColorInt;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainType;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailStrainAttributesVM extends MappingAdapter.BaseMappingModel<ProductDetailStrainAttributesVM> {

    private final StrainType strainType;

    private final List<StrainAttribute> effects;
    private final List<StrainAttribute> medicalAttributes;
    private final List<StrainAttribute> negativeAttributes;

    /**
     * The lists are stored as passed, not copied; the getters and equals read them later, so
     * changes the caller makes afterwards show up here.
     */
    public ProductDetailStrainAttributesVM(
        List<StrainAttribute> effects,
        List<StrainAttribute> medicalAttributes,
        List<StrainAttribute> negativeAttributes,
        StrainType type) {
        this.effects = effects;
        this.medicalAttributes = medicalAttributes;
        this.negativeAttributes = negativeAttributes;
        this.strainType = type;
    }

    public ImmutableList<StrainEffectVM> getTopEffects() {
        return takeAndConvertTopAttributes(effects);
    }

    public ImmutableList<StrainEffectVM> getTopMedicalAttributes() {
        return takeAndConvertTopAttributes(medicalAttributes);
    }

    public ImmutableList<StrainEffectVM> getTopNegativeAttributes() {
        return takeAndConvertTopAttributes(negativeAttributes);
    }

    public @ColorInt int getSelectedTabColor() {
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        // Known types map to their own color resources; any other StrainType falls back to the
        // strain_unknown color.
        switch (strainType) {
            case SATIVA: return resourceProvider.getColor(R.color.sativa);
            case INDICA: return resourceProvider.getColor(R.color.indica);
            case HYBRID: return resourceProvider.getColor(R.color.hybrid);
            default: return resourceProvider.getColor(R.color.strain_unknown);
        }
    }

    /**
     * Takes the top five items of the list (or all if five or fewer)
     * and converts them to a StrainEffectVM instance
     * */
    private ImmutableList<StrainEffectVM> takeAndConvertTopAttributes(List<StrainAttribute> attributes) {
        List<StrainEffectVM> viewModels = new ArrayList<>();

        // Example: 8 attributes give a bound of 5, so indices 0 to 4 are converted; 3 attributes
        // give all 3; an empty list gives an empty result, which makes the holder drop that tab.
        int bound = Math.min(5, attributes.size());
        for (int i = 0; i < bound; i++) {
            StrainAttribute item = attributes.get(i);
            StrainEffectVM viewModel = new StrainEffectVM(item, this.strainType);
            viewModels.add(viewModel);
        }

        return new ImmutableList<>(viewModels);
    }

    /**
     * Equality compares the raw attribute lists and the type, not the converted top five, so lists
     * that differ only beyond the fifth entry still make the models unequal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailStrainAttributesVM that = (ProductDetailStrainAttributesVM) o;

        if (effects != null ? !effects.equals(that.effects) : that.effects != null) return false;
        if (medicalAttributes != null ? !medicalAttributes.equals(that.medicalAttributes) : that.medicalAttributes != null)
            return false;
        if (negativeAttributes != null ? !negativeAttributes.equals(that.negativeAttributes) : that.negativeAttributes != null)
            return false;
        return strainType == that.strainType;

    }
}
