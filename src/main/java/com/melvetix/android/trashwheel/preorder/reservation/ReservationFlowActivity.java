/*
 * Hosts the reservation flow: a view pager of flow pages and a nearby pickup list, driven by a
 * presenter through the ReservationFlowView methods it implements. onCreate builds the views and
 * the pager adapter over the shared store, then attaches and initialises the presenter, then
 * pushes an initial page-selected event. The presenter observes page selections through a subject
 * and nearby clicks through the list adapter. It calls back here to show dialogs, render the list,
 * move between pages or navigate away. Back presses step back one page before leaving the
 * activity.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupLocationVH;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupViewAdapter;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.rx.RetryHttpError;
import com.melvetix.android.trashwheel.ui.SwipeableViewPager;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.utils.InputUtils;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

import com.melvetix.android.trashwheel.ui.LoadingDialogFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReservationFlowActivity extends TrashwheelBaseActivity implements ReservationFlowView {

  @BindView(R.id.tw_reservation_summary_viewpager) SwipeableViewPager viewPager;
  @BindView(R.id.tw_pickup_nearby_list) RecyclerView nearbyPickupList;
  @BindView(R.id.view_switcher) ViewSwitcher viewSwitcher;
  @BindView(R.id.content_view) View contentView;
  @BindView(R.id.empty) View emptyView;

  /**
   * Shared by the presenter (via init) and every page the pager adapter builds, so all of them
   * read and write one reservation state.
   */
  private final ReservationFlowStore store = new ReservationFlowStore();
  private final ReservationFlowPresenter presenter = new ReservationFlowPresenter();
  /**
   * Carries page selections to the presenter; fed both by the pager listener and by
   * triggerInitialPageChange.
   */
  private final PublishSubject<ReservationFlowPageChangeEvent.PageSelectedEvent> pageChangeSubject =
      PublishSubject.create();
  private final NearbyPickupViewAdapter nearbyAdapter = new NearbyPickupViewAdapter();
  /**
   * Null only until configureView runs in onCreate.
   */
  @Nullable private ReservationFlowPagerAdapter pagerAdapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tw_reservation_summary_activity);
    configureView();
    presenter.attachView(this);
    presenter.init(store);
    triggerInitialPageChange();
  }

  @Override public void validate() {
    // Before configureView has run there is no adapter, so validation is a no-op.
    if (pagerAdapter != null) pagerAdapter.validate();
  }

  @Override
  public Observable<ReservationFlowPageChangeEvent.PageSelectedEvent> observePageSelectedEvent() {
    return pageChangeSubject;
  }

  @Override public void showLoadingView() {
    // The "loading" tag is what hideLoadingView looks up, so both methods must use the same
    // string.
    new LoadingDialogFragment().show(getSupportFragmentManager(), "loading");
  }

  @Override public void hideLoadingView() {
    Fragment loadingFragment = getSupportFragmentManager().findFragmentByTag("loading");
    // instanceof is false for null, so hiding with no dialog shown does nothing;
    // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved.
    if (loadingFragment instanceof LoadingDialogFragment) {
      ((LoadingDialogFragment) loadingFragment).dismissAllowingStateLoss();
    }
  }

  @Override public void renderNearbyList(List<MappingAdapter.MappingModel> items) {
    nearbyAdapter.replaceItemsWithDiff(items);
  }

  @Override
  public void navigateToReservationComplete(Reservation reservation) {
    NavigationUtils.goToReservationComplete(this, reservation);
  }

  @Override
  public Observable<NearbyPickupLocationVH.NearbyPickupClickEvent> observeNearbyItemClick() {
    return nearbyAdapter.observeItemClick();
  }

  @Override public void navigateToDispensaryDetail(String slug) {
    NavigationUtils.goToLocation(this, slug);
    // Finishes this flow once the location screen has been requested, so it is not left
    // underneath.
    finish();
  }

  @Override public void close() {
    finish();
  }

  @Override public void showError(String title, String message) {
    new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme) //
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
        })
        .show();
  }

  @Override public void setCurrentPage(int pageNum) {
    viewPager.setCurrentItem(pageNum);
    // log the open here too, since no page change event fires when the page index does not change
    ReservationFlowPage currentPage = pagerAdapter.getItemAt(pageNum);
    // getItemAt returns null for an index with no page, in which case nothing is logged.
    if (currentPage != null) currentPage.logOpen();
  }

  @Override protected void onDestroy() {
    presenter.detachView();
    pagerAdapter.destroyViews();
    super.onDestroy();
  }

  @Override public void setTitle(String title) {
    super.setTitle(title);
  }

  @Override public void onBackPressed() {
    // The current page logs its close on every back press, whether the pager moves back or the
    // activity exits.
    ReservationFlowPage currentPage = pagerAdapter.getItemAt(viewPager.getCurrentItem());
    if (currentPage != null) currentPage.logClose();
    // For example, on SUMMARY (2) back goes to USER_INFO (1) with animation, and onPageSelected
    // then publishes the new page; on MY_BAG (0) the default back handling runs.
    if (viewPager.getCurrentItem() > 0) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    } else {
      super.onBackPressed();
    }
  }

  @Override public void showEmptyBagView() {
    // The child index is looked up rather than hard-coded, so it follows the empty view's position
    // in the layout.
    viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(emptyView));
  }

  @Override protected boolean shouldDisplayAuthStateErrors() {
    return true;
  }

  @Override public <T> Observable.Transformer<T, T> getRetryTransformer() {
    return new RetryHttpError<>(this);
  }

  private void configureView() {
    // The retry transformer comes from getRetryTransformer, so the bag page retries HTTP errors
    // the same way as this activity.
    pagerAdapter = new ReservationFlowPagerAdapter(this, store, getRetryTransformer());
    viewPager.setAdapter(pagerAdapter);
    // With swiping off, the page only changes through setCurrentItem calls from back presses and
    // from the presenter.
    viewPager.setSwipingEnabled(false);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        ReservationFlowPage page = pagerAdapter.getItemAt(position);
        // Fires only when the selected index changes, which is why setCurrentPage logs the open
        // itself.
        pageChangeSubject.onNext(new ReservationFlowPageChangeEvent.PageSelectedEvent(position, page));
        InputUtils.hideKeyboard(ReservationFlowActivity.this);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    nearbyPickupList.setLayoutManager(new LinearLayoutManager(this));
    nearbyPickupList.setAdapter(nearbyAdapter);
  }

  private void triggerInitialPageChange() {
    // At creation the pager is on item 0, so this normally reports the MY_BAG page.
    ReservationFlowPage currentPage =
        pagerAdapter != null ? pagerAdapter.getItemAt(viewPager.getCurrentItem()) : null;
    // A PublishSubject does not replay, so this emission reaches only observers subscribed by now;
    // it therefore runs after the presenter is attached and initialised.
    pageChangeSubject.onNext(
        new ReservationFlowPageChangeEvent.PageSelectedEvent(viewPager.getCurrentItem(),
            currentPage));
  }
}
