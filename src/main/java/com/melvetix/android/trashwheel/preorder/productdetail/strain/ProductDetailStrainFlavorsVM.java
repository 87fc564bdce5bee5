/*
 * Wraps a strain's flavor attributes as a row model and turns the first three of them into
 * StrainFlavorVM items for display.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailStrainFlavorsVM extends MappingAdapter.BaseMappingModel<ProductDetailStrainFlavorsVM> {
    private final List<StrainAttribute> flavors;

    public ProductDetailStrainFlavorsVM(final List<StrainAttribute> flavors) {
        this.flavors = flavors;
    }

    public List<StrainFlavorVM> getTopFlavorVMs() {
        final List<StrainFlavorVM> flavorViewModels = new ArrayList<>();
        // Caps the count at three and at the list size. For example, five flavors give three items
        // and two flavors give two. An empty list gives none, while a null list throws here.
        final int maxFlavors = Math.min(3, flavors.size());
        for (int i = 0; i < maxFlavors; i++) {
            final StrainAttribute attribute = flavors.get(i);
            final StrainFlavorVM flavorVM = new StrainFlavorVM(attribute);
            flavorViewModels.add(flavorVM);
        }
        return flavorViewModels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ProductDetailStrainFlavorsVM that = (ProductDetailStrainFlavorsVM) o;

        // Equality follows the wrapped list, so two models match when their flavor lists are equal
        // and in the same order.
        return flavors != null ? flavors.equals(that.flavors) : that.flavors == null;
    }
}
