/*
 * Renders each filter rule as a collapsible row: a header with the rule name and a count of
 * selected options, above an options list driven by a nested FilterRuleOptionsAdapter. Tapping the
 * header shows or hides the options and swaps the expand icon. Tapping an option flips its checked
 * state in both the view and its FacetItem, recounts the selections, and raises the changed flag,
 * which the owner reads with isChanged and resets with setChanged. A rule named "CATEGORY" lays
 * its options out horizontally without dividers, and every other rule lists them vertically with
 * dividers.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.models.FilterRule;
import com.linearlistview.LinearListView;

import java.util.List;

public class FilterRuleAdapter extends ArrayAdapter<FilterRule> {

    private LayoutInflater mInflater;
    /**
     * Set to true by any option tap and never cleared inside the adapter, so it stays true until
     * the owner calls setChanged(false).
     */
    private boolean changed = false;

    public FilterRuleAdapter(final Context context, final List<FilterRule> filterRules) {
        super(context, 0, filterRules);

        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull final ViewGroup parent) {
        final FilterRule item = getItem(position);
        final ViewHolder holder;

        // A new row gets a ViewHolder stored as its tag, and a recycled row reuses the holder from
        // its tag instead of looking up the views again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_filter_rule, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every bind. It decides from the current visibility, so a
        // GONE list is expanded and a VISIBLE one is collapsed.
        holder.header.setOnClickListener(view -> {
            setVisibility(holder, holder.options.getVisibility() == View.GONE);
        });

        holder.title.setText(item.getName());
        // The count is computed from the model's selected flags, not from the views, so it is
        // correct on a fresh bind.
        updateSelectedCount(item, holder.selected);

        // The options adapter wraps this rule's own option list, so option taps change the same
        // FacetItem objects that updateSelectedCount reads.
        final FilterRuleOptionsAdapter optionsAdapter = new FilterRuleOptionsAdapter(
                getContext(), (List) item.getOptions());

        // The comparison ignores case, so a rule named "Category" or "category" is also laid out
        // horizontally.
        final boolean isCategory = "CATEGORY".equalsIgnoreCase(item.getName());
        holder.options.setAdapter(optionsAdapter);
        holder.options.setOrientation(isCategory ? LinearListView.HORIZONTAL : LinearListView.VERTICAL);
        holder.options.setShowDividers(isCategory ? LinearListView.SHOW_DIVIDER_NONE : LinearListView.SHOW_DIVIDER_BEGINNING | LinearListView.SHOW_DIVIDER_MIDDLE);
        holder.options.setOnItemClickListener((linearListView, view, optionPosition, optionId) -> {
            // optionPosition indexes item.getOptions() directly, because the options adapter holds
            // that same list in the same order.
            final FacetItem facetItem = item.getOptions().get(optionPosition);

            changed = true;
            final CheckedTextView checkedTextView = ((CheckedTextView) view);
            // The new state is the opposite of what the view shows now. Writing it to both the
            // view and the FacetItem keeps a later rebind in agreement with the screen.
            final boolean selected = !checkedTextView.isChecked();

            checkedTextView.setChecked(selected);
            facetItem.setSelected(selected);
            updateSelectedCount(item, holder.selected);

            checkedTextView.invalidate();
        });

        // Each bind resets the expansion: the rule at position 0 starts expanded and every other
        // rule starts collapsed.
        setVisibility(holder, position == 0);

        return convertView;
    }

    private static class ViewHolder {
        final View header;
        final TextView title;
        final TextView selected;
        final ImageView expand;
        final LinearListView options;

        public ViewHolder(final View view) {
            header = view.findViewById(R.id.filter_rules_header);
            title = (TextView) view.findViewById(R.id.filter_rule_title);
            selected = (TextView) view.findViewById(R.id.filter_rule_selected_count);
            expand = (ImageView) view.findViewById(R.id.filter_rule_expand_collapse);
            options = (LinearListView) view.findViewById(R.id.filter_rule_options_list);
        }
    }

    /**
     * Shows or hides the options list and picks the matching icon: expand-less when the list is
     * visible, expand-more when it is hidden.
     */
    private void setVisibility(final ViewHolder holder, final boolean visible) {
        holder.options.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.expand.setImageDrawable(ResourcesCompat.getDrawable(
                getContext().getResources(),
                visible ? R.drawable.ic_expand_less_grey600_36dp : R.drawable.ic_expand_more_grey600_36dp, null));
    }

    /**
     * Counts the options whose getSelected is true and formats that number into the row. For
     * example, 2 selected out of 5 options puts 2 into filter_rule_count_selected.
     */
    private void updateSelectedCount(final FilterRule item, final TextView selectedView) {
        int selected = 0;
        for (final FacetItem f : item.getOptions()) {
            if (f.getSelected()) {
                selected++;
            }
        }
        selectedView.setText(getContext().getString(R.string.filter_rule_count_selected, selected));
    }

    /**
     * Reports whether any option was toggled since the flag was last cleared.
     */
    public boolean isChanged() {
        return changed;
    }

    public void setChanged(final boolean dataChanged) {
        changed = dataChanged;
    }
}
