/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. bind finds the list
 * by id beneath the root and reuses the root itself for searchDetailPullrefresh, so that field and
 * getRoot return the same object. inflate builds R.layout.search_results_detail_fragment and
 * passes the inflated root to bind, which throws naming the list's id if the list is missing.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.search.R;

public final class SearchResultsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView searchDetailList;

  /**
   * Same object as rootView; refresh state set through either reference affects the one view.
   */
  @NonNull
  public final SwipeRefreshLayout searchDetailPullrefresh;

  private SearchResultsDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView searchDetailList,
      @NonNull SwipeRefreshLayout searchDetailPullrefresh) {
    this.rootView = rootView;
    this.searchDetailList = searchDetailList;
    this.searchDetailPullrefresh = searchDetailPullrefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results_detail_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is the only view looked up by id, so the error below can only name
      // search_detail_list.
      id = R.id.search_detail_list;
      RecyclerView searchDetailList = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailList == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; otherwise this cast throws ClassCastException after
      // the list was found.
      SwipeRefreshLayout searchDetailPullrefresh = (SwipeRefreshLayout) rootView;

      return new SearchResultsDetailFragmentBinding((SwipeRefreshLayout) rootView, searchDetailList,
          searchDetailPullrefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
