/*
 * Binds the age_gate_location_restricted layout, whose root is itself
 * ageGateLocationRestrictedTextView, so getRoot and that field return the same TextView. inflate
 * creates the view and bind wraps it.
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

public final class AgeGateLocationRestrictedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ageGateLocationRestrictedTextView;

  private AgeGateLocationRestrictedBinding(@NonNull TextView rootView,
      @NonNull TextView ageGateLocationRestrictedTextView) {
    this.rootView = rootView;
    this.ageGateLocationRestrictedTextView = ageGateLocationRestrictedTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeGateLocationRestrictedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeGateLocationRestrictedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params and the inflater never attaches. addView does the
    // attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.age_gate_location_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeGateLocationRestrictedBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException named rootView before the casts below run.
    // A root that is not a TextView fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView ageGateLocationRestrictedTextView = (TextView) rootView;

    return new AgeGateLocationRestrictedBinding((TextView) rootView,
        ageGateLocationRestrictedTextView);
  }
}
