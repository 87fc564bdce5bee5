/*
 * Serves update cards to a view pager, reusing views handed back by RecyclingPagerAdapter. Each
 * page shows an update's content and its date relative to now, and the constructor's list is read
 * directly, so the page count follows its size.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.RecyclingPagerAdapter;
import com.melvetix.android.api.response.location.LocationFeedResponse;

import java.util.List;

public class LocationUpdatesPagerAdapter extends RecyclingPagerAdapter {
    private final LayoutInflater mInflater;
    private final List<LocationFeedResponse> mItems;

    public LocationUpdatesPagerAdapter(Context context, List<LocationFeedResponse> itemList) {
        this.mInflater = LayoutInflater.from(context);
        this.mItems = itemList;
    }

    @Override
    public float getPageWidth(int position) {
        // A single update fills the page; with two or more each page takes 95% of the width so the
        // next card peeks in.
        return this.mItems.size() <= 1 ? 1.0f : 0.95f;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final LocationFeedResponse item = this.mItems.get(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_location_update_card, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }

        // This overload measures the span against the current time and takes its text resources
        // from the TextView's own context.
        holder.date.setText(DateUtils.getRelativeTimeSpanString(holder.date.getContext(), item.getDate().getTime()));
        holder.body.setText(item.getContent());

        return convertView;
    }

    @Override
    public int getCount() { return this.mItems.size(); }

    private static class ViewHolder {
        final TextView date;
        final TextView body;

        public ViewHolder(View view) {
            this.date = view.findViewById(R.id.activity_list_item_date);
            this.body = view.findViewById(R.id.activity_list_item_body);
        }
    }
}
