/*
 * Builds and fills the strain flavors row. The nested Factory inflates the row layout for
 * ProductDetailStrainFlavorsVM models. bind then rebuilds the flavor list with one inflated label
 * per top flavor from the model, tinting each label's named icon black and placing it above the
 * text. The event stream passed to bind is not used here.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.TextViewHelper;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import rx.subjects.PublishSubject;

public class ProductDetailStrainFlavorsVH extends MappingAdapter.MappingViewHolder<ProductDetailStrainFlavorsVM> {
    /**
     * Assigned by ProductDetailStrainFlavorsVH_ViewBinding, which throws if the layout lacks a
     * LinearLayout with this id.
     */
    @BindView(R.id.flavor_list) LinearLayout flavorList;

    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private ProductDetailStrainFlavorsVH(View view) {
        super(view);
    }

    @Override
    public void bind(final ProductDetailStrainFlavorsVM viewModel, final PublishSubject<Object> eventStream) {
        // Holders are reused across binds, so old labels are cleared first; otherwise flavors from
        // an earlier model would pile up.
        flavorList.removeAllViews();
        // getTopFlavorVMs yields at most three flavors, so at most three labels appear.
        for (final StrainFlavorVM flavorVM : viewModel.getTopFlavorVMs()) {
            final TextView flavorView = createStrainFlavorView(flavorList, flavorVM);
            flavorView.setText(flavorVM.getName());
            flavorList.addView(flavorView);
        }
    }

    private TextView createStrainFlavorView(final ViewGroup parent, final StrainFlavorVM flavorVM) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View strainFlavorView = inflater.inflate(R.layout.tw_product_detail_strain_flavor, parent, false);
        final TextView nameView = (TextView) strainFlavorView.findViewById(R.id.name);

        // The icon is looked up by a name derived from the flavor name; a flavor with no matching
        // drawable gets a label with text only.
        final Drawable flavorIcon = resourceProvider.getDrawableByName(flavorVM.getIconResourceName());
        if (flavorIcon != null) {
            // Wrapping lets DrawableCompat apply the tint on older platform versions too.
            final Drawable wrappedDrawable = DrawableCompat.wrap(flavorIcon);
            DrawableCompat.setTint(wrappedDrawable, Color.BLACK);
            TextViewHelper.setTopCompoundDrawable(nameView, wrappedDrawable);
        }
        return nameView;
    }

    /**
     * Lets MappingAdapter create this holder for any model of the class that getMappedClass
     * returns.
     */
    public static class Factory extends MappingAdapter.Factory<ProductDetailStrainFlavorsVM, ProductDetailStrainFlavorsVH> {
        @Override
        public ProductDetailStrainFlavorsVH createViewHolder(final ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View v = inflater.inflate(R.layout.tw_product_detail_strain_flavors, parent, false);
            return new ProductDetailStrainFlavorsVH(v);
        }

        @Override
        public Class<ProductDetailStrainFlavorsVM> getMappedClass() {
            return ProductDetailStrainFlavorsVM.class;
        }
    }
}
