package melvetix.android.core.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.auth.R;

/**
 * View binding for the auth complete activity layout.
 */
public final class AuthCompleteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Creates a {@code AuthCompleteActivityBinding} instance.
   * 
   * @param rootView The root view of the layout.
   */
  private AuthCompleteActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code AuthCompleteActivityBinding} instance from the provided
   * {@link LayoutInflater}.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @return A new {@code AuthCompleteActivityBinding} instance.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static AuthCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code AuthCompleteActivityBinding} instance from the provided
   * {@link LayoutInflater}.
   * 
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A view group used for the layout parameters and, if requested,
   *     to attach the view to.
   * @param attachToParent Whether the inflated view should be attached to the
   *     parent.
   * @return A new {@code AuthCompleteActivityBinding} instance.
   * @throws NullPointerException if {@code inflater} is null.
   */
  @NonNull
  public static AuthCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; with attach true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.auth_complete_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new {@code AuthCompleteActivityBinding} instance from the provided
   * view.
   * 
   * @param rootView The root view of the layout.
   * @return A new {@code AuthCompleteActivityBinding} instance.
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static AuthCompleteActivityBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime; the message names the missing
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout; any other view fails with ClassCastException.
    return new AuthCompleteActivityBinding((LinearLayout) rootView);
  }
}
