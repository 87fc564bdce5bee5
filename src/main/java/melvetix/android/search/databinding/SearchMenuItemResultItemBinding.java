/*
 * Binds the search_menu_item_result_item layout, a LinearLayout root that holds one ComposeView,
 * and exposes that ComposeView as a field. inflate builds the views and passes the root to bind,
 * which throws with compose_view if that child is missing.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.search.R;

public final class SearchMenuItemResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private SearchMenuItemResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
{
    return rootView;
  }
  }

  @NonNull
  public static SearchMenuItemResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuItemResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; attaching happens below so that bind gets the item root and not the
    // parent.
    View root = inflater.inflate(R.layout.search_menu_item_result_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuItemResultItemBinding bind(@NonNull View rootView) {
    // With a single lookup, compose_view is the only ID that can ever be reported.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Reached only when the ComposeView is found, and the root must be a LinearLayout for the
      // cast to succeed.
      return new SearchMenuItemResultItemBinding((LinearLayout) rootView, composeView);
    }
    // Turns the compose_view ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
