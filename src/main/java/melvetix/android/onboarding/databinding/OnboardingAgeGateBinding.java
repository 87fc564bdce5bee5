/*
 * Binds the onboarding_age_gate layout, a LinearLayout holding a header, a footer text and a
 * ViewFlipper for the age gate content. bind looks up the three children by id in order and throws
 * naming the first one missing. inflate creates the view and delegates to bind.
 */
package melvetix.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.onboarding.R;

public final class OnboardingAgeGateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper ageGateContent;

  @NonNull
  public final TextView ageGateFooterTextView;

  @NonNull
  public final TextView ageGateHeader;

  private OnboardingAgeGateBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper ageGateContent, @NonNull TextView ageGateFooterTextView,
      @NonNull TextView ageGateHeader) {
    this.rootView = rootView;
    this.ageGateContent = ageGateContent;
    this.ageGateFooterTextView = ageGateFooterTextView;
    this.ageGateHeader = ageGateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAgeGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingAgeGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false means the root gets the parent's layout params without
    // being attached. addView attaches it when asked, and that throws NullPointerException if the
    // parent is null.
    View root = inflater.inflate(R.layout.onboarding_age_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAgeGateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The break carries the failing id out of the block. The return inside is reached only when
    // the content, footer and header all exist.
    missingId: {
      id = R.id.age_gate_content;
      ViewFlipper ageGateContent = ViewBindings.findChildViewById(rootView, id);
      if (ageGateContent == null) {
        break missingId;
      }

      id = R.id.age_gate_footer_text_view;
      TextView ageGateFooterTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageGateFooterTextView == null) {
        break missingId;
      }

      id = R.id.age_gate_header;
      TextView ageGateHeader = ViewBindings.findChildViewById(rootView, id);
      if (ageGateHeader == null) {
        break missingId;
      }

      // The lookups do not check the root's type. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new OnboardingAgeGateBinding((LinearLayout) rootView, ageGateContent,
          ageGateFooterTextView, ageGateHeader);
    }
    // For example, a missing age_gate_footer_text_view stops the search before the header lookup,
    // and the message reports the footer's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
