/*
 * Binds the partial_dispensary_tablayout layout, whose root is itself the TabLayout. The root and
 * dispensaryTablayout are therefore one object under two names. bind needs no id lookup, only a
 * null check and a cast.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import melvetix.android.dispensary.R;

public final class PartialDispensaryTablayoutBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout dispensaryTablayout;

  private PartialDispensaryTablayoutBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout dispensaryTablayout) {
    this.rootView = rootView;
    this.dispensaryTablayout = dispensaryTablayout;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public TabLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static PartialDispensaryTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDispensaryTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.partial_dispensary_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDispensaryTablayoutBinding bind(@NonNull View rootView) {
      // A null root would pass the casts below and leave the binding with null fields, so it is
      // rejected here with the parameter's name.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }
      // Throws ClassCastException if the layout's root is not a TabLayout.
      TabLayout dispensaryTablayout = (TabLayout) rootView;

      return new PartialDispensaryTablayoutBinding((TabLayout) rootView, dispensaryTablayout);
  }
}
