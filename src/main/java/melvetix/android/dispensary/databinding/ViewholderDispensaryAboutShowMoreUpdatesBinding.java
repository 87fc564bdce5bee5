/*
 * Binds the viewholder_dispensary_about_show_more_updates layout, whose single root view is a
 * BotanicButton. That root is stored both as rootView and as dispensaryShowMoreUpdates, so both
 * refer to the same button. Callers inflate through inflate, which delegates to bind, or pass an
 * existing root to bind directly.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvetix.android.dispensary.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class ViewholderDispensaryAboutShowMoreUpdatesBinding {
  @NonNull
  private final BotanicButton rootView;

  @NonNull
  public final BotanicButton dispensaryShowMoreUpdates;

  private ViewholderDispensaryAboutShowMoreUpdatesBinding(@NonNull BotanicButton rootView,
      @NonNull BotanicButton dispensaryShowMoreUpdates) {
    this.rootView = rootView;
    this.dispensaryShowMoreUpdates = dispensaryShowMoreUpdates;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public BotanicButton getRootView() {
    // Returns the same button as getRoot, but typed as BotanicButton.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryAboutShowMoreUpdatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryAboutShowMoreUpdatesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach forced to false; the conditional
    // addView below attaches it.
    View root = inflater.inflate(R.layout.viewholder_dispensary_about_show_more_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryAboutShowMoreUpdatesBinding bind(@NonNull View rootView) {
      // Casting null would succeed silently, so a null root is stopped here with a
      // NullPointerException naming the parameter.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      // Throws ClassCastException if the layout's root is not a BotanicButton.
      BotanicButton dispensaryShowMoreUpdates = (BotanicButton) rootView;

      return new ViewholderDispensaryAboutShowMoreUpdatesBinding((BotanicButton) rootView, dispensaryShowMoreUpdates);
  }
}
