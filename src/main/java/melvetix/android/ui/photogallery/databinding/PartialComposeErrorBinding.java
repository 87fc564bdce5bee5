/*
 * Wraps a layout whose only view is a ComposeView for error content, so getRoot and
 * errorComposeView return the same object. inflate creates R.layout.partial_compose_error, and
 * bind casts the root directly with no child search.
 */
package melvetix.android.ui.photogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import melvetix.android.ui.photogallery.R;

public final class PartialComposeErrorBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView errorComposeView;

  private PartialComposeErrorBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView errorComposeView) {
    this.rootView = rootView;
    this.errorComposeView = errorComposeView;
  }

  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialComposeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialComposeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional addView below controls attachment. A null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.partial_compose_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialComposeErrorBinding bind(@NonNull View rootView) {
    // A runtime guard, since the annotation does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a ComposeView; any other root throws ClassCastException.
    ComposeView errorComposeView = (ComposeView) rootView;

    return new PartialComposeErrorBinding((ComposeView) rootView, errorComposeView);
  }
}
