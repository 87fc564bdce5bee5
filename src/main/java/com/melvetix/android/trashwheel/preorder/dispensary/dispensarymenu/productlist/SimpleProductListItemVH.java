/*
 * Standard menu product row. bind copies every field of a ProductListItemVM into views that Butter
 * Knife looked up, and on a tap posts a ProductListItemClick to the adapter's event subject. When
 * the product has an image, Glide loads it from a Thumbor model with the type-based placeholder;
 * otherwise the placeholder resource is shown directly. Public setters let a wrapping holder such
 * as ProductListItemVH adjust visibility, texts and the custom content frame after bind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.ui.PipWidget;
import com.melvetix.android.trashwheel.ui.TextViewHelper;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class SimpleProductListItemVH extends MappingAdapter.MappingViewHolder<ProductListItemVM> {

  /**
   * ProductListItemVH.Factory uses this to build its base row.
   */
  public static final Factory FACTORY = new Factory();

  @BindView(R.id.product_list_item_name)
  TextView name;
  @BindView(R.id.product_list_item_price)
  TextView price;
  @BindView(R.id.product_list_item_size)
  TextView size;
  @BindView(R.id.product_list_item_brand)
  TextView brand;
  @BindView(R.id.product_list_item_product_type)
  TextView productType;
  @BindView(R.id.product_list_item_image)
  ImageView image;
  @BindView(R.id.product_list_item_strain)
  TextView strain;
  /**
   * Holds at most one extra view; setCustomContentView replaces whatever it contains.
   */
  @BindView(R.id.product_list_custom_content)
  FrameLayout customContentLayout;
  @BindView(R.id.product_list_item_pip_layout)
  ViewGroup pipsLayout;
  @BindView(R.id.product_list_item_thc)
  PipWidget thcPips;
  @BindView(R.id.product_list_item_cbd)
  PipWidget cbdPips;

  /**
   * Only Factory creates instances; ButterKnife fields are filled by
   * SimpleProductListItemVH_ViewBinding.
   */
  private SimpleProductListItemVH(final View itemView) {
    super(itemView);
  }

  @Override
  public void bind(final ProductListItemVM viewModel, final PublishSubject<Object> events) {
    // The listener is replaced on every bind, so a tap on a recycled row carries the model bound
    // most recently.
    itemView.setOnClickListener(view -> events.onNext(new ProductListItemClick(viewModel)));

    name.setText(viewModel.getName());

    // The price text is set even when hidden, so getPrice runs on every bind.
    price.setVisibility(viewModel.getPriceVisibility());
    price.setText(viewModel.getPrice());

    size.setText(viewModel.getSize());

    brand.setText(viewModel.getBrand());

    productType.setText(viewModel.getProductType());

    // The whole pip area follows the product type, while each widget's pips follow whether that
    // content is known.
    pipsLayout.setVisibility(viewModel.getPipVisibility());
    thcPips.setContent(viewModel.getTHCContent());
    thcPips.setPips(viewModel.getTHCPips());
    thcPips.setPipVisibility(viewModel.getTHCPipsVisibility());

    cbdPips.setContent(viewModel.getCBDContent());
    cbdPips.setPips(viewModel.getCBDPips());
    cbdPips.setPipVisibility(viewModel.getCBDPipsVisibility());

    strain.setText(viewModel.getStrainName());
    // getStrainIcon returns 0 for unrecognized strain types.
    TextViewHelper.setLeftCompoundDrawable(strain, viewModel.getStrainIcon());

    // Without an image, the placeholder is set directly and no Glide load is started.
    if (viewModel.hasImage()) {
      GlideApp.with(itemView.getContext())
          .load(ThumborModelBuilder.build(viewModel.getImage()))
          .fitCenter()
          .placeholder(viewModel.getPlaceholderImage())
          .dontAnimate()
          .into(image);
    } else {
      image.setImageResource(viewModel.getPlaceholderImage());
    }
  }

  /**
   * Uses GONE, which collapses the price's space, unlike the INVISIBLE that getPriceVisibility
   * uses when a product has no valid unit.
   */
  public void setPriceVisible(final boolean visible) {
    price.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setSizeVisible(final boolean visible) {
    size.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setImageVisible(final boolean visible) {
    image.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * The layout is inflated against the frame for its layout params but not attached; the View
   * overload then adds it.
   */
  public void setCustomContentView(final @LayoutRes int layoutRes) {
    final View layout = LayoutInflater.from(itemView.getContext()).inflate(layoutRes, customContentLayout, false);
    setCustomContentView(layout);
  }

  public void setCustomContentView(final View view) {
    customContentLayout.removeAllViews();
    customContentLayout.addView(view);
  }

  public void removeCustomContentView() {
    customContentLayout.removeAllViews();
  }

  public void setPriceText(final String priceText) {
    price.setText(priceText);
  }

  public void setSizeText(final String sizeText) {
    size.setText(sizeText);
  }

  public static class Factory extends MappingAdapter.Factory<ProductListItemVM, SimpleProductListItemVH> {
    @Override
    public SimpleProductListItemVH createViewHolder(final ViewGroup parent) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_item, parent, false);
      return new SimpleProductListItemVH(view);
    }

    @Override
    public Class<ProductListItemVM> getMappedClass() {
      return ProductListItemVM.class;
    }
  }

  /**
   * Event posted on a row tap; ProductListAdapter.observeProductItemClick filters for this class.
   */
  public static class ProductListItemClick {
    public ProductListItemVM viewModel;

    public ProductListItemClick(final ProductListItemVM viewModel) {
      this.viewModel = viewModel;
    }
  }
}
