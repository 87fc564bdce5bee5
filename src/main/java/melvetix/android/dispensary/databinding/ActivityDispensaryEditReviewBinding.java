/*
 * Binds the edit-review activity layout, whose root is itself a LoadingLayout, and looks up no
 * child views. inflate builds the layout and passes its root to bind. bind casts that root and
 * stores it twice: as getRoot's value and as dispensaryEditReviewLoadingLayout.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.LoadingLayout;
import melvetix.android.dispensary.R;

public final class ActivityDispensaryEditReviewBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout dispensaryEditReviewLoadingLayout;

  private ActivityDispensaryEditReviewBinding(@NonNull LoadingLayout rootView,
      @NonNull LoadingLayout dispensaryEditReviewLoadingLayout) {
    this.rootView = rootView;
    this.dispensaryEditReviewLoadingLayout = dispensaryEditReviewLoadingLayout;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispensaryEditReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispensaryEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dispensary_edit_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispensaryEditReviewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and a
    // binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LoadingLayout; both fields then refer to the
    // same object.
    LoadingLayout dispensaryEditReviewLoadingLayout = (LoadingLayout) rootView;

    return new ActivityDispensaryEditReviewBinding((LoadingLayout) rootView,
        dispensaryEditReviewLoadingLayout);
  }
}
