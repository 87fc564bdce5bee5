/*
 * Binds the strain nucleus layout, a FrameLayout holding an ImageView shape and a TextView symbol.
 * inflate inflates without attaching and adds the root to parent only when asked. bind then finds
 * shape and then symbol, and throws naming the first id that is missing.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.strains.R;

public final class StrainNucleusViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView shape;

  public final TextView symbol;

  private StrainNucleusViewBinding(FrameLayout rootView, ImageView shape, TextView symbol) {
    this.rootView = rootView;
    this.shape = shape;
    this.symbol = symbol;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static StrainNucleusViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to the parent's type,
    // while the adding is left to the step below.
    View root = inflater.inflate(R.layout.strain_nucleus_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainNucleusViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shape;
      ImageView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found.
      return new StrainNucleusViewBinding((FrameLayout) rootView, shape, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
