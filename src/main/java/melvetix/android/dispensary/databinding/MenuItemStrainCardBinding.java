/*
 * Binds the menu_item_strain_card layout, which is a lone ComposeView with no children looked up.
 * bind checks for null, casts the root, and stores the same ComposeView as both the root and
 * strainCardComposeView, so either reference reaches the same view.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.dispensary.R;

public final class MenuItemStrainCardBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView strainCardComposeView;

  private MenuItemStrainCardBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView strainCardComposeView) {
    this.rootView = rootView;
    this.strainCardComposeView = strainCardComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemStrainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemStrainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.menu_item_strain_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemStrainCardBinding bind(@NonNull View rootView) {
    // This check reports a null root by name, even though the parameter is annotated @NonNull,
    // before the cast could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView strainCardComposeView = (ComposeView) rootView;

    return new MenuItemStrainCardBinding((ComposeView) rootView, strainCardComposeView);
  }
}
