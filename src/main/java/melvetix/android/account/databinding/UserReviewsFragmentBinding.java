/*
 * Binds a LinearLayout screen whose only required child is a BotanicToolBar; inflate loads the
 * layout, and bind finds the toolbar by ID and pairs it with the root.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.account.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class UserReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the toolbar is bound; no other child of the layout gets a field here, so other views must
   * be reached through getRoot.
   */
  @NonNull
  public final BotanicToolBar toolbar;

  private UserReviewsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached here only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.user_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewsFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new UserReviewsFragmentBinding((LinearLayout) rootView, toolbar);
    }
    // Reachable only when the toolbar is missing, so the message always names the toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
