/*
 * Inflates or binds the finder_activity layout, whose root FrameLayout is itself the fragment
 * container. Both inflate overloads end in bind, which does no child lookup.
 */
package melvetix.android.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melvetix.android.finder.R;

public final class FinderActivityBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout finderFragmentContainer;

  private FinderActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout finderFragmentContainer) {
    this.rootView = rootView;
    this.finderFragmentContainer = finderFragmentContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so passing true for attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.finder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderActivityBinding bind(@NonNull View rootView) {
    // This explicit check reports a null root by the name rootView instead of failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as finderFragmentContainer, so both fields refer to the same view. A
    // root that isn't a FrameLayout fails this cast with a ClassCastException.
    FrameLayout finderFragmentContainer = (FrameLayout) rootView;

    return new FinderActivityBinding((FrameLayout) rootView, finderFragmentContainer);
  }
}
