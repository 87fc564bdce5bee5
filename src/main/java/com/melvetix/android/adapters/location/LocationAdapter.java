/*
 * Binds dispensary results to list rows: getView reuses or inflates a row, picks a reference
 * location, and hands the work to the static bindViewHolder, which any caller holding a
 * LocationViewHolder can also use. bindViewHolder records an impression, loads logo, star and hero
 * images through Glide, fills name, tagline, rating, schedule and distance, and tints the hero
 * image by tier. The reference location is mLocation when a constructor or updateLocation set it;
 * otherwise the location service is asked again on every bind, so a newer fix applies at the next
 * redraw.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melvetix.android.R;
import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.api.response.location.LocationSearchResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.GlideRequest;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.ObjectsUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.DaySchedule;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

import java.text.NumberFormat;
import java.util.List;

public class LocationAdapter extends ArrayAdapter<LocationResponse> {

	private final MelvetixAnalytics _analytics;

	private LayoutInflater mInflater;
	private LocationService mLocationService;
	/**
	 * Null unless a location-taking constructor or updateLocation set it; while null, getView
	 * falls back to the service's GPS fix and then its stored location.
	 */
	private Location mLocation;

	public LocationAdapter(Context context, List<? extends LocationResponse> items, double latitude, double longitude) {
		this(context, items);
		// Only the coordinates are used for the distance; the provider string is just a label the
		// Location constructor requires.
		mLocation = new Location("dummyprovider");
		mLocation.setLatitude(latitude);
		mLocation.setLongitude(longitude);
	}

	public LocationAdapter(Context context, List<? extends LocationResponse> items, Location location) {
		this(context, items);
		mLocation = location;
	}

	public LocationAdapter(Context context, List<? extends LocationResponse> items) {
		// The unchecked cast only widens the element type so a list of any LocationResponse
		// subtype can back the adapter, which reads items as LocationResponse.
		super(context, 0, (List<LocationResponse>) items);
		_analytics = MelvetixAnalytics.getInstance(context);
		mInflater = LayoutInflater.from(context);
		// The service is fetched once, but its locations are read afresh in each getView.
		mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		LocationResponse item = getItem(position);

		LocationViewHolder holder;
		// Holder-in-tag pattern: only a freshly inflated row pays for the findViewById lookups; a
		// recycled row reuses its holder.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_location, parent, false);
			holder = new LocationViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (LocationViewHolder) convertView.getTag();
		}

		// Prefer the given location, then the current GPS location, then the service's location.
		Location location = ObjectsUtils.firstNonNull(mLocation, mLocationService.getCurrentGpsLocation(), mLocationService.getLocation());
		bindViewHolder(getContext(), _analytics, item, holder, location);

		return convertView;
	}

	/**
	 * Runs on every bind, including rebinding recycled rows while scrolling, so each call records
	 * an impression, premium or plain. Every view touched here is set in both branches of each
	 * choice, so a recycled row never keeps the previous item's state.
	 */
	public static void bindViewHolder(Context context, MelvetixAnalytics analytics, LocationResponse location, LocationViewHolder holder, Location relative) {
		boolean isLp = location.getCanadaLP();
        if (location.isPremiumLocation()) {
            analytics.finder.trackListDispensaryPlatImpression(location);
        }
        else {
            analytics.finder.trackListDispensaryImpression(location);
        }

		GlideApp.with(context)
				.load(ThumborModelBuilder.build(location.getLogoImageUri()))
				.placeholder(R.drawable.ic_placeholder_circle_icon_dispensary)
				.transforms(new RoundedCorners(12), new FitCenter())
				.into(holder.logoImageView);

		GlideApp.with(context)
				.load(ThumborModelBuilder.build(location.getStarImage()))
				.override(context.getResources().getDimensionPixelSize(R.dimen.rating_bar_width), context.getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
				.into(holder.starImageView);

		// Names may contain HTML markup or entities, which Html.fromHtml renders; a null name
		// becomes empty text.
		holder.titleTextView.setText(location.getName() != null ? Html.fromHtml(location.getName()) : "");

		holder.taglineTextView.setVisibility(StringUtils.isNotBlank(location.getTagLine()) ? View.VISIBLE : View.GONE);
		// The text is cleared when hidden as well, so a recycled row holds no stale tagline.
		holder.taglineTextView.setText(holder.taglineTextView.getVisibility() == View.VISIBLE ? location.getTagLine() : "");

		// The count picks the plural form and also fills the placeholder, e.g. 1 selects the
		// singular resource text.
		String subTitle = context.getResources().getQuantityString(R.plurals.reviews_count, location.getReviewCount(), location.getReviewCount());
		NumberFormat format = NumberFormat.getInstance();
		// At most one decimal, with the default locale's separator: a rating of 4.37 shows as 4.4.
		format.setMaximumFractionDigits(1);

		// Ratings of zero or below are left out. Example: rating 4.37 gives "4.4 " followed by
		// whatever FormatUtils.coalesce picks from the response's subtitle and the review-count
		// string.
		String reviewString = ((location.getRating().floatValue() > 0) ? format.format(location.getRating()) + " " : "") + FormatUtils.coalesce(location.getSubTitle(), subTitle);
		holder.reviewTextView.setText(reviewString);

		// SCHEDULE
		if (location.getSchedule() != null && !location.getSchedule().isAllClosed()) {
			// getMostRelevantLineIndex chooses which day row of the schedule is treated as today.
			DaySchedule today = location.getSchedule().getDay(location.getSchedule().getMostRelevantLineIndex());
			// A missing day reads as closed, as in WeekSchedule.
			if (today == null) today = new DaySchedule();
			// The label is only visible when the day is open or opening soon, but its text is set
			// either way.
			holder.openNowTextView.setVisibility((today.isOpenNow() || today.isOpeningSoon()) ? View.VISIBLE : View.GONE);
			holder.openNowTextView.setText(today.getOpenStateString(context.getResources()));
			holder.hoursTextView.setText(location.getSchedule().getTodaysHours(context.getResources()));
			// Blank hours for the day hide the view rather than leaving an empty line.
			holder.hoursTextView.setVisibility(StringUtils.isNotBlank(location.getSchedule().getTodaysHours(context.getResources())) ? View.VISIBLE : View.GONE);
		}
		else {
			// No schedule, or one closed every day, hides both views so a recycled row shows no
			// old hours.
			holder.openNowTextView.setVisibility(View.GONE);
			holder.hoursTextView.setVisibility(View.GONE);
		}

		holder.distanceTextView.setVisibility(View.VISIBLE);
		// Licensed producers show a fixed label where other rows show their distance from
		// relative.
		holder.distanceTextView.setText(isLp ? context.getString(R.string.licensed_producer) : FormatUtils.formatDistance(context, location, relative));

		LocationSearchResponse locationSearchResponse = location instanceof LocationSearchResponse ? (LocationSearchResponse) location : null;
		// Items that are not search results fall back to tier 300.
		Integer tier = locationSearchResponse != null ? locationSearchResponse.getTier() : 300;
		// The ad marker and hero image appear only for search results with a non-empty premium
		// rank.
		boolean adMarkerVisible = locationSearchResponse != null && locationSearchResponse.getPremiumRank() != null && locationSearchResponse.getPremiumRank().length() > 0;
		int color;
		// default shares the 900 branch, so any tier other than 400, 300 or 200 gets the same
		// colour as 900.
		switch (tier) {
			default:
			case 900:
				color = Color.parseColor("#FFFFFF");
				break;
			case 400:
				color = Color.parseColor("#FFFFFF");
				break;
			case 300:
				color = Color.parseColor("#EDF0E9");
				break;
			case 200:
				color = Color.parseColor("#D3D9CD");
				break;
		}

		if (adMarkerVisible) {
			holder.adImageView.setVisibility(View.VISIBLE);
			GlideApp.with(context)
					.load(ThumborModelBuilder.build(location.getHeroImageUri()))
					.centerCrop()
					.into(holder.heroImageView);
		}
		else {
			// INVISIBLE keeps the marker's space in the layout. Clearing the Glide request stops a
			// pending load for the previous item from landing in this recycled row.
			holder.adImageView.setVisibility(View.INVISIBLE);
			GlideApp.with(context).clear(holder.heroImageView);
			holder.heroImageView.setImageBitmap(null);
		}
		// Set in both branches: it shows behind the cropped hero image, or alone when there is
		// none.
		holder.heroImageView.setBackgroundColor(color);
	}

	/**
	 * Only stores the location; rows already drawn keep their old distance until they are bound
	 * again, e.g. after notifyDataSetChanged.
	 */
	public void updateLocation(Location location) {
		mLocation = location;
	}

	/**
	 * Extends RecyclerView.ViewHolder so bindViewHolder can serve a RecyclerView too; getView uses
	 * it as a plain tag object.
	 */
	public static class LocationViewHolder extends RecyclerView.ViewHolder {
		final TextView titleTextView;
		final TextView taglineTextView;
        final TextView subTitleTextView;
		final ImageView starImageView;
		final TextView reviewTextView;
		final TextView openNowTextView;
		final TextView hoursTextView;
		final TextView distanceTextView;
		final ImageView heroImageView;
		final ImageView logoImageView;
		final ImageView adImageView;

		public LocationViewHolder(View view) {
			super(view);
			this.titleTextView = view.findViewById(R.id.location_list_item_title);
			this.taglineTextView = view.findViewById(R.id.location_list_item_tagline);
            this.subTitleTextView = view.findViewById(R.id.location_list_item_sub_title);
			this.starImageView = view.findViewById(R.id.location_list_item_star_image);
			this.reviewTextView = view.findViewById(R.id.location_list_item_rating);
			this.openNowTextView = view.findViewById(R.id.location_list_item_open_now);
			this.hoursTextView = view.findViewById(R.id.location_list_item_hours);
			this.distanceTextView = view.findViewById(R.id.location_list_item_distance);
			this.heroImageView = view.findViewById(R.id.location_list_item_hero_image);
			this.logoImageView = view.findViewById(R.id.location_list_item_logo);
			this.adImageView = view.findViewById(R.id.ad_marker_image);
		}
	}
}
