/*
 * Holds one filter row and fills it from a BottomSheetProductFilterVM. The title gets a font
 * family that depends on selection, the icon is hidden when the filter has none, and the count
 * text and radio state are set. bind leaves the caller's listener attached to the radio.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;

public class BottomSheetProductFilterVH extends RecyclerView.ViewHolder {

    @BindView(R.id.bottom_sheet_filter_item_title) TextView title;
    @BindView(R.id.bottom_sheet_filter_item_count) TextView count;
    @BindView(R.id.bottom_sheet_filter_item_radio) RadioButton radio;
    @BindView(R.id.bottom_sheet_filter_item_icon) ImageView icon;

    public BottomSheetProductFilterVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(BottomSheetProductFilterVM product, CompoundButton.OnCheckedChangeListener listener){

        Spannable spannable = new SpannableString(product.getTitle());
        // The span runs from 0 to the full length, so the whole title takes the selected or the
        // regular font family.
        spannable.setSpan(new TypefaceSpan(product.getTitleFont()), 0, spannable.length(), 0);

        title.setText(spannable);

        icon.setVisibility(product.getIconVisiblity());
        icon.setImageResource(product.getIconResId());
        // When the count is zero or below, the view model returns an empty string, which leaves
        // the count blank.
        count.setText(product.getFilteredCount());

        // The old listener is removed before setChecked, so restoring the bound state on a
        // recycled row does not fire the previous row's listener and emit a false selection.
        radio.setOnCheckedChangeListener(null);
        radio.setChecked(product.isSelected());
        radio.setOnCheckedChangeListener(listener);
    }

    public static BottomSheetProductFilterVH create(ViewGroup parent) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
        return new BottomSheetProductFilterVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_filter_item, parent, false));
    }
}
