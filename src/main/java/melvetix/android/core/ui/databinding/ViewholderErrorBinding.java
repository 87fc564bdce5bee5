/*
 * Binds the error row layout: a LinearLayout root with a title, a message and a retry Button, each
 * exposed as a public field for callers to fill in and wire up. Inflation delegates to bind, which
 * resolves the three children in the order message, retry, title and stops at the first one
 * missing.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button retry;

  @NonNull
  public final TextView title;

  private ViewholderErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull Button retry, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.retry = retry;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and the root is attached below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Because the lookups run in this order, if both retry and title were absent the error would
    // name only retry, the first failure.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ViewholderErrorBinding((LinearLayout) rootView, message, retry, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
