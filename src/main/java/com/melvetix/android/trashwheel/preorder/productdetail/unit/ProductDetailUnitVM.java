/*
 * Holds what one unit row needs: the unit, whether it is selected, whether preorder allows
 * choosing it, and its index among all of the product's units. It turns these into display text
 * (size, price, and a size description for flower products). It also provides the first, middle
 * and last flags that ProductDetailUnitItemDecoration uses to round the group's corners.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductCategory;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class ProductDetailUnitVM extends MappingAdapter.BaseMappingModel<ProductDetailUnitVM> {

    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private final ProductCategory productCategory;
    private boolean isPreorderEnabled;
    private final Unit unit;
    private final boolean selected;
    private final int positionInUnitsCollection;
    private final int unitsCollectionSize;

    public ProductDetailUnitVM(
            ProductCategory productCategory,
            boolean isPreorderEnabled,
            Unit unit,
            boolean selected,
            int positionInUnitsCollection,
            int unitsCollectionSize) {

        this.productCategory = productCategory;
        this.isPreorderEnabled = isPreorderEnabled;
        this.unit = unit;
        this.selected = selected;
        this.positionInUnitsCollection = positionInUnitsCollection;
        this.unitsCollectionSize = unitsCollectionSize;
    }


    public boolean getSelected() {
        return selected;
    }

    public String getSize() {
        return unit.getHumanReadableSize();
    }

    /**
     * The formatted price loses every ".00", so a result such as "$25.00" shows as "$25", while
     * "$25.50" stays as it is.
     */
    public String getPrice() {
        String price = resourceProvider.getString(R.string.dollar_money, unit.getPrice());
        return price.replace(".00", "");
    }

    /**
     * Returns null for any product that isn't flower and for any size not listed, and the row then
     * hides its description. The unit's size must not be null, because it is lowercased first.
     */
    public String getDescription() {
        String desc = null;

        if (productCategory == ProductCategory.FLOWER) {
            switch (unit.getSize().toLowerCase()) {
                case "halfgram":
                case "half gram":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_half_gram);
                    break;
                case "gram":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_gram);
                    break;
                case "twograms":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_two_gram);
                    break;
                case "eighth":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_eighth);
                    break;
                case "quarter":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_quarter);
                    break;
                case "half":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_half);
                    break;

                case "ounce":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_ounce);
                    break;
                case "one":
                    desc = resourceProvider.getString(R.string.tw_product_detail_unit_size_descriptor_ounce);
                    break;
            }
        }
        return desc;
    }

    public Unit getUnit() {
        return unit;
    }

    public int getPositionInUnitsCollection() {
        return positionInUnitsCollection;
    }

    public int getUnitsCollectionSize() {
        return unitsCollectionSize;
    }

    /**
     * With five units, position 0 is first, positions 1 to 3 are middle and position 4 is last. A
     * single unit is both first and last and never middle.
     */
    public boolean isFirst() {
        return positionInUnitsCollection == 0;
    }

    public boolean isMiddle() {
        return positionInUnitsCollection > 0 && positionInUnitsCollection < unitsCollectionSize - 1;
    }

    public boolean isLast() {
        return positionInUnitsCollection == unitsCollectionSize - 1;
    }

    /**
     * Compares selection, position, list size and unit, but not the product category or the
     * preorder flag, so two models that differ only in those count as equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductDetailUnitVM that = (ProductDetailUnitVM) o;

        if (selected != that.selected) return false;
        if (positionInUnitsCollection != that.positionInUnitsCollection) return false;
        if (unitsCollectionSize != that.unitsCollectionSize) return false;
        return unit != null ? unit.equals(that.unit) : that.unit == null;

    }

    /**
     * Identity rests on the unit alone, so the same unit with a changed selection or position is
     * still the same item, while equals reports its content as different.
     */
    @Override
    public boolean areItemsTheSame(ProductDetailUnitVM newItem) {
        return unit.equals(newItem.unit);
    }

    /**
     * Every unit is selectable exactly when preorder is enabled; the unit itself plays no part.
     */
    public boolean isSelectable() {
        return isPreorderEnabled;
    }
}
