/*
 * Serves deal cards to a store's view pager; RecyclingPagerAdapter passes back earlier views to
 * reuse. Each card shows a deal's title and details. A tap on any card opens the store's full deal
 * list, using the slug and name given at construction, and records a view event for that card's
 * deal.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.RecyclingPagerAdapter;
import com.melvetix.android.api.response.location.LocationDealResponse;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

import java.util.List;

public class LocationDealsPagerAdapter extends RecyclingPagerAdapter {
	private final MelvetixAnalytics mAnalytics;
	private final LayoutInflater mInflater;
	private final List<LocationDealResponse> mItems;
    private final String mSlug;
	private final String mName;
	private Context mContext;

	public LocationDealsPagerAdapter(Context context, MelvetixAnalytics analytics, List<LocationDealResponse> itemList, String slug, String name) {
		this.mAnalytics = analytics;
		this.mInflater = LayoutInflater.from(context);
		this.mItems = itemList;
        this.mSlug = slug;
		this.mName = name;
		this.mContext = context;
	}

	@Override
	public float getPageWidth(int position) {
		// One deal fills the page. With two or more, each page takes 95% of the width so the next
		// card peeks in, e.g. 3 deals give 0.95.
		return this.mItems.size() <= 1 ? 1.0f : 0.95f;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		final LocationDealResponse item = this.mItems.get(position);

		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_location_deal_card, container, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(item.getTitle());
		holder.description.setText(item.getDetails());
		// A new listener is set on every bind so a recycled view captures its current item rather
		// than the one it first showed.
		convertView.setOnClickListener(view -> {
		    if (item != null) {
                // Navigation uses the store's slug and name, not the deal, so every card opens the
                // same store screen.
                NavigationUtils.goToStoreDeals(mContext, mSlug, mName);
                mAnalytics.dispensary.trackViewDeal(item);
            }
        });

		return convertView;
	}

	@Override
	public int getCount() {
		// Reads the constructor's list directly, so the page count follows that list's current
		// size.
		return this.mItems.size();
	}

	private static class ViewHolder {
		final TextView title;
		final TextView description;

		public ViewHolder(View view) {
			this.title = view.findViewById(R.id.location_deal_title);
			this.description = view.findViewById(R.id.location_deal_description);
		}
	}
}
