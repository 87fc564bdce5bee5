/*
 * Renders one nearby-deal card in a list: a header naming the place, the deal image and title, and
 * a footer with the store's logo and name. setDeal stores the deal and location, logs impressions,
 * and wires the card to open the deal and the footer to open the store. setShowHeader toggles the
 * "see all" header, whose tap uses the location and type stored by the latest setDeal. getDeal
 * returns that same deal.
 */
package com.melvetix.android.vnext.views.holders.finder;

import java.util.Objects;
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
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.NearbyDeal;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.utils.LocationUtils;

/**
 * Handles rendering the DealCard on list screen
 */
public class NearbyDealViewHolder extends RecyclerView.ViewHolder {
    private static final int MAP_PADDING_DP = 16;

    @BindView(R.id.finder_home_deals_near_you_header)
    View header;
    @BindView(R.id.finder_home_deals_near_you_title)
    TextView title;
    @BindView(R.id.finder_home_deals_near_you_footer)
    View footer;
    @BindView(R.id.deal_near_you_image)
    ImageView mainImage;
    @BindView(R.id.deal_near_you_image_darkener)
    View imageDarkener;
    @BindView(R.id.deal_near_you_deal_header)
    TextView dealHeader;
    @BindView(R.id.deal_near_you_store_logo)
    ImageView storeLogo;
    @BindView(R.id.deal_near_you_store_name)
    TextView storeName;


    private final MelvetixAnalytics _analytics;
    private View root;
    private FinderHomeLogger finderHomeLogger = new FinderHomeLogger();
    /**
     * Kept from the last setDeal; the header's click handler reads userLocation and locationType
     * when it is tapped.
     */
    private NearbyDeal deal;
    private LatLng userLocation;
    private LocationType locationType;

    public NearbyDealViewHolder(MelvetixAnalytics melvetixAnalytics, View root){
        super(root);
        this._analytics = melvetixAnalytics;
        this.root = root;
        ButterKnife.bind(this, this.root);
    }

    /**
     * Both impressions are logged on every call, so a row that is rebound logs them again.
     */
    public void setDeal(NearbyDeal deal, final LatLng location, final boolean isUserLocation, final LocationType locationType){
        this.deal = deal;
        this.userLocation = location;
        this.locationType = locationType;
        _analytics.home.trackDealImpression(deal);
        _analytics.home.trackDealDispensaryImpression(deal);

        String cityState = LocationUtils.cityStateFromLocation(root.getContext(), location);
        // Uses the "you" wording when the location is the user's own or no city and state was
        // found; otherwise it names the city and state.
        title.setText(root.getResources().getString(R.string.finder_home_nearby_deals_near_you_header_prefix,
                isUserLocation || StringUtils.isBlank(cityState) ? root.getResources().getString(R.string.finder_home_you) : cityState));

        // Replaces any listener from an earlier bind; a tap tracks the click and opens the deal by
        // its id.
        root.setOnClickListener(view -> {
            _analytics.home.trackDealClick(deal);
            NavigationUtils.goToDealIdDetails(root.getContext(), deal.getDealId(), deal.getStoreName());
        });

        // set bottom of deal cell with dispensary info/link
        footer.setOnClickListener(view -> {
            _analytics.home.trackDealDispensaryClick(deal);
            NavigationUtils.goToLocation(root.getContext(), deal.getStoreSlug());
        });

        if(deal.getImageUrl() != null) {
            // Clears the previous bitmap first, so a recycled row does not show the old deal while
            // Glide loads the image at screen width by deal height.
            mainImage.setImageResource(0);
            GlideApp.with(root.getContext()).
                    load(ThumborModelBuilder.build(Objects.toString(deal.getImageUrl(), null))).
                    override(root.getResources().getDisplayMetrics().widthPixels,
                            (int)root.getResources().getDimension(R.dimen.deal_height)).
                    dontAnimate().
                    into(mainImage);
            imageDarkener.setVisibility(View.VISIBLE);
        } else {
            imageDarkener.setVisibility(View.GONE);
            // Cancels any pending load for this view so it cannot overwrite the placeholder set
            // next.
            GlideApp.with(root.getContext()).clear(mainImage);
            mainImage.setImageResource(R.drawable.no_deals_bg);
        }
        // Objects.toString with a null default above passes null through and otherwise passes the
        // URL's string form.
        dealHeader.setText(deal.getTitle());

        // Load Store Image
        GlideApp.with(root.getContext())
                .load(ThumborModelBuilder.build(Objects.toString(deal.getStoreLogoUrl(), null)))
                .override((int)root.getResources().getDimension(R.dimen.deal_logo_diameter),
                        (int)root.getResources().getDimension(R.dimen.deal_logo_diameter))
                .dontAnimate()
                .into(storeLogo);
        storeName.setText(deal.getStoreName());
    }

    /**
     * Showing the header logs an impression every time. Hiding it also removes its click listener,
     * so a hidden header on a recycled row cannot navigate.
     */
    public void setShowHeader(boolean showHeader){
        if(header != null) {
            if (showHeader) {
                header.setVisibility(View.VISIBLE);
                _analytics.home.trackSeeAllDealsImpression();
                header.setOnClickListener((View v) -> {
                    finderHomeLogger.logDealsNearYouTap();
                    _analytics.home.trackSeeAllDealsClick();
                    NavigationUtils.goToNearbyDeals(header.getContext(), userLocation, locationType);
                });
            } else {
                header.setVisibility(View.GONE);
                header.setOnClickListener(null);
            }
        }
    }

    /**
     * Null until setDeal has run.
     */
    public NearbyDeal getDeal() {
        return deal;
    }

}
