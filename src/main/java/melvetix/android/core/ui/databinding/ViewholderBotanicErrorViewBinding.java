/*
 * Wraps the viewholder_botanic_error_view layout, whose root is an ErrorView, and exposes that
 * same view both as the root and as the errorView field. bind does no child lookups; it rejects a
 * null argument and casts the root.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;
import melvetix.android.core.ui.botanic.ErrorView;

public final class ViewholderBotanicErrorViewBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  @NonNull
  public final ErrorView errorView;

  private ViewholderBotanicErrorViewBinding(@NonNull ErrorView rootView,
      @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBotanicErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBotanicErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_botanic_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBotanicErrorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException. The cast is repeated for
    // the constructor's root argument, so both fields share one instance.
    ErrorView errorView = (ErrorView) rootView;

    return new ViewholderBotanicErrorViewBinding((ErrorView) rootView, errorView);
  }
}
