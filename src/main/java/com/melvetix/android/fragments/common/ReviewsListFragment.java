package com.melvetix.android.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.ReviewsAdapter;
import com.melvetix.android.adapters.common.ReviewsListAdapter;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for paged review lists. Subclasses fetch pages, set mHasMore, and supply the empty
 * message, the avatar action and the review screen.
 */
public abstract class ReviewsListFragment extends BaseFragment
{
  protected static final String REVIEW_ENTITY_SLUG = "extra_review_entity_slug";
  /**
   * Page size used to turn the scroll listener's page number into a starting index.
   */
  protected static final int REVIEWS_PER_PAGE = 20;

  private static final int MIN_VISIBLE_THRESHOLD = 10;

  protected boolean mHasMore;
  protected List<ReviewResponse> mReviews = new ArrayList<>();

  @BindView(R.id.list)
  protected ListView mListView;
  @BindView(R.id.empty_results_text)
  protected TextView mEmptyResultsTextView;
  @BindView(R.id.progress_loading)
  protected ProgressBar mLoadingProgressBar;
  @BindView(R.id.content_view)
  protected View mContentView;
  @BindView(R.id.empty_holder)
  protected View mEmptyListView;

  protected EndlessScrollListener mScrollListener;
  protected String mSlug;

  protected ReviewsListAdapter mAdapter;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mSlug = getArguments() != null ? getArguments().getString(REVIEW_ENTITY_SLUG) : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
    savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_reviews_list, container, false);
    ButterKnife.bind(this, view);

    // Initialize scroll listener to only load once passed a certain threshold
    mScrollListener = new EndlessScrollListener(MIN_VISIBLE_THRESHOLD)
    {
      @Override
      protected boolean hasMore()
      {
        return mHasMore;
      }

      @Override
      public void onLoadMore(int page)
      {
        // The starting index is the page number times the page size, so page 1 starts at 20 and
        // page 2 at 40. If a fetch returns a different count than REVIEWS_PER_PAGE, reviews get
        // skipped or repeated.
        fetchReviews(page * REVIEWS_PER_PAGE);
      }

      @Override
      protected void onScrollChanged(boolean scrollUp, int scrollPosition)
      {
        super.onScrollChanged(scrollUp, scrollPosition);
        // Lets subclasses react to scrolling without replacing the listener. The base
        // implementation does nothing.
        ReviewsListFragment.this.onScroll(scrollUp, scrollPosition);
      }
    };

    // Set the empty list view text
    mEmptyResultsTextView.setText(getEmptyResultsMessage());

    // Set up the list's empty view and adapter
    mListView.setEmptyView(mEmptyListView);

    // This adapter's list is initially empty
    mAdapter = getAdapter();

    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener((parent, clickedView, position, id) -> {
      // The review is read from the adapter rather than mReviews, so it matches what a subclass's
      // adapter shows at that position.
      ReviewResponse review = (ReviewResponse) mAdapter.getItem(position);
      loadReview(review);
    });
    mListView.setOnScrollListener(mScrollListener);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Fetch the first page of reviews, after the super call marks the view created, so a fetch
    // bound until DESTROY_VIEW does not end at once on a recreated view.
    fetchReviews(0);
  }

  protected void onScroll(boolean scrollUp, int scrollPosition)
  {
    // Default implementation is a no-op
  }

  protected void startLoading(int offset)
  {
    // Fetch callbacks may arrive after detach, when getActivity() would be null.
    if (!isAdded())
    {
      return;
    }

    // Offset 0 (the first page) shows the full spinner over the content. Later offsets keep the
    // list visible and use the activity's title-bar progress instead.
    boolean determinate = offset != 0;
    getActivity().setProgressBarIndeterminateVisibility(determinate);
    LoadingUtils.startLoading(mContentView, mLoadingProgressBar, !determinate);
  }

  protected void stopLoading()
  {
    if (!isAdded())
    {
      return;
    }

    getActivity().setProgressBarIndeterminateVisibility(false);
    LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
  }

  protected ReviewsListAdapter getAdapter()
  {
    // Avatar taps get a handler only when canLoadActionFromAvatar() is true; otherwise null is
    // passed. The handler reads mAdapter, which holds this method's result before any tap can
    // happen.
    return new ReviewsAdapter(getActivity(), mReviews, canLoadActionFromAvatar()
      ? position -> loadAvatarRelatedAction((ReviewResponse) mAdapter.getItem(position))
      : null);
  }

  /**
   * Tells whether or not the user can perform an action when they select an avatar.
   */
  protected abstract boolean canLoadActionFromAvatar();

  /**
   * Fetch a new page of reviews at the specified initial index.  Must indicate via
   * {@code mHasMore} whether any more pages exist.
   *
   * @param startingIndex Index of the first review to fetch
   */
  protected abstract void fetchReviews(int startingIndex);

  /**
   * Subclasses must implement and return the message to display when there are no reviews
   * to present.  Localization should be applied to the string prior to returning it.
   *
   * @return Representation of the "no results" message.
   */
  protected abstract String getEmptyResultsMessage();

  /**
   * Called when the user clicks the avatar of a review.
   *
   * @param review The review whose avatar was clicked
   */
  protected abstract void loadAvatarRelatedAction(ReviewResponse review);

  /**
   * Presents a detailed representation of the given review.
   *
   * @param review The review that was clicked
   */
  protected abstract void loadReview(ReviewResponse review);
}
