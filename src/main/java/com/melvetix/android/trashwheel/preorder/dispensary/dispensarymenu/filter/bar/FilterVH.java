/*
 * Holds one filter pill view and draws a FilterVM onto it: text, checked state and icons.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.TextViewHelper;

public class FilterVH extends RecyclerView.ViewHolder {

    @BindView(R.id.filter_pill_title) CheckedTextView title;
    @BindColor(R.color.filter_pill_text) ColorStateList tint;

    public FilterVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The compound drawables are replaced on every bind, and a 0 id means no drawable. The tint is
     * applied after them so that the newly set drawables get colored.
     */
    public void bind(FilterVM vm) {
        title.setText(vm.getTitle());
        title.setChecked(vm.isSelected());
        title.setCompoundDrawablesWithIntrinsicBounds(vm.getFilterIcon(), 0, vm.getDropDownImage(), 0);
        TextViewHelper.tintDrawables(title, tint);
    }

    public static FilterVH create(ViewGroup parent) {
        // The view is inflated with attachToRoot false because RecyclerView attaches holder views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tw_dispensary_menu_filter_pill, parent, false);
        return new FilterVH(view);
    }
}
