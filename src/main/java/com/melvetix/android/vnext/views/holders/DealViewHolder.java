/*
 * RecyclerView row that shows one deal: a location header, a large image or a fallback background,
 * the deal title, and the store's logo and name. The constructor binds the child views through
 * ButterKnife, and setDeal must run before getDeal returns a deal. Each call to setDeal rewrites
 * every bound view and replaces the row's click handler, so a recycled holder shows only the
 * newest deal. Images are loaded with GlideApp from URLs passed through ThumborModelBuilder.
 */
package com.melvetix.android.vnext.views.holders;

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
import com.melvetix.android.vnext.api.models.Deal;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.utils.LocationUtils;

public class DealViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.finder_home_deals_near_you_header) View header;
    @BindView(R.id.finder_home_deals_near_you_title) TextView title;
    @BindView(R.id.finder_home_deals_near_you_footer) View footer;
    @BindView(R.id.deal_near_you_image) ImageView mainImage;
    @BindView(R.id.deal_near_you_image_darkener) View imageDarkener;
    @BindView(R.id.deal_near_you_deal_header) TextView dealHeader;
    @BindView(R.id.deal_near_you_store_logo) ImageView storeLogo;
    @BindView(R.id.deal_near_you_store_name) TextView storeName;

    // ***************************************************************************************************
    // PRIVATE MEMBERS
    // ***************************************************************************************************
    private View root;
    /**
     * The last deal given to setDeal, returned by getDeal; null until the first call.
     */
    private Deal deal;
    private LocationType locationType;
    private LatLng userLocation;
    /**
     * Analytics service supplied to the constructor; fixed for the holder's lifetime.
     */
    private final MelvetixAnalytics _analytics;

    // ***************************************************************************************************
    // OPTIONS
    // ***************************************************************************************************
    private static final int MAP_PADDING_DP = 16;

    // ***************************************************************************************************
    // CONSTRUCTORS
    // ***************************************************************************************************
    public DealViewHolder(MelvetixAnalytics analytics, View itemView) {
        super(itemView);

        _analytics = analytics;
        root = itemView;
        // Fills the @BindView fields through DealViewHolder_ViewBinding, which assigns them
        // directly and throws if any id is missing from itemView; the fields are usable only after
        // this line.
        ButterKnife.bind(this, root);
    }

    /**
     * Binds deal data to the row. When isYou is true, or the city/state looked up for userLocation
     * is blank, the header uses the "you" string instead of the place name. A null image URL
     * selects the no-deals look: the darkener is hidden and a fixed background drawable is shown.
     */
    public void setDeal(final Deal deal, final LatLng userLocation, boolean isYou, LocationType locationType) {
        // save the deal data for further use
        this.deal = deal;
        this.userLocation = userLocation;
        this.locationType = locationType;

        // hide header/footer by default
        footer.setVisibility(View.GONE);
        header.setVisibility(View.GONE);

        // get the city/state of the user's location
        String cityState = LocationUtils.cityStateFromLocation(root.getContext(), userLocation);

        // update the header to show the location
        title.setText(root.getResources().getString(R.string.finder_home_nearby_deals_near_you_header_prefix, isYou || StringUtils.isBlank(cityState) ? root.getResources().getString(R.string.finder_home_you) : cityState));
        // The lambda captures the deal argument, so a later setDeal on the same recycled holder
        // replaces both the listener and the deal it opens.
        root.setOnClickListener((ev) -> {
            // go to the deal details
            NavigationUtils.goToDealIdDetails(root.getContext(), deal.getDealId(), deal.getStoreName());
        });

        // load the main content image initially unless its null which means the "no deals" version
        if (deal.getImageUrl() != null) {
            // Clears the previous row's image so it does not show while the new request loads.
            mainImage.setImageResource(0);
            // Decodes at full screen width by the deal_height dimension, which is cast from float
            // pixels to int.
            GlideApp.with(root.getContext())
                    .load(ThumborModelBuilder.build(Objects.toString(deal.getImageUrl(), null)))
                    .override(root.getResources().getDisplayMetrics().widthPixels, (int) root.getResources().getDimension(R.dimen.deal_height))
                    .dontAnimate()
                    .into(mainImage);
            imageDarkener.setVisibility(View.VISIBLE);
        } else {
            imageDarkener.setVisibility(View.GONE);
            // Cancels any pending Glide request for this view first, so an earlier load cannot
            // finish later and cover the fallback drawable.
            GlideApp.with(root.getContext()).clear(mainImage);
            mainImage.setImageResource(R.drawable.no_deals_bg);
        }
        dealHeader.setText(deal.getTitle());

        // load the store logo/name
        GlideApp.with(root.getContext())
                .load(ThumborModelBuilder.build(Objects.toString(deal.getStoreLogoUrl(), null)))
                .override((int) root.getResources().getDimension(R.dimen.deal_logo_diameter), (int) root.getResources().getDimension(R.dimen.deal_logo_diameter))
                .dontAnimate()
                .into(storeLogo);
        storeName.setText(deal.getStoreName());
    }

    public Deal getDeal() {
        return deal;
    }
}
