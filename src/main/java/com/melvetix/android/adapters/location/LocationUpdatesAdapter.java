/*
 * Lists a location's updates under sticky headers, one header per calendar day. getHeaderId folds
 * each item's date to local midnight so updates from the same day share a header; getHeaderView
 * labels that day relative to now, and getView shows each row's time. Every method reads the
 * item's date without a null check.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.location.LocationUpdateResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class LocationUpdatesAdapter extends ArrayAdapter<LocationUpdateResponse> implements StickyListHeadersAdapter {

	private LayoutInflater mInflater;

	public LocationUpdatesAdapter(Context context, List<? extends LocationUpdateResponse> items) {
        // The unchecked cast only widens the element type so any LocationUpdateResponse subtype
        // list can back the adapter.
        super(context, 0, (List<LocationUpdateResponse>) items);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		LocationUpdateResponse item = getItem(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_location_update, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

        // Today's updates show a relative span at the finest resolution (minResolution 0); older
        // ones show only the time of day, since their header already names the day.
        CharSequence date = DateUtils.isToday(item.getDate().getTime())
                ? DateUtils.getRelativeTimeSpanString(item.getDate().getTime(), System.currentTimeMillis(), 0)
                : DateUtils.formatDateTime(getContext(), item.getDate().getTime(), DateUtils.FORMAT_SHOW_TIME);

		holder.date.setText(date);
		holder.body.setText(item.getContent());

		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		LocationUpdateResponse item = getItem(position);

        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        // DAY_IN_MILLIS resolution gives day-level text such as yesterday or a number of days ago.
        // All items sharing a header id fall on the same day, so any of their positions yields the
        // same label.
        holder.text.setText(DateUtils.getRelativeTimeSpanString(item.getDate().getTime(), new Date().getTime(), DateUtils.DAY_IN_MILLIS));

        return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Uses the default time zone. Zeroing hour through millisecond turns 14:30 and 09:05 on
		// one day into the same midnight timestamp, hence one shared header.
		Calendar cal = Calendar.getInstance();
		cal.setTime(getItem(position).getDate());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime().getTime();
    }

	private static class ViewHolder {
		final TextView date;
		final TextView body;

		public ViewHolder(View view) {
            this.date = view.findViewById(R.id.activity_list_item_date);
            this.body = view.findViewById(R.id.activity_list_item_body);
		}
	}

	private static class HeaderViewHolder {
		final TextView text;

		public HeaderViewHolder(View view) {
			this.text = view.findViewById(R.id.list_item_title);
		}
	}
}
