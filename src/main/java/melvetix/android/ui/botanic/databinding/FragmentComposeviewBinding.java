/*
 * Binds a layout whose root is itself a ComposeView, so there are no children to look up. The root
 * and composeView fields refer to the same object, and getRoot returns it. inflate hands the new
 * root to bind, which only checks it for null and casts it.
 */
package melvetix.android.ui.botanic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.ui.botanic.R;

public final class FragmentComposeviewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeviewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ComposeView, not the parent, reaches bind; addView then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_composeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeviewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this test produces a named error for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless the root is a ComposeView.
    ComposeView composeView = (ComposeView) rootView;

    return new FragmentComposeviewBinding((ComposeView) rootView, composeView);
  }
}
