/*
 * Inflates or wraps the partial_add_to_bag_button layout, whose root view is itself a
 * BotanicButtonPort, and exposes that one view both as the root and as addToBagButton. Both
 * inflate overloads end in bind, which rejects a null view and casts it. The one-argument overload
 * inflates with no parent and does not attach the view.
 */
package melvetix.android.pickup.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.pickup.common.R;
import melvetix.android.ui.botanic.BotanicButtonPort;

public final class PartialAddToBagButtonBinding implements ViewBinding {
  @NonNull
  private final BotanicButtonPort rootView;

  @NonNull
  public final BotanicButtonPort addToBagButton;

  @NonNull
  @Override
  public BotanicButtonPort getRoot() {
    return rootView;
  }

  private PartialAddToBagButtonBinding(@NonNull BotanicButtonPort rootView,
      @NonNull BotanicButtonPort addToBagButton) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
  }

  @NonNull
  public static PartialAddToBagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAddToBagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is added separately below
    // and only when attachToParent is true, so true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.partial_add_to_bag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAddToBagButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root view itself, so a root of any other type fails here with
    // ClassCastException.
    BotanicButtonPort addToBagButton = (BotanicButtonPort) rootView;

    return new PartialAddToBagButtonBinding((BotanicButtonPort) rootView, addToBagButton);
  }
}
