/*
 * Binds the age_gate_age_restricted layout, whose root is a single TextView. inflate builds the
 * view and bind wraps it, so getRoot and ageGateRestrictedTextView return the same object.
 */
package melvetix.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.onboarding.R;

public final class AgeGateAgeRestrictedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ageGateRestrictedTextView;

  private AgeGateAgeRestrictedBinding(@NonNull TextView rootView,
      @NonNull TextView ageGateRestrictedTextView) {
    this.rootView = rootView;
    this.ageGateRestrictedTextView = ageGateRestrictedTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeGateAgeRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeGateAgeRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params and never attaches. Attaching is
    // left to addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.age_gate_age_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeGateAgeRestrictedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the text view is the root itself. A root that is not a
    // TextView fails this cast with ClassCastException.
    TextView ageGateRestrictedTextView = (TextView) rootView;

    return new AgeGateAgeRestrictedBinding((TextView) rootView, ageGateRestrictedTextView);
  }
}
