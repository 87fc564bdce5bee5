/*
 * Binds the strain detail activity layout, a LinearLayout root holding a ComposeView and a
 * Toolbar. inflate never attaches during inflation: it adds the root to parent itself when asked.
 * bind then looks up the compose view and then the toolbar, and throws with the resource name of
 * the first id that has no view.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.strains.R;

public final class StrainDetailActivity2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final ComposeView composeView;

  /**
   * Always the same LinearLayout as rootView, because bind casts the given view rather than
   * looking it up by id.
   */
  public final LinearLayout root;

  public final Toolbar toolbar;

  private StrainDetailActivity2Binding(LinearLayout rootView, ComposeView composeView,
      LinearLayout root, Toolbar toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StrainDetailActivity2Binding inflate(LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  public static StrainDetailActivity2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.strain_detail_activity2, parent, false);
    // attachToParent needs a non-null parent, and the root is added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainDetailActivity2Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a LinearLayout, and it runs
      // before the toolbar lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new StrainDetailActivity2Binding((LinearLayout) rootView, composeView, root, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
