/*
 * Lists deals either for one store, chosen by its slug, or around a latitude and longitude for a
 * given location type, and sets a matching title. Intent extras are read only on first creation. A
 * non-blank slug takes priority over coordinates and is also logged as a dispensary insight. While
 * resumed, Glide runs in its low memory category and returns to normal on pause; the push-ads
 * dialog check runs on each resume.
 */
package com.melvetix.android.vnext.activities;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.utils.SwrveUtils;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.fragments.DealsListFragment;
import com.melvetix.android.vnext.insights.DispensaryInsights;
import com.melvetix.android.vnext.support.utils.LocationUtils;

public class DealsListActivity extends SingleFragmentActivity {

  public static final String STORE_SLUG_EXTRA = "extra_store_slug";
  public static final String STORE_NAME_EXTRA = "extra_store_name";
  public static final String LATITUDE_EXTRA = "extra_latitude";
  public static final String LONGITUDE_EXTRA = "extra_longitude";
  public static final String LOCATION_TYPE_EXTRA = "extra_location_type";


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState == null) {

      // Missing coordinates default to 0, which the title logic below treats as an unknown
      // location.
      Double latitude = getIntent().getDoubleExtra(LATITUDE_EXTRA, 0);
      Double longitude = getIntent().getDoubleExtra(LONGITUDE_EXTRA, 0);
      // Falls back to dispensary when no type extra was sent.
      LocationType locationType = LocationType.fromOrdinal(
          getIntent().getIntExtra(LOCATION_TYPE_EXTRA, LocationType.dispensary.ordinal()));

      String slug = getIntent().getStringExtra(STORE_SLUG_EXTRA);
      String storeName = getIntent().getStringExtra(STORE_NAME_EXTRA);

      if (StringUtils.isNotBlank(slug)) {
        //noinspection ConstantConditions
        DispensaryInsights.getDispensaryInsights().logDeals(slug);
        getSupportFragmentManager()
            .beginTransaction()
            .replace(getContentViewCompat(), DealsListFragment.newInstance(slug))
            .commit();
      } else {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(getContentViewCompat(),
                DealsListFragment.newInstance(latitude, longitude, locationType))
            .commit();
      }

      // Set title
      if (getIntent().hasExtra(STORE_NAME_EXTRA)) {
        // Whether the store-name extra is present, not its value, selects the store-style title; a
        // blank name falls back to the plain nearby-deals title.
        if (StringUtils.isNotBlank(storeName)) {
          setTitle(getString(R.string.nearby_deals_at_store_prefix, storeName));
        } else {
          setTitle(R.string.nearby_deals_simple);
        }
      } else {
        // Looks up the city for the title. If either coordinate is exactly 0, or the lookup gives
        // a blank city, the nearby_deals_you string is used; for example, latitude 0 with
        // longitude 12.5 still uses it.
        String city = LocationUtils.cityStateFromLocation(this, new LatLng(latitude, longitude));
        setTitle(getString(R.string.nearby_deals_prefix,
            latitude == 0 || longitude == 0 ||
                StringUtils.isBlank(city) ? getString(R.string.nearby_deals_you)
                : city));
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Shrinks Glide's memory use while this screen is shown.
    Glide.get(this).setMemoryCategory(MemoryCategory.LOW);

    SwrveUtils.checkAndMaybeShowPushNotifDialog(this);
  }

  @Override protected boolean getTreatHomeAsBack() {
    return true;
  }

  @Override protected void onPause() {
    // Restores Glide's normal memory use.
    Glide.get(this).setMemoryCategory(MemoryCategory.NORMAL);
    super.onPause();
  }
}
