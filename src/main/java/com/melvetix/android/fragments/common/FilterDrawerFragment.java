/*
 * Filter drawer bound to a FilterConfiguration: it shows location and filter-rule controls in the
 * end-side drawer and reports to its parent fragment through FilterChangeListener. The
 * configuration comes from saved state or arguments in onCreate, can be replaced by
 * updateConfiguration, and bindUI redraws it. Rule edits set the rule adapter's changed flag.
 * onFiltersChanged is sent only when that flag is set and the drawer closes or a toolbar item
 * closes it. Location updates come from Otto events and a pause/resume comparison, and go to the
 * listener.
 */
package com.melvetix.android.fragments.common;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.FilterRuleAdapter;
import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.models.FilterConfiguration;
import com.melvetix.android.models.FilterRule;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.linearlistview.LinearListView;
import com.squareup.otto.Subscribe;

public class FilterDrawerFragment extends BaseFragment implements View.OnClickListener {

  //region Variables & Constants

  private static final int REQUEST_CODE_SELECT_LOCATION = 1000;
  private static final String FILTER_CONFIGURATION_EXTRA = "extra_filter_configuration";

  /**
   * Edited in place: the location switch calls setLocationSet on it and resetRules clears its
   * options. The object sent in onFiltersChanged therefore already carries those edits.
   */
  private FilterConfiguration mConfiguration;

  /**
   * Null when there is no parent fragment, because casting null succeeds. Every call on it below
   * is null-checked.
   */
  private FilterChangeListener mListener;

  @BindView(R.id.filter_location_header) TextView mLocationHeaderTextView;
  @BindView(R.id.filter_location_view) View mLocationView;
  @BindView(R.id.filter_location_checkbox) SwitchCompat mLocationCheckbox;
  @BindView(R.id.filter_location_change_button) Button mlocationChangeButton;

  @BindView(R.id.filter_rules_header) View mRulesHeaderTextView;
  @BindView(R.id.filter_rules_reset) TextView mRulesHeaderReset;
  @BindView(R.id.filter_rules_list) LinearListView mRulesListView;

  private LocationService mLocationService;
  /**
   * Replaced on each bindRules call. Its changed flag decides whether notifyFiltersChanged reports
   * anything.
   */
  private FilterRuleAdapter mAdapter;
  /**
   * Looked up in the activity's views, not this fragment's, so the activity layout must hold
   * filter_drawer_layout. It is looked up only while the field is still null.
   */
  private DrawerLayout mDrawerLayout;
  private DrawerLayout.DrawerListener mDrawerListener;

  //endregion

  public static FilterDrawerFragment newInstance() {
    return new FilterDrawerFragment();
  }

  public static FilterDrawerFragment newInstance(FilterConfiguration configuration) {
    FilterDrawerFragment fragment = new FilterDrawerFragment();
    Bundle args = new Bundle();
    args.putParcelable(FILTER_CONFIGURATION_EXTRA, configuration);
    fragment.setArguments(args);
    return fragment;
  }

  //region Lifecycle

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();

    setHasOptionsMenu(true);

    // Saved state takes precedence. Arguments are used only when there is no saved configuration
    // and mConfiguration is still null.
    if (savedInstanceState != null && savedInstanceState.containsKey(FILTER_CONFIGURATION_EXTRA)) {
      mConfiguration = savedInstanceState.getParcelable(FILTER_CONFIGURATION_EXTRA);
    } else if (mConfiguration == null && getArguments() != null) {
      mConfiguration = getArguments().getParcelable(FILTER_CONFIGURATION_EXTRA);
    }

    try {
      // A parent of another type throws here. A missing parent just leaves mListener null.
      mListener = (FilterChangeListener)getParentFragment();
    } catch (ClassCastException e) {
      throw new ClassCastException("Fragment must implement FilterChangeListener.");
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_filter_drawer, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mRulesHeaderReset.setOnClickListener(v -> resetRules());

    // The null check attaches the drawer listener only once, even when the view is recreated.
    // onDestroy removes it.
    if (getActivity() != null && mDrawerLayout == null) {
      mDrawerLayout = (DrawerLayout)getActivity().findViewById(R.id.filter_drawer_layout);
      if (mDrawerLayout != null) {

        mDrawerListener = new DrawerLayout.DrawerListener() {
          @Override
          public void onDrawerSlide(View drawerView, float slideOffset) { }

          @Override
          public void onDrawerOpened(View drawerView) {
            NavigationUtils.invalidateOptionsMenu(getActivity());
          }

          @Override
          public void onDrawerClosed(View drawerView) {
            // Closing the drawer by swipe also sends pending rule changes, just as the toolbar
            // item does.
            notifyFiltersChanged();
            NavigationUtils.invalidateOptionsMenu(getActivity());
          }

          @Override
          public void onDrawerStateChanged(int newState) { }
        };
        mDrawerLayout.addDrawerListener(mDrawerListener);

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
      }
    }

    mlocationChangeButton.setOnClickListener(this);

    bindUI();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A null configuration is not saved, so a restore falls back to the arguments.
    if (mConfiguration != null) {
      outState.putParcelable(FILTER_CONFIGURATION_EXTRA, mConfiguration);
    }
  }

  @Override
  public void onDestroy() {
    if (mDrawerLayout != null && mDrawerListener != null) {
      mDrawerLayout.removeDrawerListener(mDrawerListener);
    }
    super.onDestroy();
  }

  /**
   * Location seen at pause, compared with the current one in onResume.
   */
  private Location pauseLocation;
  @Override
  public void onPause() {
    pauseLocation = mLocationService.getLocation();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    //update location if it changed while paused
    if (pauseLocation == null ||
        (mLocationService.getLocation() != null &&
        pauseLocation.distanceTo(mLocationService.getLocation()) != 0)) {
      // Runs when nothing was recorded at pause, or when the current location differs by any
      // nonzero distance; 15 m away gives 15 != 0. If a location was recorded but none exists now,
      // nothing happens.
      onLocationChanged(mLocationService.getLocation());
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The menu appears only once a drawer and a configuration exist. bindUI and the drawer
    // callbacks invalidate the menu so it is rebuilt then.
    if (isAdded() && mDrawerLayout != null && mConfiguration != null) {
      inflater.inflate(R.menu.filter_drawer, menu);

      MenuItem filterItem = menu.findItem(R.id.action_filter);
      MenuItem applyFilterItem = menu.findItem(R.id.action_apply_filter);

      if (filterItem != null && applyFilterItem != null) {
        View filterActionView = MenuItemCompat.getActionView(filterItem);
        View applyFilterActionView = MenuItemCompat.getActionView(applyFilterItem);

        if (filterActionView != null) {
          // Clicks on an item's custom action view do not reach onOptionsItemSelected by
          // themselves, so they are routed there by hand.
          filterActionView.setOnClickListener((v) -> onOptionsItemSelected(filterItem));
        }
        if (applyFilterActionView != null) {
          applyFilterActionView.setOnClickListener((v) -> onOptionsItemSelected(applyFilterItem));
        }

        // Exactly one of the two items shows: apply while the drawer is open, filter while it is
        // closed.
        applyFilterItem.setVisible(isDrawerOpen());
        filterItem.setVisible(!isDrawerOpen());
      }
    }

    super.onCreateOptionsMenu(menu, inflater);
  }

  //endregion

  //region UI

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Both ids act as one toggle. On a closed drawer the listener hears onFiltersOpened first,
    // then the drawer opens. On an open drawer, pending changes are sent and then the drawer
    // closes.
    if (id == R.id.action_apply_filter || id == R.id.action_filter) {
      if (!isDrawerOpen()) {
        if (mListener != null) {
          mListener.onFiltersOpened();
        }
        mDrawerLayout.openDrawer(Gravity.END);
      } else {
        // Sent before closing, which clears the changed flag. The later onDrawerClosed call then
        // finds nothing to send, so the listener gets one onFiltersChanged.
        notifyFiltersChanged();
        mDrawerLayout.closeDrawer(Gravity.END);
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void notifyFiltersChanged() {
    // Clearing the flag after reporting keeps the same edits from being sent twice.
    if (mListener != null && mAdapter != null && mAdapter.isChanged()) {
      mListener.onFiltersChanged(mConfiguration);
      if (mAdapter != null) {
        mAdapter.setChanged(false);
      }
    }
  }

  public boolean isDrawerOpen() {
    return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END);
  }

  public void updateConfiguration(FilterConfiguration configuration) {
    // Relies on FilterConfiguration.equals: a null or equal configuration leaves the current one
    // and the views untouched.
    if (configuration != null && !configuration.equals(mConfiguration)) {
      mConfiguration = configuration;
      bindUI();
    }
  }

  public FilterConfiguration getConfiguration() {
    return mConfiguration;
  }

  private void bindUI() {
    // Does nothing before attach or without a configuration. onViewCreated calls it again so the
    // views catch up.
    if (isAdded() && mConfiguration != null) {
      bindLocation();
      bindRules();
      NavigationUtils.invalidateOptionsMenu(getActivity());
    }
  }

  private void bindLocation() {
    if (isAdded() && mConfiguration != null && mConfiguration.isLocationEnabled()) {
      mLocationHeaderTextView.setVisibility(View.VISIBLE);
      mLocationView.setVisibility(View.VISIBLE);
      mlocationChangeButton.setText(FormatUtils.coalesce(mLocationService.getLocationName(), getString(R.string.filter_location_placeholder)));
      // Checked when location is required or already set. Shown only when location is optional, so
      // a required location stays on and hidden.
      mLocationCheckbox.setChecked(!mConfiguration.isLocationOptional() || mConfiguration.isLocationSet());
      mLocationCheckbox.setVisibility(mConfiguration.isLocationOptional() ? View.VISIBLE : View.GONE);
      // Writes straight into the configuration and tells the listener at once, passing the current
      // location or null. This does not touch the rule adapter's changed flag.
      mLocationCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
        mConfiguration.setLocationSet(isChecked);
        if (mListener != null) {
          mListener.onLocationChanged(isChecked ? mLocationService.getLocation() : null);
        }
      });
    }
  }

  private void bindRules() {
    // A missing or empty rule list leaves the header's visibility and the previous adapter
    // unchanged.
    if (isAdded() && mConfiguration.getFilterRules() != null && mConfiguration.getFilterRules().size() > 0) {
      mRulesHeaderTextView.setVisibility(View.VISIBLE);
      // A new adapter is made on each call, which is why resetRules sets the changed flag only
      // after rebinding.
      mAdapter = new FilterRuleAdapter(getActivity(), mConfiguration.getFilterRules());
      mRulesListView.setAdapter(mAdapter);
    }
  }

  /**
   * Reset all selected options in all filter rules
   */
  private void resetRules() {

    // Selections are cleared directly on each rule's FacetItems, and bindRules then redraws them.
    // The changed flag makes the next close report the reset configuration, while onFiltersReset
    // fires immediately.
    for (FilterRule rule: mConfiguration.getFilterRules()) {
      for (FacetItem item : rule.getSelectedOptions()) {
        item.setSelected(false);
      }
    }

    bindRules();
    mAdapter.setChanged(true);

    if (mListener != null) {
      mListener.onFiltersReset();
    }
  }

  //endregion

  //region Events

  @Subscribe public void onLocationGeocoded(LocationService.OnLocationGeocodedEvent event) {
    // Geocoding only refreshes the location views, such as the name on the button. The listener is
    // not told.
    bindLocation();
  }

  @Subscribe public void onLocationFound(LocationService.OnLocationChangedEvent event) {
    onLocationChanged(event.getLocation());
  }

  private void onLocationChanged(Location location) {
    bindLocation();
    // A null location still redraws the location views but is not passed to the listener.
    if (mListener != null && location != null) {
      mListener.onLocationChanged(location);
    }
  }

  //endregion

  @Override
  public void onClick(View v) {
    // This fragment is set as the click listener only on the change-location button, so any click
    // here starts place search.
    NavigationUtils.goToPlaceSearchWithResult(getActivity(), REQUEST_CODE_SELECT_LOCATION);
  }

  //region Inner types

  public interface FilterChangeListener {
    /**
     * onFiltersOpened fires just before the drawer opens. onFiltersReset fires at once on reset,
     * while the matching onFiltersChanged waits for the drawer to close.
     */
    void onFiltersChanged(FilterConfiguration configuration);
    void onFiltersOpened();
    void onFiltersReset();
    void onLocationChanged(Location location);
    String getScreenName();
  }

  //endregion
}
