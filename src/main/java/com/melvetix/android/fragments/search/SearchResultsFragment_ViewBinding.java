/*
 * Connects a SearchResultsFragment to its inflated layout. It fills the swipe-refresh layout,
 * list, empty-holder and four no-results button fields. It routes each button's click to the
 * matching handler on the fragment. The constructor does all lookups and attaches listeners once.
 * unbind later nulls the fragment fields and detaches the listeners, and may be called only once
 * per binding.
 */
package com.melvetix.android.fragments.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  private SearchResultsFragment target;

  private View view2131296721;

  private View view2131296720;

  private View view2131296719;

  private View view2131296718;

  @UiThread
  public SearchResultsFragment_ViewBinding(final SearchResultsFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.global_search_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.global_search_empty_holder, "field 'mEmptyContainer'");
    // One lookup feeds both the field and the click handler. The view is also kept in a field here
    // because unbind must detach its listener after the fragment's own fields have been cleared.
    view = Utils.findRequiredView(source, R.id.global_search_no_results_suggest_strain, "field 'mSuggestStrainButton' and method 'onSuggestStrain'");
    target.mSuggestStrainButton = Utils.castView(view, R.id.global_search_no_results_suggest_strain, "field 'mSuggestStrainButton'", Button.class);
    view2131296721 = view;
    // The debouncing listener ignores a second click that arrives before it has re-enabled itself,
    // so a quick double tap runs onSuggestStrain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSuggestStrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_search_no_results_suggest_location, "field 'mSuggestLocationButton' and method 'onSuggestLocation'");
    target.mSuggestLocationButton = Utils.castView(view, R.id.global_search_no_results_suggest_location, "field 'mSuggestLocationButton'", Button.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSuggestLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_search_no_results_suggest_article, "field 'mSuggestArticleButton' and method 'onSuggestArticle'");
    target.mSuggestArticleButton = Utils.castView(view, R.id.global_search_no_results_suggest_article, "field 'mSuggestArticleButton'", Button.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSuggestArticle();
      }
    });
    view = Utils.findRequiredView(source, R.id.global_search_no_results_search_again, "field 'mSearchAgainButton' and method 'onSearchAgain'");
    target.mSearchAgainButton = Utils.castView(view, R.id.global_search_no_results_search_again, "field 'mSearchAgainButton'", Button.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mEmptyContainer = null;
    target.mSuggestStrainButton = null;
    target.mSuggestLocationButton = null;
    target.mSuggestArticleButton = null;
    target.mSearchAgainButton = null;

    // Listeners are removed as well as the references dropped, because each anonymous listener
    // holds the fragment and the views can outlive this binding.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
  }
}
