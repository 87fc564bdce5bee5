/*
 * Binds the onboarding_activity layout, a ScrollView holding a view pager, a page indicator and
 * the sign-up, login and skip controls. inflate builds the tree and calls bind, which finds the
 * five children by id in a fixed order and throws on the first one absent. The root is exposed
 * twice, through getRoot and through onboardingContentFrame, and both are the same ScrollView.
 */
package melvetix.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;

import melvetix.android.core.ui.WrappingViewPager;
import melvetix.android.onboarding.R;
import melvetix.android.ui.botanic.BotanicButton;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BotanicButton onboardingActivityLoginButton;

  @NonNull
  public final PageIndicatorView onboardingActivityPageIndicator;

  @NonNull
  public final BotanicButton onboardingActivitySignUpButton;

  @NonNull
  public final TextView onboardingActivitySkipButton;

  @NonNull
  public final WrappingViewPager onboardingActivityViewPager;

  /**
   * bind fills this field with the root itself rather than a child lookup, so it and getRoot
   * always refer to one object.
   */
  @NonNull
  public final ScrollView onboardingContentFrame;

  private OnboardingActivityBinding(@NonNull ScrollView rootView,
      @NonNull BotanicButton onboardingActivityLoginButton,
      @NonNull PageIndicatorView onboardingActivityPageIndicator,
      @NonNull BotanicButton onboardingActivitySignUpButton,
      @NonNull TextView onboardingActivitySkipButton,
      @NonNull WrappingViewPager onboardingActivityViewPager,
      @NonNull ScrollView onboardingContentFrame) {
    this.rootView = rootView;
    this.onboardingActivityLoginButton = onboardingActivityLoginButton;
    this.onboardingActivityPageIndicator = onboardingActivityPageIndicator;
    this.onboardingActivitySignUpButton = onboardingActivitySignUpButton;
    this.onboardingActivitySkipButton = onboardingActivitySkipButton;
    this.onboardingActivityViewPager = onboardingActivityViewPager;
    this.onboardingContentFrame = onboardingContentFrame;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. Passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves its id in id and breaks out, and the lines after the block build
    // the error from it. The return is reached only when all five views are found.
    missingId: {
      id = R.id.onboarding_activity_login_button;
      BotanicButton onboardingActivityLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityLoginButton == null) {
        break missingId;
      }

      id = R.id.onboarding_activity_page_indicator;
      PageIndicatorView onboardingActivityPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityPageIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_activity_sign_up_button;
      BotanicButton onboardingActivitySignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivitySignUpButton == null) {
        break missingId;
      }

      id = R.id.onboarding_activity_skip_button;
      // The skip control is typed as a plain TextView, so any TextView subclass carrying this id
      // satisfies the binding.
      TextView onboardingActivitySkipButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivitySkipButton == null) {
        break missingId;
      }

      id = R.id.onboarding_activity_view_pager;
      WrappingViewPager onboardingActivityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingActivityViewPager == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing. A root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView onboardingContentFrame = (ScrollView) rootView;

      return new OnboardingActivityBinding((ScrollView) rootView, onboardingActivityLoginButton,
          onboardingActivityPageIndicator, onboardingActivitySignUpButton,
          onboardingActivitySkipButton, onboardingActivityViewPager, onboardingContentFrame);
    }
    // For example, if onboarding_activity_page_indicator is absent, the login button is still
    // found, the break leaves id at the indicator's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
