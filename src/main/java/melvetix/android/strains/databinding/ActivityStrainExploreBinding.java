/*
 * View binding for the strain explore layout, whose FrameLayout root holds one required
 * ComposeView. inflate inflates the layout, attaches it to the parent only when asked to, then
 * calls bind. bind finds the ComposeView by id and wraps the root and the ComposeView together.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.strains.R;

public final class ActivityStrainExploreBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView composeView;

  private ActivityStrainExploreBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityStrainExploreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because it is then used in addView.
    View root = inflater.inflate(R.layout.activity_strain_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStrainExploreBinding bind(View rootView) {
    int id = R.id.compose_view;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    // If the child is missing, bind throws with the id's resource name, so a layout without it
    // fails as soon as it is bound.
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
    return new ActivityStrainExploreBinding((FrameLayout) rootView, composeView);
  }
}
