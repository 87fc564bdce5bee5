/*
 * Binds the onboarding_pager_item layout, a LinearLayout holding one image and one title. inflate
 * creates the view and passes it to bind, which finds both children by id and throws naming the
 * first one missing.
 */
package melvetix.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.onboarding.R;

public final class OnboardingPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView onboardingPagerItemImage;

  @NonNull
  public final TextView onboardingPagerItemTitle;

  private OnboardingPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onboardingPagerItemImage, @NonNull TextView onboardingPagerItemTitle) {
    this.rootView = rootView;
    this.onboardingPagerItemImage = onboardingPagerItemImage;
    this.onboardingPagerItemTitle = onboardingPagerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id holds whichever lookup is in progress, so a break leaves it at the id that was not found.
    // If the image is missing, the title is never searched and the message names the image id.
    missingId: {
      id = R.id.onboarding_pager_item_image;
      ImageView onboardingPagerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerItemImage == null) {
        break missingId;
      }

      id = R.id.onboarding_pager_item_title;
      TextView onboardingPagerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerItemTitle == null) {
        break missingId;
      }

      // Reached only when both children are non-null. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new OnboardingPagerItemBinding((LinearLayout) rootView, onboardingPagerItemImage,
          onboardingPagerItemTitle);
    }
    // The name lookup itself throws if the id is not among the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
