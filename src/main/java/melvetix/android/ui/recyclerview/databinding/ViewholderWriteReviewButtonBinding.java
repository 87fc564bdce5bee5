/*
 * Binds a layout made of a single BotanicButton, exposed both as the root and as
 * writeReviewButton, so both fields reference the same object. Inflating creates the button
 * detached and, when asked, adds it to the parent afterwards, then hands it to bind, which only
 * null-checks and casts it.
 */
package melvetix.android.ui.recyclerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.ui.botanic.BotanicButton;
import melvetix.android.ui.recyclerview.R;

public final class ViewholderWriteReviewButtonBinding implements ViewBinding {
  @NonNull
  private final BotanicButton rootView;

  @NonNull
  public final BotanicButton writeReviewButton;

  private ViewholderWriteReviewButtonBinding(@NonNull BotanicButton rootView,
      @NonNull BotanicButton writeReviewButton) {
    this.rootView = rootView;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public BotanicButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWriteReviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWriteReviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the button rather than the parent, so bind receives the view it
    // expects to cast.
    View root = inflater.inflate(R.layout.viewholder_write_review_button, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWriteReviewButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a BotanicButton; any other view class fails here with ClassCastException
    // before a binding is built.
    BotanicButton writeReviewButton = (BotanicButton) rootView;

    return new ViewholderWriteReviewButtonBinding((BotanicButton) rootView,
        writeReviewButton);
  }
}
