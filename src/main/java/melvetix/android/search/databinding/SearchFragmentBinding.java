/*
 * Binds the search_fragment layout's close button, content frame, search bar, search input and
 * toolbar to typed fields over a LinearLayout root. inflate builds the view tree and passes its
 * root to bind. bind finds the five children by ID in order and either returns a binding or throws
 * with the first ID it did not find.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.search.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchInput;

  /**
   * Typed as BotanicToolBar, so the view under the toolbar ID must be that class.
   */
  @NonNull
  public final BotanicToolBar toolbar;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FrameLayout contentView, @NonNull LinearLayout searchBar,
      @NonNull EditText searchInput, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
{
    return rootView;
  }
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, leaving the caller to add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root; a given parent still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path reports the exact missing view. For example, if
    // close_button, content_view and search_bar are found but search_input is absent, search_input
    // is reported.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's root is some other
      // type.
      return new SearchFragmentBinding((LinearLayout) rootView, closeButton, contentView,
          searchBar, searchInput, toolbar);
    }
    // The message carries the full resource name of the first missing child, built from the id
    // left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
