/*
 * Runs a location finder screen: a tab strip over a pager of finder pages, a filter drawer built
 * from search facets, and a banner ad. Resuming on a non-zero tab, a resolved or changed location,
 * filter edits and map changes all lead to fetchLocations. fetchLocations picks a search center
 * and bounding box, builds a request, and reverse-geocodes the center. performLocationSearch then
 * fills in address and type fields and calls one of two search APIs. onSearchLocationsSuccess
 * reframes the map, may store a padded box, searches again, posts results on the bus and rebuilds
 * the filters. mFacets, typeFilter, useTypeFilter and the location service's stored box and center
 * are shared by these steps.
 */
package com.melvetix.android.fragments.location.finder;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationFinderPagerAdapter;
import com.melvetix.android.api.request.SearchLocationsRequest;
import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.api.response.common.FacetsItemResponse;
import com.melvetix.android.api.response.common.FacetsResponse;
import com.melvetix.android.api.response.location.SearchLocationsNearestEntry;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.components.ads.BannerView;
import com.melvetix.android.components.ads.LocationBannerAdView;
import com.melvetix.android.components.tabs.SlidingTabLayout;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.events.finder.MapChangedEvent;
import com.melvetix.android.events.finder.SearchLocationsResponseEvent;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.common.FilterDrawerFragment;
import com.melvetix.android.models.FilterConfiguration;
import com.melvetix.android.models.FilterRule;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.FinderSearchModeUtility;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.MapUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.ObjectsUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.utils.LocationUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Find Page Root Fragment
 */
public class LocationFinderFragment extends BaseFragment implements FilterDrawerFragment.FilterChangeListener {
  /**
   * Offset in degrees on each side of the center, used to build a default box when the location
   * service has none stored.
   */
  private static final double          BOUNDING_BOX_ADJUSTMENT         = 0.10;
  /**
   * Padding in degrees added around the result bounds when the list tabs need a new stored box.
   */
  private static final double          LIST_VIEW_PADDING               = 0.04;
  private static final Float           SEARCH_RADIUS                   = 30f;
  /**
   * Page size sent with every request; fetchLocations always asks for page 0.
   */
  private static final int             LOCATIONS_PER_PAGE              = 100;
  private static final String          FACETS_EXTRA                    = "extra_facets";
  private static final String          STRAIN_ID_EXTRA                 = "extra_strain_id";
  private static final String          LONGITUDE_EXTRA                 = "extra_longitude";
  private static final String          LATITUDE_EXTRA                  = "extra_latitude";
  private static final String          LOCATION_TYPE_EXTRA             = "extra_location_type";
  private static final String          STARTING_TAB_EXTRA             =  "extra_starting_tab";

  @BindView(R.id.banner_ad)
  LocationBannerAdView mBannerAd;
  @BindView(R.id.find_view_pager)
  ViewPager            mViewPager;
  @BindView(R.id.find_tabs)
  SlidingTabLayout     mTabs;
  @BindView(R.id.find_launch_empty_holder)
  View                 mEmptyView;

  /**
   * Saved and restored through the bundle, but reassigned from the arguments on every
   * onViewCreated, and replaced by the facets of each search response that returns stores.
   */
  @State
  FacetsResponse mFacets;

  private Integer                           mStrainId;

  /**
   * Pager index shown first. It also decides whether onResume starts a search itself.
   */
  private int startingTab = 0;
  private LocationFinderPagerAdapter        mAdapter;
  private FilterDrawerFragment              mFilterDrawerFragment;
  private FinderLogger                      finderLogger      = new FinderLogger();
  /**
   * One-shot flag. It is set when arguments are read, is used to force the type flags into the
   * first request, and is cleared by populateFilters once those selections have been copied into
   * the facets.
   */
  private boolean                           useTypeFilter;
  /**
   * Current location type. performLocationSearch may overwrite it from the request flags, and the
   * pager is then told about the new value.
   */
  private LocationType                      typeFilter;
  private LocationService                   mLocationService;
  /**
   * Button owned by the activity layout. It is shown while this fragment has a view and hidden
   * again on detach.
   */
  Button legal_info_button;
  private ReactiveLocationProvider mRxLocationProvider;

  /**
   * Convenience form: no explicit coordinates, the dispensary type and the first tab.
   */
  public static LocationFinderFragment newInstance(FacetsResponse facets, Integer strainId) {
    return newInstance(facets, strainId, null, null, LocationType.dispensary, 0);
  }

  public static LocationFinderFragment newInstance(FacetsResponse facets, Integer strainId, Double latitude, Double longitude, LocationType locationType, int startingTab) {
    LocationFinderFragment fragment = new LocationFinderFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(FACETS_EXTRA, facets);
    // putInt takes a primitive, so strainId must not be null. onViewCreated later treats 0 as no
    // strain.
    bundle.putInt(STRAIN_ID_EXTRA, strainId);
    // Coordinates are stored only when given, so their absence can be told apart from zero.
    if (latitude != null)
      bundle.putDouble(LATITUDE_EXTRA, latitude);
    if (longitude != null)
      bundle.putDouble(LONGITUDE_EXTRA, longitude);
    // The type travels as its ordinal and is turned back into a value with
    // LocationType.fromOrdinal.
    bundle.putInt(LOCATION_TYPE_EXTRA, locationType.ordinal());
    bundle.putInt(STARTING_TAB_EXTRA, startingTab);

    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both services come from the application singleton. They are needed before onViewCreated and
    // onResume, which call into them.
    mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
    mRxLocationProvider = MelvetixApplication.getInstance().getLocationProvider();

  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (legal_info_button != null)
      legal_info_button.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_find, container, false);

    ButterKnife.bind(this, view);

    // Each banner impression or click is reported to both finderLogger and the analytics tracker,
    // keyed by the banner's dispensary slug.
    mBannerAd.setOnBannerLoadedListener(new BannerView.OnBannerListener() {
      @Override
      public void onBannerLoaded(int type, int size, View noBounceContainer) {
        // NO-OP
      }

      @Override
      public void onBannerShown(BannerView.Banner banner) {
        finderLogger.logBannerImpression(banner.getDispensarySlug());
        _analytics.finder.trackBannerImpression(banner);
      }

      @Override
      public void onBannerClicked(BannerView.Banner banner) {
        finderLogger.logBannerTap(banner.getDispensarySlug());
        _analytics.finder.trackBannerClick(banner);
      }

      @Override
      public void onBannerFailed() {
      }
    });

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getArguments() != null) {
      // Values are read here, not in onCreate, so each new view starts from the arguments again.
      // useTypeFilter is reset to true as well.
      mFacets = (FacetsResponse) getArguments().getSerializable(FACETS_EXTRA);
      mStrainId = getArguments().getInt(STRAIN_ID_EXTRA);
      typeFilter = LocationType.fromOrdinal(getArguments().getInt(LOCATION_TYPE_EXTRA));
      useTypeFilter = true;
      startingTab = getArguments().getInt(STARTING_TAB_EXTRA, 0);
    }

    // The button belongs to the hosting activity, so it may be absent, which is why it is
    // null-checked.
    legal_info_button = (Button) getActivity().findViewById(R.id.legal_info_button);
    if (legal_info_button != null)
      legal_info_button.setVisibility(View.VISIBLE);

    // The drawer is set up before the pager so the filters exist before any search result arrives.
    setupFilterDrawerFragment();
    setupFinderFragments();
  }

  private void setupFinderFragments() {
    // With no type from the arguments, the pager falls back to the dispensary type.
    mAdapter = new LocationFinderPagerAdapter(getActivity(), getChildFragmentManager(), typeFilter != null ? typeFilter : LocationType.dispensary);
    mViewPager.setAdapter(mAdapter);
    // Keeping every page offscreen means no page is destroyed while swiping, so each one keeps
    // receiving bus results.
    mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
    mViewPager.setCurrentItem(startingTab);


    mTabs.setSelectedIndicatorColors(ResourcesCompat.getColor(getContext().getResources(), R.color.tab_accent_color, getContext().getTheme()));
    mTabs.setCustomTabView(R.layout.tab_item, R.id.tab_text);
    mTabs.setDistributeEvenly(true);
    mTabs.setViewPager(mViewPager);

    mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // NO-OP
      }

      @Override
      public void onPageSelected(int position) {
        Analyzable.FinderTab page;
        // Maps the pager position to an analytics tab: 1 is the list, 2 is deals, and 0 or any
        // other position counts as the map.
        switch (position) {
          case 1:
            page = Analyzable.FinderTab.DISPENSARY_LIST;
            break;
          case 2:
            page = Analyzable.FinderTab.DEAL_LIST;
            break;
          default:
            page = Analyzable.FinderTab.MAP;
            break;
        }

        _analytics.finder.trackTabClick(page);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // NO-Op
      }
    });
  }

  private void setupFilterDrawerFragment() {
    mFilterDrawerFragment = FilterDrawerFragment.newInstance();

    // replace followed by commit does not wait for the transaction. populateFilters then returns
    // at once if no facets are set yet.
    getChildFragmentManager().beginTransaction().replace(R.id.filter_drawer, mFilterDrawerFragment).commit();
    populateFilters();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The prompt check runs on every resume, because location settings may have changed while the
    // screen was away.
    toggleLocationPrompt();

    mBannerAd.fetchAd(typeFilter);

    // Only a non-map starting tab triggers a search here. Map-tab searches come through
    // onMapChanged, which searches only while page 0 is selected. ignorePrevSearchResultDimensions
    // is true, so the search is centered on the device location.
    if (startingTab != 0){
      fetchLocations(0, true);
    }
  }

  @OnClick
  public void onEnableLocationSettings() {
    NavigationUtils.goToLocationSettings(getActivity());
  }

  @OnClick
  public void onChangeLocation() {
    NavigationUtils.goToPlaceSearch(getActivity());
  }

  @Subscribe
  public void onLocationResolved(LocationService.OnLocationResolvedEvent event) {
    // The prompt is re-evaluated first, so it disappears once resolution yields a location.
    toggleLocationPrompt();

    // once a location is available, refresh the search
    if (mLocationService.getLocation() != null) {
      onCriteriaChanged();
    }
  }

  private void toggleLocationPrompt() {
    // Find page elements mutually exclusive: prompt or tabs
    boolean showPrompt = mLocationService.hasResolvedLocation()
        && mLocationService.getLocation() == null;
    mEmptyView.setVisibility(showPrompt ? View.VISIBLE : View.GONE);

    mTabs.setVisibility(showPrompt ? View.GONE : View.VISIBLE);
    mViewPager.setVisibility(showPrompt ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onFiltersOpened() {
  }

  @Override
  public void onFiltersReset() {

  }

  @Override
  public void onFiltersChanged(FilterConfiguration configuration) {
    onCriteriaChanged();
  }

  @Override
  public void onLocationChanged(Location currentLocation) {
    // reset the map location to the current location and pan there
    ((LocationFinderMapFragment) mAdapter.getItem(0)).moveMapToCurrentLocation();

    // true resets the stored box center to the new location before searching.
    fetchLocations(0, true);
  }

  public Location getCurrentLocation() {
    return mLocationService.getLocation();
  }

  private void fetchLocations(int page, boolean ignorePrevSearchResultDimensions) {
    // Page 0 counts as the first page; onSearchLocationsSuccess later derives the same flag from
    // req.getPage().
    fetchLocations(page, page == 0, ignorePrevSearchResultDimensions);
  }

  private void fetchLocations(int page, boolean isFirstPage, boolean ignorePrevSearchResultDimensions) {
    // signal to the locations service to not reuse the same set of search locations
    // if this was called from a change in location, otherwise try to reuse the most recent
    // bounding box or use the current location

    Location centerLocation = ignorePrevSearchResultDimensions
        ? mLocationService.getLocation()
        : ObjectsUtils.firstNonNull(
            mLocationService.getBoundingBoxCenter(),
            mLocationService.getLocation()
        );

    if (ignorePrevSearchResultDimensions) {
      mLocationService.setBoundingBoxCenter(mLocationService.getLocation());
    }

    // No center means no device location and no stored center, so no search is made.
    if (centerLocation == null)
      return;

    String boundingBox = mLocationService.getBoundingBox();

    // Example with center 40.0, -105.0: the corners passed are (40.1, -105.1) and (39.9, -104.9).
    if (boundingBox == null) {
      // No stored bounding box: build a default one around the center location.
      LatLng swBound = new LatLng(centerLocation.getLatitude() + BOUNDING_BOX_ADJUSTMENT,
          centerLocation.getLongitude() - BOUNDING_BOX_ADJUSTMENT);
      LatLng neBound = new LatLng(centerLocation.getLatitude() - BOUNDING_BOX_ADJUSTMENT,
          centerLocation.getLongitude() + BOUNDING_BOX_ADJUSTMENT);
      boundingBox = LocationUtils.buildBoundingBox(swBound, neBound);
    }

    // The request is built before geocoding, so the facets and strain ids it carries are those
    // current at call time, not at response time.
    final SearchLocationsRequest req = buildRequest(page, boundingBox, centerLocation);

    // Reverse geocode the center location, then run the search
    mRxLocationProvider.getReverseGeocodeObservable(centerLocation.getLatitude(), centerLocation.getLongitude(), 1)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribeOn(Schedulers.io())
        .onErrorReturn(throwable -> null)
        .flatMap(locations -> performLocationSearch(locations, req, ignorePrevSearchResultDimensions))
        .subscribe(response -> onSearchLocationsSuccess(response, req.getPage() == 0), throwable -> Timber.e(throwable, "searchLocations failed"));

  }

  /**
   * Runs inside the geocoding chain, which is subscribed on an io scheduler, so view changes
   * inside it are posted to the pager's thread.
   */
  private Observable<SearchLocationsResponse> performLocationSearch(List<Address> addresses, SearchLocationsRequest req, boolean ignorePrevSearchResultDimensions) {

    Address address = null;
    if (addresses != null) {
      // The first address with a postal code wins. If none has one, the first address is used as
      // it is.
      for (Address foundAddress : addresses) {
        if (StringUtils.isNotBlank(foundAddress.getPostalCode())) {
          address = foundAddress;
          break;
        }
      }

      if (address == null && addresses.size() > 0) {
        address = addresses.get(0);
      }
    }

    // Without a geocoded postal code, LocationUtils derives one from the address coordinates when
    // a context is still attached.
    if (address != null && StringUtils.isBlank(address.getPostalCode()) && getContext() != null) {
      address.setPostalCode(LocationUtils.zipCodeFromLocation(getContext(), new LatLng(address.getLatitude(), address.getLongitude())));
    }


    if (address != null) {
      req.setCity(address.getLocality());
      req.setState(address.getAdminArea());
      req.setCountry(address.getCountryCode());
      req.setZipCode(address.getPostalCode());
    } else {
      // With no address, the premium type set by buildRequest is dropped.
      req.premiumLocationType = null;
    }

    if(StringUtils.isNotBlank(req.getZipCode()))
    {
      // A zip code always switches the premium type to the enum name in lower case, "zipcode".
      req.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.zipCode.name().toLowerCase();
    }

    // Based on our current filter value, use the location type filter to help populate the query params
    if (useTypeFilter) {
      if (typeFilter == LocationType.dispensary) req.setStorefront(true);
      if (typeFilter == LocationType.delivery) req.setDelivery(true);
      if (typeFilter == LocationType.clinic) req.setMedical(true);
    }

    // Store the value before used to see if we should update the viewpager tabs
    LocationType type = typeFilter;

    // Determine if the value has been changed.
    try {
      // The flags are Boolean objects that may be null, so unboxing can throw
      // NullPointerException. Catching it treats null as false.
      if (req.getMedical()) {
        typeFilter = LocationType.clinic;
      }
    } catch (NullPointerException e) {
      // NO-OP
    }
    try {
      if (req.getDelivery()) {
        typeFilter = LocationType.delivery;
      }
    } catch (NullPointerException e) {
      // NO-OP
    }
    // Checks run in the order medical, delivery, storefront, and each true flag overwrites the
    // last. Example: with medical and storefront both set, typeFilter ends as dispensary.
    try {
      if (req.getStorefront()) {
        typeFilter = LocationType.dispensary;
      }
    } catch (NullPointerException e) {
      // NO-OP
    }

    // Update the selected filter if any changes were made
    if (!type.equals(typeFilter)) {
      // Update the viewpager now.
      mViewPager.post(() -> ((LocationFinderPagerAdapter) mViewPager.getAdapter()).useNewTypeFilter(typeFilter));
    }

    // When ignoring previous search dimensions, search nearest locations through the vnext api
    if (ignorePrevSearchResultDimensions) {
      Location userLocation = mLocationService.getLocation();
      return getVnextApi().searchLocationsMin5(userLocation.getLatitude(), userLocation.getLongitude(),
          MapUtils.simplifyBoundingBox(req.getBoundingbox()),5, typeFilter.toString())
          .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)));
    } else {
    return getApi().searchLocations(RetrofitUtils.buildQueryMap(req))
        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)));
    }
  }

  private void onSearchLocationsSuccess(SearchLocationsResponse response, boolean isFirstPage) {
    // A result may arrive after the fragment has left its activity, and every step below needs the
    // view and the adapter.
    if (!isAdded()) return;
    if (!response.hasStores() && !response.hasEntries()) return;

    // adjust the map so the points in the response are all in view
    if (response.hasEntries() && !response.areAllWithinBoundingBox()) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      builder.include(mLocationService.getLatLng());

      for (SearchLocationsNearestEntry entry : response.getEntries()) {
        builder.include(new LatLng(entry.getLatitude(), entry.getLongitude()));
      }

      LatLngBounds bounds = builder.build();
      mAdapter.getMapFragment().animateToShowBounds(bounds);

      // On list or deal tabs, the padded bounds become the stored box. Example: ne (40.2, -104.8)
      // and sw (39.9, -105.1) give corners (40.24, -105.14) and (39.86, -104.76).
      if (mViewPager.getCurrentItem() != 0) {
        // the list was constructed from the bounding box, update accordingly
        mLocationService.setBoundingBox(
            LocationUtils.buildBoundingBox(
                new LatLng(
                    bounds.northeast.latitude + LIST_VIEW_PADDING,
                    bounds.southwest.longitude - LIST_VIEW_PADDING
                ),
                new LatLng(
                    bounds.southwest.latitude - LIST_VIEW_PADDING,
                    bounds.northeast.longitude + LIST_VIEW_PADDING
                )
            )
        );
      }
    }

    // Fetch the locations again, reusing the stored search bounds.
    if (response.hasEntries()) {
      // false makes the next search use the stored box center and box, not the device location
      // alone.
      fetchLocations(0, false);
    }

    // Posting the location results for listening sub-views
    if (response.hasStores()) {
      // Stores go out on the bus with the first-page flag; the facets are then replaced and the
      // filters rebuilt.
      getBus().post(new SearchLocationsResponseEvent(response, isFirstPage));
      updateFacets(response);
    }
  }


  @Subscribe
  public void onMapChanged(MapChangedEvent event) {
    // Map movement only searches while the map page is selected. isFirstLoad decides whether the
    // search restarts at the device location.
    if (mViewPager.getCurrentItem() == 0) {
      fetchLocations(0, event.isFirstLoad);
    }
  }

  public void onCriteriaChanged() {
    fetchLocations(0, false);
  }

  /**
   * With facets, each boolean facet is sent only when selected, and strain ids are joined. Without
   * facets, a shorter constructor is used that passes true along with the box and strain id.
   */
  public SearchLocationsRequest buildRequest(int page, String boundingBox, Location centerLocation) {

    SearchLocationsRequest req;
    int pageSize = LOCATIONS_PER_PAGE;

    if (mFacets != null) {
      req = new SearchLocationsRequest(
          FormatUtils.truncateLocation(centerLocation.getLatitude()),
          FormatUtils.truncateLocation(centerLocation.getLongitude()),
          page,
          pageSize,
          SEARCH_RADIUS,

          // Updating filters
          addOrNull(mFacets.getAtm()),
          addOrNull(mFacets.getDelivery()),
          addOrNull(mFacets.getStorefront()),
          addOrNull(mFacets.getCreditCards()),
          addOrNull(mFacets.getVeteranDiscount()),
          addOrNull(mFacets.getADA()),
          addOrNull(mFacets.getUFCW()),
          addOrNull(mFacets.getAzLicensed()),
          addOrNull(mFacets.getHasMenu()),
          addOrNull(mFacets.getHasClones()),
          null,
          addOrNull(mFacets.getHasDeals()),
          addOrNull(mFacets.getHasEdibles()),
          addOrNull(mFacets.getHasConcentrates()),
          null,
          getSelectedOption(mFacets.getStrainIds(),mStrainId != null && mStrainId > 0 ? mStrainId.toString() : null),
          Boolean.FALSE,
          boundingBox,
          null,
          addOrNull(mFacets.getPrice1()),
          addOrNull(mFacets.getPrice2()),
          addOrNull(mFacets.getPrice3()),
          null,
          addOrNull(mFacets.getMedical()),
          addOrNull(mFacets.getRetail())
      );
    } else {
      req = new SearchLocationsRequest(
          FormatUtils.truncateLocation(centerLocation.getLatitude()),
          FormatUtils.truncateLocation(centerLocation.getLongitude()),
          page,
          pageSize,
          SEARCH_RADIUS,
          true,
          boundingBox,
          mStrainId != null && mStrainId > 0 ? mStrainId.toString() : null
      );
    }

    // The premium type starts from the location service; performLocationSearch may later clear it
    // or set it to the zip-code mode.
    req.premiumLocationType = mLocationService.getLocationType().toString();

    // When a box is present, the center coordinates are cleared so the request carries only the
    // box.
    if (!TextUtils.isEmpty(req.getBoundingbox())) {
      req.setLatitude(null);
      req.setLongitude(null);
    }

    return req;
  }

  public void updateFacets(SearchLocationsResponse response) {
    // A response without facets leaves the current filters as they are.
    if (response == null || response.getFacets() == null) return;

    mFacets = response.getFacets();
    populateFilters();

  }

  private Boolean addOrNull(FacetItem facetItem) {
    // Returns Boolean.TRUE when the item is selected. An unselected or missing item gives null,
    // not false.
    return facetItem != null && facetItem.getSelected() ? facetItem.getSelected() : null;
  }

  private String getSelectedOption(List<FacetsItemResponse> facets, String appendText) {
    // Example: a null list with strain "42" gives "42", and a blank strain gives null.
    if (facets == null) return !StringUtils.isNotBlank(appendText) ? null : appendText;

    List<String> stringsToJoin = new ArrayList<>();
    for (FacetsItemResponse item : facets) {
      if (item.getSelected()) {
        stringsToJoin.add(item.getTagId());
      }
    }

    if (appendText != null) {
      stringsToJoin.add(appendText);
    }

    // Example: selected tag ids "a" and "b" with strain "42" give "a,b,42". No selections and no
    // strain give null.
    return stringsToJoin.size() == 0 ? null : StringUtils.join(stringsToJoin.toArray(), ",");
  }

  private void populateFilters() {

    if (mFacets == null) {
      return;
    }


    // The initializer block builds the configuration. Each rule holds the same FacetItem objects
    // as mFacets, so selections set here are what buildRequest reads through addOrNull.
    FilterConfiguration filterConfiguration = new FilterConfiguration() {
      {
        setLocationEnabled(true);
        setLocationOptional(false);

        // Adding location type - Options: Medical, Retail, Licensed Producer

        List<FacetItem> locationTypeFacets = new ArrayList<>();

        // Location-type options appear only when present with hits. A rule is added only if at
        // least one qualifies.
        if (mFacets.getMedical() != null && mFacets.getMedical().getHits() > 0) {
          mFacets.getMedical().setDisplayName(getString(R.string.find_filter_location_type_medical));
          locationTypeFacets.add(mFacets.getMedical());
        }

        if (mFacets.getRetail() != null && mFacets.getRetail().getHits() > 0) {
          mFacets.getRetail().setDisplayName(getString(R.string.find_filter_location_type_retail));
          locationTypeFacets.add(mFacets.getRetail());
        }
        if (mFacets.getLicensedProducer() != null && mFacets.getLicensedProducer().getHits() > 0) {
          mFacets.getLicensedProducer().setDisplayName(getString(R.string.find_filter_location_type_licensed_producer));
          locationTypeFacets.add(mFacets.getLicensedProducer());
        }

        if (locationTypeFacets.size() > 0)
          addFilterRule(new FilterRule(getString(R.string.find_filter_location_type), locationTypeFacets));

        // Unlike the location-type facets, these are dereferenced without null checks, so the
        // facets must include them.
        mFacets.getStorefront().setDisplayName(getString(R.string.find_filter_dispensary_type_storefront));
        mFacets.getDelivery().setDisplayName(getString(R.string.find_filter_dispensary_type_delivery));

        // The argument type is applied to the facets once and the flag is cleared, so later
        // rebuilds keep whatever the facets already hold.
        if (useTypeFilter) {
          mFacets.getStorefront().setSelected(typeFilter == LocationType.dispensary);
          mFacets.getDelivery().setSelected(typeFilter == LocationType.delivery);
          if (mFacets.getMedical() != null)
            mFacets.getMedical().setSelected(typeFilter == LocationType.clinic);
          useTypeFilter = false;
        }

        addFilterRule(new FilterRule(getString(R.string.find_filter_dispensary_type), new ArrayList<FacetItem>() {
          {
            add(mFacets.getStorefront());
            add(mFacets.getDelivery());
          }
        }));

        mFacets.getAtm().setDisplayName(getString(R.string.find_filter_info_atm));
        mFacets.getCreditCards().setDisplayName(getString(R.string.find_filter_info_cc));
        mFacets.getADA().setDisplayName(getString(R.string.find_filter_info_ada));
        mFacets.getVeteranDiscount().setDisplayName(getString(R.string.find_filter_info_veteran));

        addFilterRule(new FilterRule(getString(R.string.find_filter_info), new ArrayList<FacetItem>() {
          {
            add(mFacets.getAtm());
            add(mFacets.getCreditCards());
            add(mFacets.getADA());
            add(mFacets.getVeteranDiscount());
          }
        }));

        mFacets.getHasMenu().setDisplayName(getString(R.string.find_filter_menu_menu));
        mFacets.getHasConcentrates().setDisplayName(getString(R.string.find_filter_menu_concentrates));
        mFacets.getHasClones().setDisplayName(getString(R.string.find_filter_menu_clones));
        mFacets.getHasEdibles().setDisplayName(getString(R.string.find_filter_menu_edibles));
        mFacets.getHasDeals().setDisplayName(getString(R.string.find_filter_menu_deals));

        addFilterRule(new FilterRule(getString(R.string.find_filter_menu), new ArrayList<FacetItem>() {
          {
            add(mFacets.getHasMenu());
            add(mFacets.getHasConcentrates());
            add(mFacets.getHasClones());
            add(mFacets.getHasEdibles());
            add(mFacets.getHasDeals());
          }
        }));

        // The strain list goes in as it is; a null list is passed through to FilterRule.
        addFilterRule(new FilterRule(getString(R.string.find_filter_top_strains), mFacets.getStrainIds()));
      }
    };

    // A rebuild runs at setup and after every response that returns stores and facets.
    mFilterDrawerFragment.updateConfiguration(filterConfiguration);
  }
}
