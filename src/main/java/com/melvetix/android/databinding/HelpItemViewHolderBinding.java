/*
 * Wraps the help_item_view_holder layout, whose root is itself the TextView, so bind does no child
 * lookup and helpItem is the same object as the root.
 */
package com.melvetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvetix.android.R;

public final class HelpItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView helpItem;

  private HelpItemViewHolderBinding(@NonNull TextView rootView, @NonNull TextView helpItem) {
    this.rootView = rootView;
    this.helpItem = helpItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; a non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.help_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpItemViewHolderBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this check is the only guard against a null root; its
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a TextView.
    TextView helpItem = (TextView) rootView;

    return new HelpItemViewHolderBinding((TextView) rootView, helpItem);
  }
}
