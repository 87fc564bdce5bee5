/*
 * Binds the viewholder_dispensary_photos layout, whose root is itself a RecyclerView. That one
 * view is stored as rootView and as dispensaryPhotos. bind needs no child lookup, only a null
 * check and a cast.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import melvetix.android.dispensary.R;

public final class ViewholderDispensaryPhotosBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dispensaryPhotos;

  private ViewholderDispensaryPhotosBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dispensaryPhotos) {
    this.rootView = rootView;
    this.dispensaryPhotos = dispensaryPhotos;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RecyclerView getRootView() {
    // Same RecyclerView as getRoot, typed so adapters can be set without casting.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the conditional addView
    // below.
    View root = inflater.inflate(R.layout.viewholder_dispensary_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryPhotosBinding bind(@NonNull View rootView) {
      // A null root would cast to null without error and leave both fields null, so it is rejected
      // up front.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      // Throws ClassCastException if the layout's root is not a RecyclerView.
      RecyclerView dispensaryPhotos = (RecyclerView) rootView;

      return new ViewholderDispensaryPhotosBinding((RecyclerView) rootView, dispensaryPhotos);
  }
}
