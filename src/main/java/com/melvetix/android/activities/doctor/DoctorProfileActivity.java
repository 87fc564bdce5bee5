/*
 * Shows a doctor's profile, driven by one details request. fetchContent loads the details for the
 * slug. onDetailsSuccess stores them in mLocation, fills the header through populate(), removes
 * the call button when there is no phone and posts LocationLoadedEvent on the bus. The header
 * getters, share intent, menu handlers and tab analytics all read mLocation. ProfilePagerAdapter
 * supplies three tabs, each fragment built from the same slug. A failed load shows a toast and
 * closes the activity.
 */
package com.melvetix.android.activities.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ShareActionProvider;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.ProfileBaseActivity;
import com.melvetix.android.adapters.common.ProfileFragmentPagerAdapter;
import com.melvetix.android.api.response.doctor.DoctorDetailsResponse;
import com.melvetix.android.api.response.doctor.DoctorPhotoResponse;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.doctor.profile.DoctorProfileInfoFragment;
import com.melvetix.android.fragments.doctor.profile.DoctorProfileReviewsFragment;
import com.melvetix.android.fragments.doctor.profile.DoctorProfileScheduleFragment;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.trello.rxlifecycle.android.ActivityEvent;

import timber.log.Timber;

public class DoctorProfileActivity extends ProfileBaseActivity {

  /**
   * Intent extra that carries the profile slug; getSlugFromIntent reads it back.
   */
  public static final String LOCATION_SLUG_EXTRA = "extra_location_slug";

  /**
   * Carries the loaded details to bus subscribers, so tab fragments need not fetch them again.
   */
  public class LocationLoadedEvent {
    public final DoctorDetailsResponse location;

    public LocationLoadedEvent(DoctorDetailsResponse location) {
      this.location = location;
    }
  }

  /**
   * Null until the first successful response; getShareIntent and onTabSelected check for that, and
   * getLocation may return null.
   */
  private DoctorDetailsResponse mLocation;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the keyboard whenever another page is selected, so input focused on one tab does not
    // keep the keyboard over the next.
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrollStateChanged(int state) {}
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
      @Override public void onPageSelected(int position) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mViewPager.getWindowToken(), 0);
      }
    });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.doctor_profile, menu);

    final MenuItem shareItem = menu.findItem(R.id.action_share);
    final ShareActionProvider shareActionProvider =
            (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);

    // When the action provider is null, the menu still shows but no share intent is set.
    if (shareActionProvider != null) {
      shareActionProvider.setShareIntent(getShareIntent());
    }
    return true;
  }

  private Intent getShareIntent() {

    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");

    // Before the details arrive, the intent carries only the MIME type; afterwards, the subject is
    // the name and the text is the permalink.
    if (mLocation != null) {
      intent.putExtra(Intent.EXTRA_SUBJECT, mLocation.getName());
      intent.putExtra(Intent.EXTRA_TEXT, mLocation.getPermalink());
    }

    return intent;
  }

  @Override protected void fetchContent() {
    // bindUntilEvent(STOP) ties the request to the lifecycle, so the subscription ends when the
    // activity stops.
    getApi().getDoctorDetails(getSlug())
            .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
            .subscribe(this::onDetailsSuccess, this::onDetailsFail);
  }

  private void onDetailsSuccess(DoctorDetailsResponse location) {
    mLocation = location;
    // populate() runs only after mLocation is assigned, because the header getters below read it
    // without a null check.
    populate();
    // With no phone, the call button is removed from the floating menu. Both views are
    // null-checked in case the layout lacks them.
    if (mLocation.getPhone() == null) {
      FloatingActionsMenu fab = (FloatingActionsMenu) findViewById(R.id.doctor_profile_toolbar);
      FloatingActionButton callButton = (FloatingActionButton) findViewById(R.id.doctor_profile_call_button);
      if (fab != null && callButton != null) {
        fab.removeButton(callButton);
      }
    }
    // Posted last, so subscribers see the same mLocation that the header was built from.
    getBus().post(new LocationLoadedEvent(mLocation));

  }

  private void onDetailsFail(Throwable throwable) {
    Timber.e(throwable, "getDoctorDetails fail");
    Toast.makeText(this, R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    // Any failure closes the profile; nothing here retries the request.
    finish();
  }

  @Override protected String getStarImageUrl() {
    return mLocation.getStarImage();
  }

  @Override protected String getAvatarImageUrl() {
    return mLocation.getLogo();
  }

  @Override protected String getHeroImageUrl() {
    // Falls back to the first photo's full-size image only when the cover is empty and photos
    // exist. For example, an empty cover with two photos returns photo 0. A cover that is set
    // wins, and an empty cover with no photos returns the empty cover.
    if (TextUtils.isEmpty(mLocation.getCoverPhoto()) && FormatUtils.notEmpty(mLocation.getPhotos())) {
      return ((DoctorPhotoResponse) mLocation.getPhotos().get(0)).getFullSize();
    }
    return mLocation.getCoverPhoto();

  }

  @Override protected String getHeaderSubTitle() {
    // The review count both picks the plural form and fills the format argument, so 1 gives the
    // singular string and 5 the plural.
    return getResources().getQuantityString(R.plurals.reviews_count_no_delimiter, mLocation.getReviewCount(), mLocation.getReviewCount());
  }

  @Override protected String getHeaderTitle() {
    return mLocation.getName();
  }

  @Override protected String getSlugFromIntent(Intent intent) {
    return intent.getStringExtra(LOCATION_SLUG_EXTRA);
  }

  @Override protected ProfileFragmentPagerAdapter getAdapter() {
    return new ProfilePagerAdapter(this, getSupportFragmentManager(), getSlug());
  }

  public DoctorDetailsResponse getLocation() {
    return mLocation;
  }

  @Override protected void bindMenu(View view) {
    super.bindMenu(view);
    // The holder is not kept; the click listeners set during binding keep it reachable.
    new MenuViewHolder(this, view);
  }

  /**
   * An inner class, so its handlers read the activity's current mLocation and _analytics at click
   * time.
   */
  class MenuViewHolder {

    private final Activity mContext;

    public MenuViewHolder(Activity context, View view) {
      mContext = context;
      ButterKnife.bind(this, view);
    }

    @OnClick public void onDirectionsClicked() {
      final Intent directionsIntent = getDirectionsIntent();
      // Directions start only if some app can handle the intent, but tracking runs either way.
      if (NavigationUtils.isIntentAvailable(mContext, directionsIntent)) {
        mContext.startActivity(directionsIntent);
      }
      _analytics.dispensary.trackDirections(mLocation);
    }

    @OnClick public void onCallClicked() {
      // Reached only while the call button exists, which onDetailsSuccess removes when the phone
      // is null.
      NavigationUtils.goToDialer(mContext, mLocation.getPhone());
      _analytics.dispensary.trackCall(mLocation);
    }

    private Intent getDirectionsIntent() {
      // Coordinates and the formatted address come from the nested location object, and the name
      // labels the destination.
      return NavigationUtils.getDirectionIntent(
          mLocation.getLocation().getLatitude(),
          mLocation.getLocation().getLongitude(),
          FormatUtils.formatAddress(mLocation.getLocation()),
          mLocation.getName());
    }
  }

  @Override protected void onTabSelected(int position) {
    // Clicks before the details load are not tracked. Position 1 maps to MENU, 2 to REVIEWS, and 0
    // or any other value to INFO.
    if (mLocation != null) {
      Analyzable.DispensaryTab tab;

      switch (position) {
        case ProfilePagerAdapter.SCHEDULE_POSITION:
          tab = Analyzable.DispensaryTab.MENU;
          break;
        case ProfilePagerAdapter.REVIEWS_POSITION:
          tab = Analyzable.DispensaryTab.REVIEWS;
          break;
        default:
          tab = Analyzable.DispensaryTab.INFO;
          break;
      }

      _analytics.dispensary.trackTabChanged(mLocation, tab);
    }
  }

  @Override protected int getActionMenuLayout() {
    return R.layout.include_doctor_profile_toolbar;
  }

  @Override protected int getAvatarPlaceholderResource() {
    return R.drawable.ic_placeholder_circle_icon_clinic;
  }


  /**
   * The position constants are shared with onTabSelected, so changing the tab order must keep both
   * in step.
   */
  public static class ProfilePagerAdapter extends ProfileFragmentPagerAdapter {

    public static final int INFO_POSITION = 0;
    public static final int SCHEDULE_POSITION = 1;
    public static final int REVIEWS_POSITION = 2;

    private final Context mContext;
    private final String mSlug;

    public ProfilePagerAdapter(Context context, FragmentManager fragmentManager, String slug) {
      super(fragmentManager);
      mContext = context;
      mSlug = slug;
    }

    @Override
    public Fragment getItem(int position) {
      // A position outside 0 to 2 returns null. getCount limits the pager to those three
      // positions.
      BaseFragment fragment = null;
      switch (position) {
        case INFO_POSITION:
          fragment = DoctorProfileInfoFragment.newInstance(mSlug);
          break;
        case SCHEDULE_POSITION:
          fragment = DoctorProfileScheduleFragment.newInstance(mSlug);
          break;
        case REVIEWS_POSITION:
          fragment = DoctorProfileReviewsFragment.newInstance(mSlug);
          break;
      }
      return fragment;
    }

    @Override
    public int getCount() {
      // Must equal the number of position constants, or the pager would request a position that
      // has no fragment.
      return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Uses the same position mapping as getItem and returns null for an unknown position.
      String pageTitle = null;
      switch (position) {
        case INFO_POSITION:
          pageTitle = mContext.getString(R.string.doctor_profile_tab_info);
          break;
        case SCHEDULE_POSITION:
          pageTitle = mContext.getString(R.string.doctor_profile_tab_schedule);
          break;
        case REVIEWS_POSITION:
          pageTitle = mContext.getString(R.string.doctor_profile_tab_reviews);
          break;
      }
      return pageTitle;
    }
  }
}
