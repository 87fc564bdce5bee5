/*
 * Wraps the viewholder_deal_dispensary_details layout: a LinearLayout root holding a
 * BodegaInfoPartialView and a BotanicButton. inflate builds the tree, and bind resolves both
 * children by id and stores them in public final fields. If either child is absent, bind throws an
 * exception that names it, so an instance never has a null field.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import melvetix.android.deals.R;
import melvetix.android.dispensary.core.ui.BodegaInfoPartialView;
import melvetix.android.ui.botanic.BotanicButton;

public final class ViewholderDealDispensaryDetailsBinding {
  private final LinearLayout rootView;

  public final BodegaInfoPartialView bodegaInfoPartial;

  public final BotanicButton viewDispensary;

  public View getRoot() {
    return getRoot_2();
  }

  private ViewholderDealDispensaryDetailsBinding(LinearLayout rootView,
      BodegaInfoPartialView bodegaInfoPartial, BotanicButton viewDispensary) {
    this.rootView = rootView;
    this.bodegaInfoPartial = bodegaInfoPartial;
    this.viewDispensary = viewDispensary;
  }

  public LinearLayout getRoot_2() {
    return rootView;
  }

  public static ViewholderDealDispensaryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form inflates with attach set to false. Attaching happens only through the
   * explicit addView, which requires a non-null parent.
   */
  public static ViewholderDealDispensaryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_deal_dispensary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderDealDispensaryDetailsBinding bind(View rootView) {
    int id;
    // bodega_info_partial is checked before view_dispensary. If both are missing, the error names
    // only bodega_info_partial, because the first break ends the block.
    missingId: {
      id = R.id.bodega_info_partial;
      BodegaInfoPartialView bodegaInfoPartial = (BodegaInfoPartialView) ViewBindings.findChildViewById(rootView, id);
      if (bodegaInfoPartial == null) {
        break missingId;
      }

      id = R.id.view_dispensary;
      BotanicButton viewDispensary = (BotanicButton) ViewBindings.findChildViewById(rootView, id);
      if (viewDispensary == null) {
        break missingId;
      }
      // Both lookups succeeded. The root cast assumes a LinearLayout.
      return new ViewholderDealDispensaryDetailsBinding((LinearLayout) rootView, bodegaInfoPartial, viewDispensary);
    }
    // Reached only by a break. id still holds the lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
