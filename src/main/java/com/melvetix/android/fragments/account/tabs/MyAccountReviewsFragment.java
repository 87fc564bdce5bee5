/*
 * Shows the signed-in user's strain reviews or location reviews in one paged list, picked by a
 * two-entry filter. getFilters, getAdapter, fetch and goToItem override the base fragment. fetch
 * sends the request that matches the current filter type. Each success handler clears loading and
 * passes the page to populate, which appends reviews to the shared adapter and records mHasMore.
 * goToItem picks the destination screen from the concrete class of the tapped review.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.ReviewsAdapter;
import com.melvetix.android.adapters.common.ReviewsAvatarCallback;
import com.melvetix.android.api.response.common.ProfileReviewsList;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileLocationReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileLocationReviewsListResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewsListResponse;
import com.melvetix.android.models.account.AccountActivityFilterItem;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyAccountReviewsFragment extends MyAccountBaseFragment
    implements ReviewsAvatarCallback {

  //region Variables

  private List<ReviewResponse> mItems = new ArrayList<>();
  /**
   * Created lazily by getAdapter around mItems. populate and goToItem use this field directly, so
   * getAdapter must have run before a page arrives or an item is tapped.
   */
  private ReviewsAdapter mAdapter;

  //endregion

  public static MyAccountReviewsFragment newInstance(String slug) {
    // The slug goes into the arguments under extra_user_slug. Only the location request sends a
    // slug, which it reads through getSlug.
    MyAccountReviewsFragment fragment = new MyAccountReviewsFragment();
    Bundle args = new Bundle();
    args.putString("extra_user_slug", slug);
    fragment.setArguments(args);
    return fragment;
  }

  //region UI

  @Override
  protected List<AccountActivityFilterItem> getFilters() {
    // Types 0 and 1 must match the cases in fetch. A filter with any other type would make fetch
    // start no request at all.
    return new ArrayList<AccountActivityFilterItem>() {{
      add(new AccountActivityFilterItem(R.string.my_account_filter_strains, 0, true));
      add(new AccountActivityFilterItem(R.string.my_account_filter_locations, 1, false));
    }};
  }

  @Override
  protected ArrayAdapter getAdapter() {
    // The adapter is built once and then reused, so every later page is added into the same mItems
    // list.
    if (mAdapter == null) {
      mAdapter = new ReviewsAdapter(getActivity(), mItems, this, true);
    }

    return mAdapter;
  }

  @Override
  protected void fetch(int pageIndex) {
    // 0 = strain reviews, 1 = location reviews
    switch (getCurrentFilter().getType()) {
      case 0:
        fetchStrainReviews(pageIndex);
        break;

      case 1:
        fetchLocationReviews(pageIndex);
        break;
    }
  }

  /**
   * Unlike the location request, no user slug is sent here; only the page index and size are.
   */
  private void fetchStrainReviews(int pageIndex) {
    // Page size is fixed at 20. The subscription is bound until the fragment's DESTROY_VIEW event,
    // so responses after that point are not delivered.
    mFetchSubscription = getApi()
        .getUserStrainReviews(pageIndex, 20)
        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
        .subscribe(this::onGetUserStrainReviewsSuccess, this::onGetUserStrainReviewsFail);
  }

  /**
   * A failure only stops loading and logs. The list and mHasMore keep their previous values.
   */
  private void onGetUserStrainReviewsFail(Throwable t) {
    toggleLoading(false);
    Timber.e(t, "getUserStrainReviews fail");
  }

  private void onGetUserStrainReviewsSuccess(UserProfileStrainReviewsListResponse response) {
    toggleLoading(false);
    populate(response);
  }

  private void fetchLocationReviews(int pageIndex) {
    // The subscription is stored in the same mFetchSubscription field as the strain request, so
    // the field holds whichever request started last.
    mFetchSubscription = getApi()
        .getUserProfileLocationReviews(getSlug(), pageIndex, 20)
        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
        .subscribe(this::getUserProfileLocationReviewsSuccess, this::getUserProfileLocationReviewsFail);
  }

  private void getUserProfileLocationReviewsFail(Throwable t) {
    toggleLoading(false);
    Timber.e(t, "getUserProfileLocationReviews fail");
  }

  /**
   * Both list responses are handed to populate as ProfileReviewsList, so strain and location pages
   * share the same append logic.
   */
  private void getUserProfileLocationReviewsSuccess(UserProfileLocationReviewsListResponse response) {
    toggleLoading(false);
    populate(response);
  }

  private void populate(ProfileReviewsList list) {
    // A null, review-less or empty page returns here and leaves mHasMore untouched. Only a page
    // with at least one review updates the flag.
    if (list == null || list.getReviews() == null || list.getReviews().size() == 0) {
      return;
    }

    // getPagingContext is dereferenced without a null check, so any non-empty response must carry
    // a paging context.
    mHasMore = list.getPagingContext().getHasNextPage();
    // Reviews are appended after earlier pages, not swapped in, so page 2 follows page 1 in the
    // list.
    mAdapter.addAll(list.getReviews());
  }

  @Override
  protected void goToItem(int position) {

    ReviewResponse item = mAdapter.getItem(position);

    if (item == null) {
      return;
    }

    // A strain review opens by its strain slug and passes the whole review object. A location
    // review opens by store slug and review id. Any other ReviewResponse subclass does nothing.
    if (item instanceof UserProfileStrainReviewResponse) {

      NavigationUtils.goToStrainReview(getActivity(),
                                       ((UserProfileStrainReviewResponse)item).getStrain().getSlug(),
                                       item);

    } else if (item instanceof UserProfileLocationReviewResponse) {

      NavigationUtils.goToLocationReview(getActivity(),
                                         ((UserProfileLocationReviewResponse)item).getStore().getSlug(),
                                         item.getId());
    }
  }

  @Override
  public void onAvatarClick(int position) {
  }

  //endregion
}
