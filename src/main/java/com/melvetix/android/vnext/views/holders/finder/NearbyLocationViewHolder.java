/*
 * Binds one nearby-location row. bindItem records an impression, wires a click handler, fills the
 * name, distance and pickup views, and loads the logo. The constructor's ButterKnife.bind must run
 * before bindItem, because every view field that bindItem touches is filled by that binding.
 * Premium locations go to the plat-variant analytics calls and all others to the plain ones, for
 * both impressions and clicks. The logger gets the slug either way.
 */
package com.melvetix.android.vnext.views.holders.finder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.api.models.finder.NearestLocation;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.utils.LocationUtils;

public class NearbyLocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.location_logo) ImageView logo;
    @BindView(R.id.location_name) TextView name;
    @BindView(R.id.location_distance) TextView distance;
    @BindView(R.id.pickup_banner) View pickupBanner;
    @BindView(R.id.pickup_icon) View pickupIcon;

    private FinderHomeLogger finderHomeLogger = new FinderHomeLogger();
    private View root;
    private NearestLocation location;
    private final MelvetixAnalytics _analytics;

    public NearbyLocationViewHolder(MelvetixAnalytics analytics, View view) {
        super(view);
        _analytics = analytics;
        root = view;
        ButterKnife.bind(this, root);
    }

    /**
     * Called on each bind of a recycled row, so impressions are tracked once per bind rather than
     * once per location, and the click listener set below replaces the one from the previous item.
     */
    public void bindItem(NearestLocation location, LatLng userLocation, LatLng defaultLocation) {
        this.location = location;

        if (location.isPremium()) {
            _analytics.home.trackNearYouPlatImpression(location);
        } else {
            _analytics.home.trackNearYouImpression(location);
        }
        finderHomeLogger.logFeaturedNearYouDispensaryImpression(this.location.getSlug());

        root.setOnClickListener((v) -> {
            if (location.isPremium()) {
                _analytics.home.trackNearYouPlatClick(location);
            } else {
                _analytics.home.trackNearYouClick(location);
            }
            finderHomeLogger.logFeaturedNearYouDispensaryTap(this.location.getSlug());
            NavigationUtils.goToLocation(root.getContext(), location.getSlug());
        });

        name.setText(location.getName());

        // Distance runs from defaultLocation to the location's coordinates. A NaN result, or any
        // delivery-only location, hides the distance view.
        LatLng locPoint = new LatLng(location.getLatitude(), location.getLongitude());
        double userDistance = LocationUtils.distanceInMiles(defaultLocation, locPoint);

        int showDistnaceDelivery = (Double.isNaN(userDistance) || location.isDeliveryOnly()) ? View.GONE : View.VISIBLE;
        // The label is built even when the view ends up hidden, so a NaN distance is still
        // formatted but never shown.
        String distanceLabel = distance.getContext().getResources().getString(R.string.finder_home_nearby_locations_distance, userDistance);
        distance.setText(distanceLabel);
        distance.setVisibility(showDistnaceDelivery);

        // Banner and icon are set in both branches so a recycled row never keeps the pickup state
        // of an earlier item.
        if(location.isHasReservationsEnabled()) {
            pickupBanner.setVisibility(View.VISIBLE);
            pickupIcon.setVisibility(View.VISIBLE);
        } else {
            pickupBanner.setVisibility(View.GONE);
            pickupIcon.setVisibility(View.GONE);
        }

        // The logo is requested at location_logo_diameter pixels in both dimensions. Animation is
        // off, so recycled rows swap images without a transition.
        GlideApp.with(root.getContext()).load(ThumborModelBuilder.build(location.getLogoImage()))
                .override((int) root.getResources().getDimension(R.dimen.location_logo_diameter), (int) root.getResources().getDimension(R.dimen.location_logo_diameter))
                .dontAnimate()
                .into(logo);
    }
}
