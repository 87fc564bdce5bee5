/*
 * Builds the finder home screen in two chained network steps. loadCoordsAndData queries locations
 * around the user's point with a tiny box, then grows a box to cover the results and hands it to
 * the view's map. loadData then fetches home content for that box and assembles the rows shown in
 * the list. Each step keeps its own subscription field: a new location type cancels a pending
 * first step, and each new box cancels a pending second step. Box and list building run on the
 * computation scheduler, and view updates run on the main thread.
 */
package com.melvetix.android.vnext.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.api.response.location.SearchLocationsNearestEntry;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollection;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollectionPagerItem;
import com.melvetix.android.vnext.api.models.finder.FinderHomeListItem;
import com.melvetix.android.vnext.api.models.finder.NearbyDeal;
import com.melvetix.android.vnext.api.requests.BoundingBox;
import com.melvetix.android.vnext.interfaces.views.FinderHomeFragmentView;
import com.melvetix.android.vnext.presenters.base.BasePresenter;
import com.melvetix.android.vnext.support.utils.LocationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FinderHomeFragmentPresenter extends BasePresenter<FinderHomeFragmentView> {

  MelvetixVnextApi melvetixVnextApi;

  /**
   * First step, locations and box; null or unsubscribed means idle.
   */
  Subscription runningNearbyRequest;
  /**
   * Second step, home content for a box.
   */
  Subscription runningFinderHomeRequest;

  /**
   * Degrees added on each side of the point for the location query; for example, a point at 40.0,
   * -75.0 gives latitudes 39.9999 to 40.0001 and longitudes -75.0001 to -74.9999.
   */
  private static final double INITIAL_BOUNDING_BOX_PADDING = 0.0001;
  /**
   * Degrees added on all four sides of the box that covers the returned locations.
   */
  private static final double FINAL_BOUNDING_BOX_PADDING = 0.001;

  /**
   * Location type of the last first-step request started, compared on the next call to decide
   * whether a running request should be cancelled.
   */
  LocationType lastLocationType;

  public FinderHomeFragmentPresenter(MelvetixVnextApi melvetixVnextApi) {
    this.melvetixVnextApi = melvetixVnextApi;
  }

  @Override
  public void onAttachView(FinderHomeFragmentView view) {
    super.onAttachView(view);
  }

  public void loadCoordsAndData(LatLng latLng, LocationType locationType) {
    if (viewAttached()) {
      // A running request for a different location type is cancelled so the newer type wins. A
      // running request of the same type is left alone, and this call then does nothing.
      if (runningNearbyRequest != null && !runningNearbyRequest.isUnsubscribed() && lastLocationType != locationType) {
        unsubscribe(runningNearbyRequest);
        runningNearbyRequest = null;
      }

      if (runningNearbyRequest == null || runningNearbyRequest.isUnsubscribed()) {
        lastLocationType = locationType;
        getView().showLoading();

        final BoundingBox box = new BoundingBox(
            new LatLng(latLng.latitude - INITIAL_BOUNDING_BOX_PADDING, latLng.longitude - INITIAL_BOUNDING_BOX_PADDING),
            new LatLng(latLng.latitude + INITIAL_BOUNDING_BOX_PADDING, latLng.longitude + INITIAL_BOUNDING_BOX_PADDING)
        );

        runningNearbyRequest = subscribe(
            melvetixVnextApi.searchLocationsMin5(latLng.latitude, latLng.longitude, box.toString(),5, locationType.toString().toLowerCase(Locale.getDefault()))
                .observeOn(Schedulers.computation())
                .flatMap(searchLocationsResponse -> {

                  // The extremes start at the user's point, so the box always contains it; with no
                  // entries the box is just the point padded by 0.001. For example, the point
                  // (40.0, -75.0) with entries at (40.01, -75.02) and (39.99, -74.98) gives south
                  // 39.989, north 40.011, west -75.021 and east -74.979.
                  double northExtrema = latLng.latitude;
                  double southExtrema = latLng.latitude;
                  double westExtrema = latLng.longitude;
                  double eastExtrema = latLng.longitude;

                  for (SearchLocationsNearestEntry searchNearestLocation : searchLocationsResponse.getEntries()) {
                    northExtrema = Math.max(northExtrema, searchNearestLocation.latitude);
                    southExtrema = Math.min(southExtrema, searchNearestLocation.latitude);
                    eastExtrema = Math.max(eastExtrema, searchNearestLocation.longitude);
                    westExtrema = Math.min(westExtrema, searchNearestLocation.longitude);
                  }

                  final LatLng southWest = new LatLng((southExtrema - FINAL_BOUNDING_BOX_PADDING), (westExtrema - FINAL_BOUNDING_BOX_PADDING));
                  final LatLng northEast = new LatLng((northExtrema + FINAL_BOUNDING_BOX_PADDING), (eastExtrema + FINAL_BOUNDING_BOX_PADDING));

                  return Observable.just(new BoundingBox(southWest, northEast));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    boundingBox -> {
                      // The map gets the box and the content load starts only while a view is
                      // attached, so a detached screen triggers no second request.
                      if (viewAttached()) {
                        getView().setMapBoundingBox(boundingBox);
                        loadData(latLng, boundingBox, locationType);
                      }
                    },

                    throwable -> {
                      Timber.e(throwable, "searchLocations() failed");
                      if (viewAttached()) {
                        getView().showLoadError();
                      }
                    }
                )
        );
      }
    }
  }

  private void loadData(LatLng latLng, BoundingBox boundingBox, LocationType locationType) {
    // Cancelling needs only a non-null view; starting the new request also requires
    // viewAttached().
    if (getView() != null) {
      // A content load that is still running is cancelled, so the list follows the newest box and
      // location type.
      if (runningFinderHomeRequest != null && !runningFinderHomeRequest.isUnsubscribed()) {
        unsubscribe(runningFinderHomeRequest);
        runningFinderHomeRequest = null;
      }
      if (viewAttached()) {
        // The lowercased location type fills two query arguments, and 20 is a fixed argument. The
        // zip code is derived from the point using the view's Context, and it is computed on the
        // calling thread when the request is built.
        runningFinderHomeRequest = subscribe(
            melvetixVnextApi.getFinderHomeInfo(
                latLng.latitude,
                latLng.longitude,
                boundingBox,
                locationType.toString().toLowerCase(Locale.getDefault()),
                locationType.toString().toLowerCase(Locale.getDefault()),
                20,
                LocationUtils.zipCodeFromLocation(getView().getContext(), latLng))
                .observeOn(Schedulers.computation())

                .flatMap(finderHomeResponse -> {

                  // The capacity is the deal count plus 3 for the three fixed rows added before
                  // the deals.
                  final List<FinderHomeListItem> finderList = new ArrayList<>(finderHomeResponse.getNearbyDeals().size() + 3);
                  // The capacity of 5 matches the pager's top-up target below.
                  final ArrayList<FeaturedCollectionPagerItem> pagerItems = new ArrayList<FeaturedCollectionPagerItem>(5);

                  for (FeaturedCollection featuredCollection : finderHomeResponse.getMobileFeatured()) {
                    pagerItems.add(new FeaturedCollectionPagerItem(featuredCollection));
                  }

                  // Featured collections come in random order on each load; fallback items
                  // appended afterwards keep their order.
                  Collections.shuffle(pagerItems);

                  // top up the pager with fallback content until it holds five items
                  while (pagerItems.size() < 5 && finderHomeResponse.getFallbackContent().size() > 0) {
                    // Fallback entries are taken from the front and removed from the response's
                    // own list. With 3 featured collections and 4 fallback entries, the pager gets
                    // the 3 shuffled ones and then 2 fallback entries. More than five featured
                    // collections are all kept, because the loop only adds.
                    pagerItems.add(new FeaturedCollectionPagerItem(finderHomeResponse.getFallbackContent().remove(0)));
                  }

                  // The row order is fixed: pager, nearest locations, map, then one row per nearby
                  // deal.
                  finderList.add(FinderHomeListItem.fromFeaturedCollectionList(latLng, pagerItems, locationType));

                  finderList.add(FinderHomeListItem.fromNearestLocationsList(latLng, finderHomeResponse.getNearestLocations(), locationType));
                  // The map row reuses the box from the first step together with the nearest
                  // locations.
                  finderList.add(FinderHomeListItem.fromMapLocation(latLng, boundingBox, finderHomeResponse.getNearestLocations(), locationType));

                  for (NearbyDeal nearbyDeal : finderHomeResponse.getNearbyDeals()) {
                    finderList.add(FinderHomeListItem.fromNearbyDeal(latLng, nearbyDeal, locationType));
                  }

                  return Observable.just(finderList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    finderList -> {
                      if (viewAttached()) {
                        getView().setFinderListItems(finderList);
                      }
                    },

                    throwable -> {
                      Timber.e(throwable, "getFinderHomeInfo() failed");
                      if (viewAttached()) {
                        getView().showLoadError();
                      }
                    }
                )
        );
      }
    }

  }
}
