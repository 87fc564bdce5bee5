/*
 * Binds the deals tab layout, whose root view is itself a RecyclerView. bind casts the root and
 * stores that single object both as the root and as dealsRecyclerView, so the two accessors return
 * the same instance. Both inflate overloads end in bind.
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

public final class DispensaryDealsTabFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  private DispensaryDealsTabFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView dealsRecyclerView) {
    this.rootView = rootView;
    this.dealsRecyclerView = dealsRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispensaryDealsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispensaryDealsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dispensary_deals_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispensaryDealsTabFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so an explicit check is needed for a null argument to
    // fail with the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView dealsRecyclerView = (RecyclerView) rootView;

    return new DispensaryDealsTabFragmentBinding((RecyclerView) rootView, dealsRecyclerView);
  }
}
