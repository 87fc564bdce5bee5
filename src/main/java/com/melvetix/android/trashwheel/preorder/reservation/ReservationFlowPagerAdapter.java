/*
 * Pager adapter over a fixed set of flow pages keyed by their Index constants: bag, user info and
 * summary, all built over the same store. instantiateItem asks a page for its view and adds it to
 * the container. destroyItem tears it down again. The adapter also keeps the user info page once
 * its view exists, so validate can reach it, and destroyViews lets the activity tear down every
 * page at once.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagPage;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.reservation.info.ReservationInfoPage;
import com.melvetix.android.trashwheel.preorder.reservation.summary.ReservationSummaryPage;

import java.util.Map;

import rx.Observable;

public class ReservationFlowPagerAdapter extends PagerAdapter {

  /**
   * Keys are the Index constants 0, 1 and 2, so a pager position maps directly to its page and
   * getCount is 3.
   */
  private Map<Integer, ReservationFlowPage> pages = new ArrayMap<>();
  /**
   * Set only once the info page's view has been instantiated; until then validate does nothing.
   */
  @Nullable private ReservationInfoPage reservationConfirmPage;

  public ReservationFlowPagerAdapter(Activity activity, ReservationFlowStore store,
      Observable.Transformer<MyBagState, MyBagState> myBagRetryTransformer) {
    pages.put(ReservationFlowPage.Index.MY_BAG, new MyBagPage(activity, store, myBagRetryTransformer));
    pages.put(ReservationFlowPage.Index.USER_INFO, new ReservationInfoPage(store));
    pages.put(ReservationFlowPage.Index.SUMMARY, new ReservationSummaryPage(store));
  }

  @Override public int getCount() {
    return pages.size();
  }

  @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the page's view itself as the key object, so identity comparison is
    // enough.
    return view == object;
  }

  @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ReservationFlowPage page = pages.get(position);
    View view = page.onCreateView(container);
    container.addView(view);
    // Keeps the info page so validate can reach it, but only after its view has been created.
    if (page instanceof ReservationInfoPage) reservationConfirmPage = (ReservationInfoPage) page;
    return view;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    ReservationFlowPage page = pages.get(position);
    // The page is told first so it can release what it built before the view leaves the container.
    page.onDestroyView();
    container.removeView((View) object);
  }

  public ReservationFlowPage getItemAt(int index) {
    return pages.get(index);
  }

  public void validate() {
    if (reservationConfirmPage != null) reservationConfirmPage.validate();
  }

  public void destroyViews() {
    // Calls onDestroyView on every page, including ones whose views the pager has not created or
    // already destroyed.
    for (ReservationFlowPage page : pages.values()) {
      page.onDestroyView();
    }
  }
}
