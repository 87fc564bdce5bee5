/*
 * Shows a strain's attribute groups as swipeable pages with tabs. The constructor wires one
 * StrainAttributeGroupsAdapter to the ViewPager and links the TabLayout to that pager, once per
 * holder. bind then rebuilds the list of groups from the model, hands it to the same adapter, and
 * tints the tab indicator by strain type. Groups appear in the fixed order effects, medical,
 * negatives, and a group whose top list is empty is left out.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

public class ProductDetailStrainAttributesVH extends MappingAdapter.MappingViewHolder<ProductDetailStrainAttributesVM> {

    @BindView(R.id.tw_product_detail_strain_attribute_groups_viewpager) ViewPager viewPager;
    @BindView(R.id.tw_product_detail_strain_attribute_groups_tabs) TabLayout tabLayout;

    /**
     * Created once in the constructor and reused across binds, so the pager never receives a
     * different adapter.
     */
    private StrainAttributeGroupsAdapter viewPagerAdapter;
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

    private ProductDetailStrainAttributesVH(View root) {
        // viewPager and tabLayout are used right after this call, so they must already be bound
        // when super(root) returns.
        super(root);

        viewPagerAdapter = new StrainAttributeGroupsAdapter();

        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public void bind(ProductDetailStrainAttributesVM viewModel, PublishSubject<Object> uiEvents) {
        // Example: a model with effects and negatives but no medical attributes yields two groups,
        // so the pager gets two pages, effects first and negatives second.
        List<StrainAttributeGroup> items = new ArrayList<>();
        if (!viewModel.getTopEffects().isEmpty()) {
            StrainAttributeGroup effectGroup = new StrainAttributeGroup(resourceProvider.getString(R.string.title_tab_strain_effects), viewModel.getTopEffects());
            items.add(effectGroup);
        }

        if (!viewModel.getTopMedicalAttributes().isEmpty()) {
            StrainAttributeGroup medicalGroup = new StrainAttributeGroup(resourceProvider.getString(R.string.title_tab_strain_medical), viewModel.getTopMedicalAttributes());
            items.add(medicalGroup);
        }

        if (!viewModel.getTopNegativeAttributes().isEmpty()) {
            StrainAttributeGroup negativeGroup = new StrainAttributeGroup(resourceProvider.getString(R.string.title_tab_strain_negatives), viewModel.getTopNegativeAttributes());
            items.add(negativeGroup);
        }

        viewPagerAdapter.replaceItems(items);
        tabLayout.setSelectedTabIndicatorColor(viewModel.getSelectedTabColor());
    }

    public static class Factory extends MappingAdapter.Factory<ProductDetailStrainAttributesVM, ProductDetailStrainAttributesVH> {

        @Override public ProductDetailStrainAttributesVH createViewHolder(ViewGroup parent) {
            View root = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.tw_product_detail_strain_attribute_groups, parent, false);
            return new ProductDetailStrainAttributesVH(root);
        }

        @Override public Class<ProductDetailStrainAttributesVM> getMappedClass() {
            return ProductDetailStrainAttributesVM.class;
        }
    }
}
