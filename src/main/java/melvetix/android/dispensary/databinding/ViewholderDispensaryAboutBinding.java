/*
 * Binds the viewholder_dispensary_about layout, whose root is itself an AppCompatTextView. That
 * root is stored twice, as rootView and as dispensaryAbout. inflate builds the view and hands it
 * to bind, which only null-checks and casts it.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import melvetix.android.dispensary.R;

public final class ViewholderDispensaryAboutBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView dispensaryAbout;

  private ViewholderDispensaryAboutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView dispensaryAbout) {
    this.rootView = rootView;
    this.dispensaryAbout = dispensaryAbout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public AppCompatTextView getRootView() {
    // Same object as getRoot, typed as AppCompatTextView so text can be set without a cast.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows the parent's layout params; addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.viewholder_dispensary_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryAboutBinding bind(@NonNull View rootView) {
      // Without this check a null root would cast cleanly to null and produce a binding whose
      // fields are null.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      AppCompatTextView dispensaryAbout = (AppCompatTextView) rootView;

      return new ViewholderDispensaryAboutBinding((AppCompatTextView) rootView, dispensaryAbout);
  }
}
