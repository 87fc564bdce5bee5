/*
 * Binds the dispensary tab content layout, whose root view is itself a RecyclerView. bind casts
 * the root once and stores the same object as both the root and dispensaryInfoList, so the two
 * accessors return one instance. Both inflate overloads end in bind.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import melvetix.android.dispensary.R;

public final class FragmentDispensaryTabContentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dispensaryInfoList;

  private FragmentDispensaryTabContentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dispensaryInfoList) {
    this.rootView = rootView;
    this.dispensaryInfoList = dispensaryInfoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispensaryTabContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispensaryTabContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_dispensary_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispensaryTabContentBinding bind(@NonNull View rootView) {
    // @NonNull does nothing at runtime, so this check is what turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView dispensaryInfoList = (RecyclerView) rootView;

    return new FragmentDispensaryTabContentBinding((RecyclerView) rootView, dispensaryInfoList);
  }
}
