/*
 * Base for screens that list users page by page. Subclasses supply fetchUsers(page), and this
 * class wires up the list, its empty view, the adapter and an endless scroll listener. Page 0 is
 * fetched as soon as the view exists, and the scroll listener asks for later pages only while
 * mHasMore is true. Tapping a row opens that user's profile unless a subclass overrides
 * onLoadUser.
 */
package com.melvetix.android.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.UserAdapter;
import com.melvetix.android.api.response.account.UserResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class UsersListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

  /**
   * Argument key read into mSlug in onCreate; without arguments mSlug stays null.
   */
  protected static final String USER_ENTITY_SLUG = "extra_user_entity_slug";

  protected static final int USERS_PER_PAGE = 20;
  private static final int MIN_VISIBLE_THRESHOLD = 10;

  @BindView(R.id.list)
  protected ListView mListView;
  @BindView(R.id.empty_holder)
  protected View mEmptyListView;
  @BindView(R.id.progress_loading)
  protected ProgressBar mLoadingProgressBar;
  @BindView(R.id.content_view)
  protected View mContentView;

  protected String mSlug;
  protected UserAdapter mAdapter;

  private List<UserResponse> mUsers = new ArrayList<>();
  /**
   * Never set here, so it stays false, and no further page is requested, until a subclass sets it
   * after a fetch.
   */
  protected boolean mHasMore;
  protected EndlessScrollListener mScrollListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mSlug = getArguments() != null ? getArguments().getString(USER_ENTITY_SLUG) : null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_users_list, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mScrollListener = new EndlessScrollListener(MIN_VISIBLE_THRESHOLD) {
      @Override
      protected boolean hasMore() {
        return mHasMore;
      }

      @Override
      public void onLoadMore(int page) {
        fetchUsers(page);
      }

      @Override
      protected void onScrollChanged(boolean scrolledDown, int firstVisibleItem) {
        // Keeps the base listener's own scroll handling, then forwards the change to the onScroll
        // hook.
        super.onScrollChanged(scrolledDown, firstVisibleItem);
        UsersListFragment.this.onScroll(scrolledDown, firstVisibleItem);
      }
    };

    // The ListView shows the empty holder in place of the list whenever the adapter has no items.
    mListView.setEmptyView(mEmptyListView);

    mAdapter = new UserAdapter(getActivity(), mUsers);
    mListView.setAdapter(mAdapter);
    mListView.setOnItemClickListener(this);
    mListView.setOnScrollListener(mScrollListener);

    fetchUsers(0);
  }

  protected void startLoading(int page) {
    // Returns early when the fragment is not attached, since getActivity would then be null.
    if (!isAdded()) return;
    // For page 0, the activity's indeterminate progress is hidden and LoadingUtils receives true.
    // For any later page, such as 3, the activity progress is shown and LoadingUtils receives
    // false.
    getActivity().setProgressBarIndeterminateVisibility(page != 0);
    LoadingUtils.startLoading(mContentView, mLoadingProgressBar, page == 0);
  }

  protected void stopLoading() {
    if (!isAdded()) return;

    getActivity().setProgressBarIndeterminateVisibility(false);
    LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    UserResponse user = mAdapter.getItem(position);
    onLoadUser(user);
  }

  protected void onLoadUser(UserResponse user) {
    NavigationUtils.goToUserProfile(getActivity(), user.getUsername());
  }

  protected abstract void fetchUsers(int page);

  /**
   * Empty hook, called on each scroll change the listener reports; subclasses override it to
   * react.
   */
  protected void onScroll(boolean scrolledDown, int firstVisibleItem) {

  }
}
