/*
 * Wraps the empty_deals_view_holder layout: a LinearLayout root holding a Lottie animation, a
 * BotanicButton and a message TextView. inflate builds the tree, and bind resolves the three
 * children by id in that order, then stores them in public final fields. A missing child becomes a
 * NullPointerException that names its resource.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import melvetix.android.deals.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class EmptyDealsViewHolderBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView animationView;

  public final BotanicButton browseDealsButton;

  public final TextView message;

  public View getRoot() {
    return getRoot_2();
  }

  private EmptyDealsViewHolderBinding(LinearLayout rootView, LottieAnimationView animationView,
      BotanicButton browseDealsButton, TextView message) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.browseDealsButton = browseDealsButton;
    this.message = message;
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static EmptyDealsViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView below is called on it.
   */
  public static EmptyDealsViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_deals_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyDealsViewHolderBinding bind(View rootView) {
    int id;
    // The order is animation_view, then browse_deals_button, then message. Because id is
    // overwritten before each search, a break leaves it on the view that was absent. If only
    // message is missing, id is R.id.message.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.browse_deals_button;
      BotanicButton browseDealsButton = (BotanicButton) ViewBindings.findChildViewById(rootView, id);
      if (browseDealsButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // All three children are non-null here. A root that is not a LinearLayout throws
      // ClassCastException.
      return new EmptyDealsViewHolderBinding((LinearLayout) rootView, animationView, browseDealsButton, message);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is built by concatenation, so the result reads "Missing required view with ID: "
    // followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
