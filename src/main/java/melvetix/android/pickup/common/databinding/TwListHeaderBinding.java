/*
 * Inflates or wraps the tw_list_header layout, whose root is a single TextView exposed both as the
 * root and as subheader. Both inflate overloads funnel into bind, which rejects null and casts the
 * root. Attaching to a parent happens only when requested.
 */
package melvetix.android.pickup.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.pickup.common.R;

public final class TwListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subheader;

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  private TwListHeaderBinding(@NonNull TextView rootView, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.subheader = subheader;
  }

  @NonNull
  public static TwListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it supply layout params; the explicit addView
    // below then attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.tw_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwListHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The subheader is the root TextView itself, so a root of another view type fails here with
    // ClassCastException.
    TextView subheader = (TextView) rootView;

    return new TwListHeaderBinding((TextView) rootView, subheader);
  }
}
