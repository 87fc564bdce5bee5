/*
 * Binds the header item layout, whose root is itself the subheader TextView, so no child lookup is
 * needed. bind checks for null, casts the root once and stores it as both rootView and subheader.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melvetix.android.core.ui.R;

public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView subheader;

  private HeaderItemBinding(@NonNull TextView rootView, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    // This check is explicit because the cast below would otherwise turn a null root into a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // subheader and getRoot return the same TextView instance.
    TextView subheader = (TextView) rootView;
    return new HeaderItemBinding((TextView) rootView, subheader);
  }
}
