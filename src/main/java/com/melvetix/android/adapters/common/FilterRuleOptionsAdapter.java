/*
 * Binds each FacetItem to a CheckedTextView that shows the item's display name and its selected
 * state. A tag id of indica, hybrid, sativa or edible, matched without regard to case, gives the
 * option its own background and text color. Such options are styled as content-width chips with no
 * check mark. Any other tag gets a full-width row with a check mark and the primary text color.
 * Styling is applied on every bind because rows are recycled and may still carry the styling of
 * the item shown before.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.common.FacetItem;

import java.util.List;

public class FilterRuleOptionsAdapter extends ArrayAdapter<FacetItem> {
    private final LayoutInflater mInflater;

    public FilterRuleOptionsAdapter(Context context, List<FacetItem> facets) {
        super(context, 0, facets);

        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull final ViewGroup parent) {
        FacetItem item = getItem(position);
        final ViewHolder holder;
        // A new row gets a ViewHolder stored as its tag, and a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_filter_option, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(item.getDisplayName());
        // The checked state comes from the model each time, so a recycled row never keeps the
        // previous item's check.
        holder.text.setChecked(item.getSelected());

        // Every branch sets the width, margins, background, check mark and color together. This
        // overwrites whatever a recycled view was styled with.
        if ("indica".equalsIgnoreCase(item.getTagId())) {
            applyBackground(holder.text, R.drawable.btn_indica, R.color.btn_indica_text);
        } else if ("hybrid".equalsIgnoreCase(item.getTagId())) {
            applyBackground(holder.text, R.drawable.btn_hybrid, R.color.btn_hybrid_text);
        } else if ("sativa".equalsIgnoreCase(item.getTagId())) {
            applyBackground(holder.text, R.drawable.btn_sativa, R.color.btn_sativa_text);
        } else if ("edible".equalsIgnoreCase(item.getTagId())) {
            applyBackground(holder.text, R.drawable.btn_edible, R.color.btn_edible_text);
        } else {
            applyBackground(holder.text, null, R.color.primary_text_color);
        }

        return convertView;
    }

    /**
     * A null backgroundId marks a plain option. The cast requires the parent layout to hand out
     * MarginLayoutParams.
     */
    private void applyBackground(final CheckedTextView textView, final Integer backgroundId, final Integer textColorId) {
        // Options with a background wrap their content; the others fill the width and show a check mark.
        final boolean isCategory = backgroundId != null;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        layoutParams.width = isCategory ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        // The arguments are left, top, right and bottom. Chips get a margin_xsmall left margin and
        // a margin_large bottom margin, and plain rows get no margins.
        layoutParams.setMargins(isCategory ? getContext().getResources().getDimensionPixelSize(R.dimen.margin_xsmall) : 0, 0, 0, isCategory ? getContext().getResources().getDimensionPixelSize(R.dimen.margin_large) : 0);
        // The modified params are assigned back so that the new width and margins are applied.
        textView.setLayoutParams(layoutParams);

        if (isCategory) {
            textView.setBackgroundResource(backgroundId);
            textView.setCheckMarkDrawable(null);
        } else {
            // Clears any chip background left on a recycled view before the check mark is added.
            textView.setBackground(null);
            textView.setCheckMarkDrawable(R.drawable.ic_label_check_dark);
        }

        // A color state list lets the text color follow view states such as checked, not just a
        // single fixed color.
        textView.setTextColor(ContextCompat.getColorStateList(getContext(), textColorId));
    }

    private static class ViewHolder {
        final CheckedTextView text;

        public ViewHolder(final View view) {
            // The option layout must contain a CheckedTextView with the platform id text1.
            text = (CheckedTextView) view.findViewById(android.R.id.text1);
        }
    }
}
