/*
 * Shows one deal and the store offering it. The arguments carry a deal id, and onResume calls
 * doLoad, which asks the DealDetailsPresenter for that id and shows the loading panel. Results
 * come back through the DealDetailsView callbacks setDealDetails and showLoadError. setDealDetails
 * fills the banner, the deal text, the store block, the hours and the list of the store's deals,
 * and keeps the Deal and Store so the address, phone and full-store click handlers can use them.
 * onCreate fetches the API and location service before onCreateView builds the presenter and
 * adapter from them.
 */
package com.melvetix.android.vnext.fragments;

import java.util.Objects;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.DeprecationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.ObjectsUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.adapters.DealAdapter;
import com.melvetix.android.vnext.api.models.Deal;
import com.melvetix.android.vnext.api.models.Store;
import com.melvetix.android.vnext.fragments.base.NextBaseFragment;
import com.melvetix.android.vnext.interfaces.Presenter;
import com.melvetix.android.vnext.interfaces.views.DealDetailsView;
import com.melvetix.android.vnext.presenters.DealDetailsPresenter;
import com.melvetix.android.vnext.support.utils.LocationUtils;

public class DealDetailsFragment extends NextBaseFragment implements DealDetailsView {

    /**
     * Bundle key under which newInstance(String) stores the deal id and onViewCreated reads it
     * back.
     */
    private static final String DEAL_ID_EXTRA = "extra_deal_id";

    @BindView(R.id.loading_panel) View loadingPanel;
    @BindView(R.id.error_panel) View errorPanel;

    @BindView(R.id.deal_details_banner_image)  ImageView bannerImage;
    @BindView(R.id.deal_details_title)         TextView titleText;
    @BindView(R.id.deal_details_details)       TextView detailText;
    @BindView(R.id.deal_details_end_date)        TextView endDate;
    @BindView(R.id.deal_details_fineprint)     TextView finePrint;

    @BindView(R.id.deal_details_store_logo) ImageView storeLogo;
    @BindView(R.id.deal_details_store_name) TextView storeName;
    @BindView(R.id.deal_details_store_tagline) TextView storeTagline;
    @BindView(R.id.deal_details_store_rating)  RatingBar storeRating;
    @BindView(R.id.deal_details_store_review_count) TextView storeReviewCount;

    @BindView(R.id.deal_details_location_icon) View storeAddressIcon;
    @BindView(R.id.deal_details_store_address) TextView storeAddress;
    @BindView(R.id.deal_details_store_distance) TextView storeDistance;
    @BindView(R.id.deal_details_phone_icon)    View storePhoneIcon;
    @BindView(R.id.deal_details_store_phone)   TextView storePhoneNumber;

    @BindView(R.id.deal_details_store_hours) TextView storeHours;
    @BindView(R.id.deal_details_store_schedule_day_stack) TextView storeDayStack;
    @BindView(R.id.deal_details_store_schedule_hours_stack) TextView storeSchedule;

    @BindView(R.id.deal_details_disclaimer) TextView dealDisclaimer;
    @BindView(R.id.nearby_deals_deal_recycler) RecyclerView dealsRecycler;

    /**
     * Created anew in each onCreateView with the API fetched in onCreate, so it is null before the
     * first view exists.
     */
    private DealDetailsPresenter presenter;

    private MelvetixVnextApi melvetixVnextApi;
    private LocationService locationService;
    private DealAdapter adapter;
    /**
     * Stored in onAttach and returned by getContext; null until the fragment is attached.
     */
    private Context context;

    /**
     * Read from the arguments in onViewCreated; it stays null without arguments, and doLoad then
     * sends no request.
     */
    private String dealId;
    /**
     * Deal and store last passed to setDealDetails; the click handlers read them, so they are null
     * until the first successful load.
     */
    private Deal deal;
    private Store store;

    /**
     * Creates a fragment with no arguments, so no deal id is set and doLoad never calls the
     * presenter.
     */
    public static DealDetailsFragment newInstance() {
        return new DealDetailsFragment();
    }

    /**
     * Packs the deal id into the fragment arguments, where onViewCreated finds it; arguments are
     * kept when Android re-creates the fragment, unlike constructor parameters.
     */
    public static DealDetailsFragment newInstance(final String dealId) {
        DealDetailsFragment fragment = new DealDetailsFragment();
        Bundle args = new Bundle();
        args.putString(DEAL_ID_EXTRA, dealId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter<DealDetailsView> getPresenter() {
        return presenter;
    }

    /**
     * Returns the context stored in onAttach; the click handlers test it for null before using it.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services come from the application singleton here, before onCreateView needs the
        // API to build the presenter.
        melvetixVnextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
        locationService = MelvetixApplication.getInstance().getLegacyLocationService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound views such as dealsRecycler must exist once super.onCreateView returns, because
        // they are used right below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        presenter = new DealDetailsPresenter(melvetixVnextApi);

        adapter = new DealAdapter(_analytics);
        dealsRecycler.setAdapter(adapter);

        // The disclaimer string resource holds HTML; converting it and setting LinkMovementMethod
        // makes its links clickable.
        dealDisclaimer.setText(DeprecationUtils.convertFromHtml(getString(R.string.deal_details_disclaimer)));
        dealDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            dealId = getArguments().getString(DEAL_ID_EXTRA, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the deal; null stands in
        // for the click sender.
        doLoad(null);
    }

    /**
     * Serves both the retry button and onResume. A blank dealId skips the request, and showLoading
     * runs in either case.
     */
    @OnClick(R.id.retry_btn)
    public void doLoad(View sender) {
        if (StringUtils.isNotBlank(dealId)) {
            presenter.getDealDetails(dealId);
        }
        showLoading();
    }

    /**
     * The loading and error panels are never both visible; showLoadError and setDealDetails set
     * the other combinations.
     */
    @Override
    public void showLoading() {
        loadingPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
    }

    @Override
    public void showLoadError() {
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Every optional part follows one pattern: set the text or image when the data is present,
     * otherwise set the related views to GONE so the layout collapses around them.
     */
    @Override
    public void setDealDetails(Deal deal, Store store) {
        this.deal = deal;
        this.store = store;

        // Objects.toString turns the URL object into the String that ThumborModelBuilder takes;
        // the null check means its null default is not reached. dontAnimate makes Glide show the
        // image without a fade.
        if (deal.getImageUrl() != null) {
            GlideApp.with(getActivity())
                    .load(ThumborModelBuilder.build(Objects.toString(deal.getImageUrl(), null)))
                    .dontAnimate()
                    .into(bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }


        titleText.setText(deal.getTitle());
        detailText.setText(deal.getDetails());

        // A blank end date hides the field; otherwise the date is formatted into the expires_on
        // string.
        if (StringUtils.isNotBlank(deal.getEndDateString())) {
            endDate.setText(getString(R.string.expires_on, deal.getEndDateString()));
        } else {
            endDate.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(deal.getFinePrint())) {
            finePrint.setText(deal.getFinePrint());
        } else {
            finePrint.setVisibility(View.GONE);
        }

        // The logo is requested at the same size for width and height; getDimension returns pixels
        // as a float, and the int cast drops the fraction, so 48.75 becomes 48.
        if (store.getLogoImage() != null) {
            GlideApp.with(getActivity())
                    .load(ThumborModelBuilder.build(Objects.toString(store.getLogoImage(), null)))
                    .override((int)getResources().getDimension(R.dimen.deal_details_logo_diameter),
                            (int)getResources().getDimension(R.dimen.deal_details_logo_diameter))
                    .dontAnimate()
                    .into(storeLogo);
        } else {
            storeLogo.setVisibility(View.GONE);
        }

        storeName.setText(store.getName());


        if (StringUtils.isNotBlank(store.getTagline())) {
            storeTagline.setText(store.getTagline());
        } else {
            storeTagline.setVisibility(View.GONE);
        }

        // Needs both a positive rating and at least one review; a store rated 4.5 with 0 reviews
        // hides the stars and the count together.
        if (store.getStarRating() > 0 && store.getNumberOfReviews() > 0) {
            storeRating.setRating((float)store.getStarRating());
            storeReviewCount.setText(getString(R.string.deal_details_review_count_format, store.getNumberOfReviews()));
        } else {
            storeRating.setVisibility(View.GONE);
            storeReviewCount.setVisibility(View.GONE);
        }

        // With address2 present the two lines are joined by a newline, so "12 Main St" and "Suite
        // 4" give "12 Main St\nSuite 4"; otherwise address1 is used alone.
        if (StringUtils.isNotBlank(store.getAddress1())) {
            String fullAddress = StringUtils.isNotBlank(store.getAddress2()) ?
                    store.getAddress1() +
                            "\n" +
                            store.getAddress2() :
                    store.getAddress1();

            storeAddress.setText(fullAddress);
            LatLng storeLatLng = new LatLng(store.getLatitude(), store.getLongitude());
            // Prefer the current GPS position, fall back to the stored location
            LatLng userLatLng = ObjectsUtils.firstNonNull(locationService.getCurrentGpsLatLng(), locationService.getLatLng());
            // The distance text is always set, but a NaN result hides the distance view.
            double distanceInMiles = LocationUtils.distanceInMiles(storeLatLng, userLatLng);
            storeDistance.setText(getString(R.string.finder_home_nearby_locations_distance, (double) distanceInMiles));
            storeDistance.setVisibility(Double.isNaN(distanceInMiles) ? View.GONE : View.VISIBLE);
        } else {
            // Without a first address line the icon, address and distance all hide, and no
            // distance is computed.
            storeAddressIcon.setVisibility(View.GONE);
            storeAddress.setVisibility(View.GONE);
            storeDistance.setVisibility(View.GONE);
        }

        // The phone object and its display number must both be present; otherwise the phone icon
        // and number hide.
        if (store.getPhone() != null && StringUtils.isNotBlank(store.getPhone().getDisplayNumber())) {
            storePhoneNumber.setText(store.getPhone().getDisplayNumber());
        } else {
            storePhoneIcon.setVisibility(View.GONE);
            storePhoneNumber.setVisibility(View.GONE);
        }


        // A schedule that is not closed on all days fills today's state and the highlighted day
        // and hours stacks. Otherwise the stacks hide and storeHours shows the free-text hours
        // string, or hides when that is blank.
        if (store.getSchedule() != null && !store.getSchedule().isAllClosed()) {

            storeHours.setText(store.getSchedule().getTodaysOpenState(getResources()));
            storeDayStack.setText(store.getSchedule().getDayStackHighlighted(getResources()));
            storeSchedule.setText(store.getSchedule().getHoursTextStackHighlighted(getResources()));
        } else {
            storeDayStack.setVisibility(View.GONE);
            storeSchedule.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(store.getHours())){
                storeHours.setText(store.getHours());
            } else {
                storeHours.setVisibility(View.GONE);
            }
        }

        // The store's deals go to the adapter created in onCreateView.
        adapter.replaceItems(store.getDeals());

        // Both panels are hidden only after every field is filled, revealing the finished content.
        loadingPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.GONE);
    }

    /**
     * Opens the store page by the deal's store slug; deal must already be set by setDealDetails
     * when this button is used.
     */
    @OnClick({R.id.deal_details_see_full_dispensary_button})
    public void onViewFullStoreDetailsClicked(){
        if (getContext() != null) {
            NavigationUtils.goToLocation(getContext(), deal.getStoreSlug());
        }
    }

    @OnClick(R.id.deal_details_store_address)
    public void onStoreAddressClicked() {
        // Launches the directions intent only when some activity on the device can handle it, and
        // tracks the directions event only in that case.
        if (getContext() != null) {
            Intent intent = NavigationUtils.getDirectionIntent(store.getLatitude(), store.getLongitude(), store.getAddress1(), store.getName());
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
                _analytics.dispensary.trackDirections(store);
            }
        }
    }

    @OnClick(R.id.deal_details_store_phone)
    public void onStorePhoneClicked() {
        // Hands the store's phone object to the dialer helper and tracks a call event whenever a
        // context exists.
        if (getContext() != null ) {
            NavigationUtils.goToDialer(getContext(), store.getPhone());
            _analytics.dispensary.trackCall(store);
        }
    }

    /**
     * Layout resource for this screen, supplied through the NextBaseFragment contract.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_deal_details;
    }
}
