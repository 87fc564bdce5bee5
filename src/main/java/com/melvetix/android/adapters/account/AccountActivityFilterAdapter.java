/*
 * Shows each account activity filter as a button. Its text is the filter's title, and its selected
 * state mirrors the item's flag. Row views are reused, with the button cached in a holder kept in
 * the view's tag.
 */
package com.melvetix.android.adapters.account;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.melvetix.android.R;
import com.melvetix.android.models.account.AccountActivityFilterItem;

import java.util.List;

public class AccountActivityFilterAdapter extends ArrayAdapter<AccountActivityFilterItem> {
    private LayoutInflater mInflater;

    private static class ViewHolder {
        final Button button;

        public ViewHolder(View v) {
            button = (Button) v.findViewById(R.id.button);
        }
    }

    public AccountActivityFilterAdapter(Context context, List<AccountActivityFilterItem> items) {
        // Layout resource 0 is never used, because getView inflates its own row.
        super(context, 0, items);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View v, @NonNull ViewGroup parent) {
        final AccountActivityFilterItem item = getItem(position);
        ViewHolder holder;

        if (v == null) {
            v = mInflater.inflate(R.layout.list_item_account_activity_filter, parent, false);

            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.button.setText(item.getTitle());
        // Set on every bind, true or false, so a reused button never keeps the selected state of
        // the filter it showed before.
        holder.button.setSelected(item.isSelected());

        return v;
    }
}
