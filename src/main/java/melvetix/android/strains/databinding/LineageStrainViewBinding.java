/*
 * Binds a layout whose root is a merge tag. inflate adds the layout's children straight into the
 * given parent, then bind finds the name text and the nucleus view under that parent and keeps
 * them with the parent as root. bind checks the ids in order and stops at the first one it cannot
 * find, throwing with that id's resource name.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.strains.R;
import melvetix.android.strains.common.StrainNucleusView;

public final class LineageStrainViewBinding implements ViewBinding {
  /**
   * The view given to bind, or the parent after inflate; the bound views are found among its
   * descendants.
   */
  private final View rootView;

  public final TextView name;

  public final StrainNucleusView nucleusView;

  private LineageStrainViewBinding(View rootView, TextView name, StrainNucleusView nucleusView) {
    this.rootView = rootView;
    this.name = name;
    this.nucleusView = nucleusView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views go straight into parent. */
  public static LineageStrainViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root view of its own, so there is nothing to return without a parent
    // to hold its children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lineage_strain_view, parent);
    return bind(parent);
  }

  public static LineageStrainViewBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still set to the missing view;
    // only a full match returns from inside.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nucleus_view;
      StrainNucleusView nucleusView = ViewBindings.findChildViewById(rootView, id);
      if (nucleusView == null) {
        break missingId;
      }

      return new LineageStrainViewBinding(rootView, name, nucleusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
