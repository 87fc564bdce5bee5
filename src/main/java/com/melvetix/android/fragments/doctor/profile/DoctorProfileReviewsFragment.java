/*
 * Loads a doctor's reviews page by page from the API and appends them to the list inherited from
 * ReviewsListFragment, with the avatar and review-tap actions of that base class turned off.
 * fetchReviews is the base class's hook for one page: it marks loading, requests 20 reviews for
 * mSlug, and on success stops loading and passes the response to populate, which updates mHasMore
 * and appends to the adapter. Scroll position goes to the hosting DoctorProfileActivity so it
 * knows whether this child list has left its top. The host is captured in onAttach, so scroll
 * callbacks depend on attachment having happened first.
 */
package com.melvetix.android.fragments.doctor.profile;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melvetix.android.R;
import com.melvetix.android.activities.doctor.DoctorProfileActivity;
import com.melvetix.android.adapters.common.ReviewsListAdapter;
import com.melvetix.android.adapters.doctor.DoctorReviewsAdapter;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.doctor.DoctorReviewsListResponse;
import com.melvetix.android.fragments.common.ReviewsListFragment;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import timber.log.Timber;

public class DoctorProfileReviewsFragment extends ReviewsListFragment {
    private DoctorProfileActivity mHost;

    /**
     * The slug goes into the arguments bundle rather than a field, so it is kept when the
     * framework re-creates the fragment.
     */
    public static DoctorProfileReviewsFragment newInstance(String slug) {
        DoctorProfileReviewsFragment fragment = new DoctorProfileReviewsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("extra_review_entity_slug", slug);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Row taps select nothing, and together with the transparent selector below, rows show no
        // highlight.
        mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        mListView.setSelector(new ColorDrawable(0)); // hides the list item selection highlight

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Any other host fails fast here with a clearer message, because onScroll calls a
            // method only DoctorProfileActivity has.
            mHost = (DoctorProfileActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must be DoctorProfileActivity");
        }
    }

    @Override
    protected void fetchReviews(int page) {
        // Both callbacks call stopLoading, so each load started here is stopped unless the view is
        // destroyed first.
        startLoading(page);

        // Pages hold 20 reviews. The subscription ends at DESTROY_VIEW, so neither callback runs
        // after the fragment's view is destroyed.
        getApi().getDoctorReviews(mSlug, page, 20)
                .compose(RxUtils.<DoctorReviewsListResponse>DefaultHttpTransformerWithRetries(this.<DoctorReviewsListResponse>bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetDoctorReviewsSuccess, this::onGetDoctorReviewsFail);
    }

    private void onGetDoctorReviewsFail(Throwable throwable) {
        // Failure only logs and stops loading; the list and mHasMore keep their earlier state.
        Timber.e(throwable, "getDoctorReviews fail");
        stopLoading();
    }

    private void onGetDoctorReviewsSuccess(final DoctorReviewsListResponse response) {
        stopLoading();
        populate(response);
    }

    private void populate(DoctorReviewsListResponse response) {
        // A null or empty page returns before touching mHasMore or the adapter. For example, if
        // page 3 comes back with 0 reviews, mHasMore keeps whatever page 2 set.
        if(response == null || response.getReviews() == null || response.getReviews().size() == 0) { return; }
        mHasMore = response.getPagingContext().getHasNextPage();
        mAdapter.addAll(response.getReviews());
    }

    @Override
    protected ReviewsListAdapter getAdapter() {
        // The adapter wraps the inherited mReviews list, so the addAll calls in populate go
        // through this adapter.
        return new DoctorReviewsAdapter(getActivity(), mReviews);
    }

    @Override
    protected String getEmptyResultsMessage() {
        return getString(R.string.doctor_profile_no_reviews);
    }

    @Override
    protected void onScroll(boolean isAtTop, int scrollY) {
        super.onScroll(isAtTop, scrollY);
        // At the top the host is told false; any other position is reported as true.
        mHost.setChildIsScrolling(!isAtTop);
    }

    /**
     * Reviews here lead nowhere: this hook, loadReview and canLoadActionFromAvatar all turn their
     * actions off.
     */
    @Override
    protected void loadAvatarRelatedAction(ReviewResponse review) {}

    @Override
    public void loadReview(ReviewResponse review) {}

    @Override
    protected boolean canLoadActionFromAvatar() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Doctor Review List";
    }
}
