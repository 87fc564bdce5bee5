/*
 * Wraps the rv_loading_item layout, a LinearLayout root holding a description text view, and
 * exposes both through final fields. The inflate overloads inflate the layout and optionally
 * attach it, then defer to bind, which requires the loading_description child and otherwise throws
 * naming that ID.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class RvLoadingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingDescription;

  /**
   * Refers to the same view as the private root; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout loadingRoot;

  private RvLoadingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingDescription, @NonNull LinearLayout loadingRoot) {
    this.rootView = rootView;
    this.loadingDescription = loadingDescription;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated from the root's layout attributes until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLoadingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_description;
      TextView loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      // The child lookup runs first, so a missing description is reported even when the root is
      // not a LinearLayout. Only after that lookup succeeds does this cast run, and it can fail
      // with ClassCastException.
      LinearLayout loadingRoot = (LinearLayout) rootView;

      return new RvLoadingItemBinding((LinearLayout) rootView, loadingDescription, loadingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
