/*
 * Binds the partial_strain_hub layout to typed fields: inflate builds the view tree and passes it
 * to bind, which finds the collapsing header, list and ad wrapper by id and rejects the tree if
 * any of them is missing.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ads.core.ui.AdWrapperView;
import melvetix.android.core.ui.botanic.CollapsingHeaderView;
import melvetix.android.strains.R;

public final class PartialStrainHubBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CollapsingHeaderView collapsingHeaderView;

  public final RecyclerView list;

  public final AdWrapperView strainHubAd;

  private PartialStrainHubBinding(LinearLayout rootView, CollapsingHeaderView collapsingHeaderView,
      RecyclerView list, AdWrapperView strainHubAd) {
    this.rootView = rootView;
    this.collapsingHeaderView = collapsingHeaderView;
    this.list = list;
    this.strainHubAd = strainHubAd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PartialStrainHubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartialStrainHubBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params and attaching is done by hand afterwards; when
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.partial_strain_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PartialStrainHubBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Views are checked in the order header, list, ad; if the list were absent, id would hold
    // R.id.list and the message would give that id's resource name in package:id/list form.
    missingId: {
      id = R.id.collapsing_header_view;
      CollapsingHeaderView collapsingHeaderView = (CollapsingHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (collapsingHeaderView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.strain_hub_ad;
      AdWrapperView strainHubAd = (AdWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (strainHubAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new PartialStrainHubBinding((LinearLayout) rootView, collapsingHeaderView, list,
          strainHubAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
