/*
 * Binds the search result screen layout: a LinearLayout root holding a TabLayout and a ViewPager.
 * inflate builds R.layout.search_result_fragment and passes its root to bind. bind looks both
 * views up by id in turn, tabs first, and returns them together or throws naming the first one
 * absent.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import melvetix.android.search.R;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final ViewPager resultViewPager;

  private SearchResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout resultTabs, @NonNull ViewPager resultViewPager) {
    this.rootView = rootView;
    this.resultTabs = resultTabs;
    this.resultViewPager = resultViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated LinearLayout; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.result_tabs;
      TabLayout resultTabs = ViewBindings.findChildViewById(rootView, id);
      if (resultTabs == null) {
        break missingId;
      }

      id = R.id.result_view_pager;
      // Searched only once the tabs were found; if both are absent the error names result_tabs.
      ViewPager resultViewPager = ViewBindings.findChildViewById(rootView, id);
      if (resultViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SearchResultFragmentBinding((LinearLayout) rootView, resultTabs, resultViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
