/*
 * Adapts about-menu items for a sticky-header list. Each row is the platform's one-line text item,
 * showing the item's title and an optional start icon. getHeaderId and getHeaderView both key on
 * the item's category string resource, so adjacent rows with the same category share one header
 * that shows that category's text.
 */
package com.melvetix.android.adapters.help;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.models.AboutListItem;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The about menu's rows (title, with its icon when it has one) under a header for each category; rows of one
 * category sit together in the list.
 */
public class AboutListAdapter extends ArrayAdapter<AboutListItem> implements StickyListHeadersAdapter {

    /**
     * Kept from construction so header views can be inflated without looking up the inflater each
     * time.
     */
    private final LayoutInflater inflater;

    public AboutListAdapter(Context context, List<AboutListItem> items) {
        // simple_list_item_1 has a TextView as its root, which is what lets getView cast the row.
        super(context, android.R.layout.simple_list_item_1, items);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        AboutListItem item = getItem(position);
        view.setText(item.getTitle());
        // An icon resource of zero or less becomes 0, which clears the start drawable. The start
        // side flips to the right in right-to-left layouts.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes() > 0 ? item.getIconRes() : 0, 0, 0, 0);
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are recycled, so a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_header, parent, false);
        }
        TextView title = convertView.findViewById(R.id.list_item_title);
        title.setText(getItem(position).getCategoryRes());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The category string resource id is the header id. For example, two rows with the same
        // category resource get one header; a different resource between them starts a new header.
        return getItem(position).getCategoryRes();
    }
}
