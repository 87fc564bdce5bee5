/*
 * Binds the carousel_viewholder layout, whose root is itself the RecyclerView exposed as carousel;
 * bind checks the root for null, casts it, and stores the same object in both fields.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;

public final class CarouselViewholderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView carousel;

  private CarouselViewholderBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method's control, done just below when
    // requested.
    View root = inflater.inflate(R.layout.carousel_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewholderBinding bind(@NonNull View rootView) {
    // No child lookup is needed, so the only failure cases are a null root, reported here, or a
    // root that is not a RecyclerView, which fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView carousel = (RecyclerView) rootView;

    return new CarouselViewholderBinding((RecyclerView) rootView, carousel);
  }
}
