/*
 * Feeds a pager with one page per strain attribute group, using the group's title as the page
 * title. replaceItems swaps the whole group list and notifies the pager. Because getItemPosition
 * always returns POSITION_NONE, every existing page is then rebuilt. Each page is a table inflated
 * from a layout and filled with one StrainEffectView row per effect, scaled against the first
 * effect's score.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import com.melvetix.android.R;

import java.util.ArrayList;
import java.util.List;

class StrainAttributeGroupsAdapter extends PagerAdapter {
    private final List<StrainAttributeGroup> attributeGroups = new ArrayList<>();

    @Override
    public int getCount() {
        return attributeGroups.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        final StrainAttributeGroup attributeGroup = attributeGroups.get(position);
        final View strainAttributeGroupView = createStrainAttributeGroupView(parent, attributeGroup);
        // The pager needs the page added to the container here. The same view is returned as the
        // key that isViewFromObject compares.
        parent.addView(strainAttributeGroupView);
        return strainAttributeGroupView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object view) {
        parent.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and recreate all pages, so
        // no page keeps showing a group from before replaceItems.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return attributeGroups.get(position).title;
    }

    public void replaceItems(List<StrainAttributeGroup> substrainAttributeGroups) {
        attributeGroups.clear();
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // replaceItems is called again.
        attributeGroups.addAll(substrainAttributeGroups);
        notifyDataSetChanged();
    }

    private View createStrainAttributeGroupView(final ViewGroup parent, final StrainAttributeGroup attributeGroup) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TableLayout groupLayout = (TableLayout) inflater.inflate(R.layout.tw_product_detail_strain_attribute_group_item, parent, false);
        // The first attribute's score sets the scale for every bar in the group
        final int maxValue = attributeGroup.attributes.get(0).getProgressValue();
        for (final StrainEffectVM strainAttributeVM : attributeGroup.attributes) {
            final View child = createStrainAttributeView(groupLayout, strainAttributeVM, maxValue);
            groupLayout.addView(child);
        }
        return groupLayout;
    }

    private View createStrainAttributeView(final ViewGroup parent, final StrainEffectVM strainAttributeVM, final int maxValue) {
        final Context context = parent.getContext();
        final StrainEffectView strainAttributeView = new StrainEffectView(context);
        strainAttributeView.setName(strainAttributeVM.getName());
        // The max is set before the value because ProgressBar clamps progress to its current max.
        // With the default max of 100, a value above 100 set earlier would be cut.
        strainAttributeView.setMaxValue(maxValue);
        strainAttributeView.setProgressColor(strainAttributeVM.getProgressColor());
        strainAttributeView.setEffectValue(strainAttributeVM.getProgressValue());
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        strainAttributeView.setLayoutParams(params);
        return strainAttributeView;
    }
}
