/*
 * Binds the collapsing header layout, which is inflated straight into a required parent, so the
 * parent becomes the binding's root. bind looks up four required children by id and builds the
 * binding only when all are found. These are the CollapsingToolbarLayout, the sticky bar ViewStub,
 * the title container and the toolbar. The first one missing stops the search with a
 * NullPointerException naming its resource.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import melvetix.android.core.ui.R;
import melvetix.android.core.ui.botanic.CollapsingHeaderViewToolbar;

public final class CollapsingHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ViewStub stickyBarViewStub;

  @NonNull
  public final FrameLayout titleViewContainer;

  @NonNull
  public final CollapsingHeaderViewToolbar toolbar;

  private CollapsingHeaderViewBinding(@NonNull View rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ViewStub stickyBarViewStub, @NonNull FrameLayout titleViewContainer,
      @NonNull CollapsingHeaderViewToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.stickyBarViewStub = stickyBarViewStub;
    this.titleViewContainer = titleViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind receives the parent
    // and searches its children for the required ids.
    inflater.inflate(R.layout.collapsing_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CollapsingHeaderViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error below. For example, if only the toolbar is absent, id is still
    // R.id.toolbar when control leaves.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      // findChildViewById returns null rather than throwing when no matching view is found, and
      // that null is what triggers each break.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.sticky_bar_view_stub;
      ViewStub stickyBarViewStub = ViewBindings.findChildViewById(rootView, id);
      if (stickyBarViewStub == null) {
        break missingId;
      }

      id = R.id.title_view_container;
      FrameLayout titleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingHeaderViewToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollapsingHeaderViewBinding((View) rootView, collapsingToolbarLayout,
          stickyBarViewStub, titleViewContainer, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
