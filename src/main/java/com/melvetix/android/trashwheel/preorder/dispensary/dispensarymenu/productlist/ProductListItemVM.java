/*
 * Turns a Product, together with how many of it are already in the bag, into the display values
 * for one menu row: texts, visibility constants, drawable ids and pip counts. Price and size come
 * from the product's lowest unit, with "+" added when the product has more than one unit. THC/CBD
 * text and pips appear only for product types listed in Product.THC_CBD_TYPES. For list diffing,
 * the product id decides identity, and the product plus the bag quantity decide content.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.support.annotation.DrawableRes;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

import java.util.Locale;

/**
 * The ViewModel corresponding to an Item on the Dispensary Menu
 */
public class ProductListItemVM implements MappingAdapter.MappingModel<ProductListItemVM> {
  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
  private final int quantityInBag;
  private final Product product;

  public ProductListItemVM(final Product product, final int quantityInBag) {
    this.product = product;
    this.quantityInBag = quantityInBag;
  }

  public ProductListItemVM(final Product product) {
    // A quantity of 0 means ProductListItemVH shows no count badge.
    this(product, 0);
  }

  public String getName() {
    return product.getName();
  }

  public int getPriceVisibility() {
    // INVISIBLE hides the price but keeps its space in the layout.
    return product.hasValidUnit() ? View.VISIBLE : View.INVISIBLE;
  }

  public String getPrice() {
    // Any ".00" is removed from the formatted amount, and "+" is added when the product has
    // several units.
    return resourceProvider.getString(R.string.dollar_money, product.getLowestUnit().getPrice()).replace(".00", "") + getPlus();
  }

  public String getSize() {
    return product.getLowestUnit().getHumanReadableSize() + getPlus();
  }

  public String getImage() {
    return product.getImage();
  }

  public boolean hasImage() {
    return StringUtils.isNotBlank(product.getImage());
  }

  public @DrawableRes
  int getPlaceholderImage() {
    // The drawable is looked up by the lowercased type name; an id of 0 means none was found, and
    // the generic allproducts drawable is used.
    final int iconId = resourceProvider.getDrawableIdByName(product.getType().toLowerCase());
    return iconId != 0 ? iconId : R.drawable.allproducts;
  }

  public String getBrand() {
    return StringUtils.isNotBlank(product.getBrand()) ? product.getBrand() : resourceProvider.getString(R.string.unknown_brand);
  }

  public String getType() {
    return product.getType();
  }

  private String getPlus() {
    // More than one unit means the shown price and size are only the lowest, so "+" is appended.
    return product.getUnits().size() > 1 ? "+" : "";
  }

  public String getStrainName() {
    if (StringUtils.isNotBlank(product.getStrainInfo().getName())) {
      return product.getStrainInfo().getName();
    } else {
      return resourceProvider.getString(R.string.unknown_strain);
    }
  }
  public @DrawableRes
  int getStrainIcon() {
    switch (product.getStrainInfo().getStrainType()) {
      case HYBRID:
        return R.drawable.small_bg_strain_hybrid;
      case INDICA:
        return R.drawable.small_bg_strain_indica;
      case SATIVA:
        return R.drawable.small_bg_strain_sativa;
      default:
        // Unrecognized strain types get 0, meaning no strain drawable.
        return 0;
    }
  }

  public boolean isReservable() {
    return product.isPreorderEnabled();
  }

  public Product getProduct() {
    return product;
  }

  @Override
  public boolean areItemsTheSame(ProductListItemVM other) {
    return product.getId() == other.product.getId();
  }

  @Override
  public boolean areContentsTheSame(ProductListItemVM other) {
    return product.equals(other.product) && quantityInBag == other.quantityInBag;
  }

  public CharSequence getTHCContent() {
    return getLevel("THC", product.getTHCContent(), product.getTHCUnit());
  }

  public CharSequence getCBDContent() {
    return getLevel("CBD", product.getCBDContent(), product.getCBDUnit());
  }

  public String getLevel(String levelName, Double content, String unit) {
    String levelText = "";
    // Product types outside THC_CBD_TYPES get an empty string.
    if (Product.THC_CBD_TYPES.contains(product.getType().toLowerCase())) {
      // Content 18.0 yields "THC - 18" followed by the abbreviated unit; null content yields "THC
      // ---".
      levelText += levelName + " " + formatCBDTHC(content, unit);
    }
    return levelText;
  }

  private String formatCBDTHC(final Double content, final String unit) {
    if (content != null) {
      // Locale.US fixes the decimal point as ".", so stripping ".00" works on any device locale;
      // 18.5 stays "18.50".
      final String amount = String.format(Locale.US, "%.2f", content).replace(".00", "");
      return "- " +  amount + StringUtils.abbreviate(unit);
    } else {
      return "---";
    }
  }

  public int getTHCPips() {
    // A missing pip count shows as 0 pips.
    return product.getTHCPips() == null ? 0 : product.getTHCPips().intValue();
  }

  public int getCBDPips() {
    return product.getCBDPips() == null ? 0 : product.getCBDPips().intValue();
  }

  public int getTHCPipsVisibility() {
    // The pips show only when the content is known; INVISIBLE keeps the widget's space.
    return product.getTHCContent() != null ? View.VISIBLE : View.INVISIBLE;
  }

  public int getCBDPipsVisibility() {
    return product.getCBDContent() != null ? View.VISIBLE : View.INVISIBLE;
  }

  public int getPipVisibility() {
    return Product.THC_CBD_TYPES.contains(product.getType().toLowerCase()) ? View.VISIBLE : View.INVISIBLE;
  }

  public int getQuantityInBag() {
    return quantityInBag;
  }

  public String getProductType() {
    return product.getType();
  }
}
