/*
 * Binds a layout whose ConstraintLayout root holds a single BotanicButton with id see_all_button.
 * inflate builds R.layout.search_see_all_result_item and passes the new root to bind. bind returns
 * a binding holding both views, or throws a NullPointerException naming see_all_button when the
 * button is not found.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.search.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class SearchSeeAllResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BotanicButton seeAllButton;

  private SearchSeeAllResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BotanicButton seeAllButton) {
    this.rootView = rootView;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSeeAllResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSeeAllResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ConstraintLayout itself, which bind expects; parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.search_see_all_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSeeAllResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.see_all_button;
      // findChildViewById searches the root's children, so the button must sit beneath the root,
      // not be the root itself.
      BotanicButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SearchSeeAllResultItemBinding((ConstraintLayout) rootView, seeAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
