/*
 * Binds the search view, filter button and header stub of a strain profile reviews fragment, on
 * top of the bindings the parent binding class sets up, and sends the filter button's clicks to
 * the fragment's onFilter. All three views are optional, so any view the layout lacks leaves its
 * field null instead of failing the bind. unbind clears these fields and the listener, then hands
 * off to the parent.
 */
package com.melvetix.android.fragments.strain.profile;

import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.fragments.common.ReviewsListFragment_ViewBinding;

public class StrainProfileReviewsFragment_ViewBinding extends ReviewsListFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private StrainProfileReviewsFragment target;

  /**
   * Kept only when the filter button exists, so unbind can detach its listener.
   */
  private View headerFilterButtonView;

  @UiThread
  public StrainProfileReviewsFragment_ViewBinding(final StrainProfileReviewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mSearchView = Utils.findOptionalViewAsType(source, R.id.header_search_view, "field 'mSearchView'", SearchView.class);
    // A plain lookup rather than a required one, so a layout without the filter button gives null
    // instead of failing.
    view = source.findViewById(R.id.header_filter_button);
    target.mFilterButton = Utils.castView(view, R.id.header_filter_button, "field 'mFilterButton'", ImageButton.class);
    // The listener is attached only when the button was found; the debouncing listener drops rapid
    // repeat clicks.
    if (view != null) {
      headerFilterButtonView = view;
      view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0) {
              target.onFilter();
            }
          });
    }
    target.mHeaderStub = Utils.findOptionalViewAsType(source, R.id.reviews_search_filter_header, "field 'mHeaderStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    StrainProfileReviewsFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mFilterButton = null;
    target.mHeaderStub = null;

    if (headerFilterButtonView != null) {
      headerFilterButtonView.setOnClickListener(null);
      headerFilterButtonView = null;
    }

    // The parent unbinds last, after this class has released its own fields and listener.
    super.unbind();
  }
}
