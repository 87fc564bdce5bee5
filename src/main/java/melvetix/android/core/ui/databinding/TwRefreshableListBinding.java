/*
 * Exposes the tw_refreshable_list layout: a SwipeRefreshLayout root wrapping the RecyclerView
 * found under tw_list. bind resolves the list first and throws naming tw_list if it is absent. It
 * then casts the root, which also serves as the twSwipeRefreshLayout field, so callers drive both
 * the refresh indicator and the list through one object.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class TwRefreshableListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView twList;

  /**
   * This is the root itself, so getRoot and this field return the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout twSwipeRefreshLayout;

  private TwRefreshableListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView twList, @NonNull SwipeRefreshLayout twSwipeRefreshLayout) {
    this.rootView = rootView;
    this.twList = twList;
    this.twSwipeRefreshLayout = twSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwRefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tw_refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwRefreshableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tw_list;
      // The search covers the root's children and their descendants, not the root itself, so the
      // list must sit below the SwipeRefreshLayout.
      RecyclerView twList = ViewBindings.findChildViewById(rootView, id);
      if (twList == null) {
        break missingId;
      }

      SwipeRefreshLayout twSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new TwRefreshableListBinding((SwipeRefreshLayout) rootView, twList,
          twSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
