/*
 * Wraps the deals_screen layout, whose LinearLayout root holds seven required children: a carousel
 * frame, a category filter list, a ComposeView, a disclaimer TextView, an ErrorView, a
 * LoadingLayout2 and a toolbar. inflate builds the tree and hands it to bind. bind looks up each
 * child by id in the order the fields are declared, and builds the wrapper only after all seven
 * are found. Callers use the public final fields directly, so every field is non-null once an
 * instance exists.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.LoadingLayout2;
import melvetix.android.core.ui.botanic.ErrorView;
import melvetix.android.deals.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class DealsScreenBinding {
  private final LinearLayout rootView;

  /**
   * A plain FrameLayout container; the code here puts nothing inside it.
   */
  public final FrameLayout carouselFrame;

  public final RecyclerView categoryFilters;

  /**
   * A ComposeView child, so this XML screen can also hold Compose content.
   */
  public final ComposeView composeView;

  public final TextView disclaimerMessage;

  public final ErrorView errorView;

  public final LoadingLayout2 loadingLayout;

  public final BotanicToolBar toolbar;

  public View getRoot() {
    return getRoot_2();
  }

  private DealsScreenBinding(LinearLayout rootView, FrameLayout carouselFrame,
      RecyclerView categoryFilters, ComposeView composeView, TextView disclaimerMessage,
      ErrorView errorView, LoadingLayout2 loadingLayout, BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.carouselFrame = carouselFrame;
    this.categoryFilters = categoryFilters;
    this.composeView = composeView;
    this.disclaimerMessage = disclaimerMessage;
    this.errorView = errorView;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static DealsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the addView below does the
    // attaching, so the root is added exactly once.
    View root = inflater.inflate(R.layout.deals_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealsScreenBinding bind(View rootView) {
    int id;
    // Seven lookups run one after another, each overwriting id before it searches. The first null
    // stops the search. For example, if the first four are found but error_view is missing, id
    // ends as R.id.error_view, and loading_layout and toolbar are never looked up.
    missingId: {
      id = R.id.carousel_frame;
      FrameLayout carouselFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (carouselFrame == null) {
        break missingId;
      }

      id = R.id.category_filters;
      RecyclerView categoryFilters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryFilters == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.disclaimer_message;
      TextView disclaimerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerMessage == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout2 loadingLayout = (LoadingLayout2) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = (BotanicToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root cast assumes a LinearLayout.
      return new DealsScreenBinding((LinearLayout) rootView, carouselFrame, categoryFilters, composeView, disclaimerMessage, errorView, loadingLayout, toolbar);
    }
    // Only one missing view is ever reported. If several are absent, a fix to the first can reveal
    // the next on a later run.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
