/*
 * Wraps the nav_graph_activity layout, whose root is the FragmentContainerView itself, so bind
 * performs no id lookup and navGraphFragmentContainer and the root are one object. Inflation and
 * optional attaching follow the same order as the other bindings: inflate detached, call addView
 * if asked, then bind.
 */
package com.melvetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melvetix.android.R;

public final class NavGraphActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navGraphFragmentContainer;

  private NavGraphActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navGraphFragmentContainer) {
    this.rootView = rootView;
    this.navGraphFragmentContainer = navGraphFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavGraphActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavGraphActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_graph_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavGraphActivityBinding bind(@NonNull View rootView) {
    // Without a lookup that could fail, this null check is the one guard in bind; its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is any other view type.
    FragmentContainerView navGraphFragmentContainer = (FragmentContainerView) rootView;

    return new NavGraphActivityBinding((FragmentContainerView) rootView,
        navGraphFragmentContainer);
  }
}
