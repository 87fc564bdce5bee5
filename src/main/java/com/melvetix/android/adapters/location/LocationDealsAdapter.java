/*
 * Fills deal rows, one per LocationDealResponse, with a circular avatar, the title, the trimmed
 * details and, when present, the location name. Rows reuse views through a holder kept in the
 * view's tag.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.response.location.LocationDealResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.List;

public class LocationDealsAdapter extends ArrayAdapter<LocationDealResponse> {

	private LayoutInflater mInflater;

	public LocationDealsAdapter(Context context, List<LocationDealResponse> items) {
		super(context, 0, items);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		LocationDealResponse item = getItem(position);

		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.list_item_location_deal, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The avatar view is hidden when null, yet the Glide load below still runs, so it replaces
		// this view's previous request and a recycled row does not keep another deal's image.
		holder.image.setVisibility(item.getAvatar() == null ? View.GONE : View.VISIBLE);
		GlideApp.with(getContext())
				.load(ThumborModelBuilder.build(item.getAvatar()))
				.placeholder(R.drawable.ic_placeholder_circle_icon_dispensary)
				.error(R.drawable.ic_placeholder_circle_icon_dispensary)
				.transforms(new CenterCrop(), new CircleCrop())
				.into(holder.image);

		holder.title.setText(item.getTitle());
		// Null details become empty text; trim removes surrounding whitespace and blank lines.
		holder.description.setText(item.getDetails() != null ? item.getDetails().trim() : "");

        // TextUtils.isEmpty treats null and "" alike, so both hide the line; setting visibility in
        // both branches keeps recycled rows consistent.
        if (!TextUtils.isEmpty(item.getLocationName())) {
            holder.locationName.setVisibility(View.VISIBLE);
            holder.locationName.setText(item.getLocationName());
        }
        else {
            holder.locationName.setVisibility(View.GONE);
        }

		return convertView;
	}

	private static class ViewHolder {
		final TextView title;
		final TextView description;
		final TextView locationName;
		final ImageView image;

		public ViewHolder(View view) {
			this.title = view.findViewById(R.id.location_deal_title);
			this.description = view.findViewById(R.id.location_deal_description);
			this.locationName = view.findViewById(R.id.location_deal_location_name);
			this.image = view.findViewById(R.id.location_deal_avatar);
		}
	}
}
