/*
 * Exposes the ordering capabilities layout's label and its delivery and pickup flag views. The
 * layout is inflated directly into a required parent container. bind treats that container as the
 * root, so getRoot returns the same parent that was passed to inflate. The three children inside
 * are then read through the public fields.
 */
package melvetix.android.ui.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.dispensary.OrderingCapabilityFlagView;
import melvetix.android.ui.dispensary.R;

public final class OrderingCapabilitiesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OrderingCapabilityFlagView deliveryFlag;

  @NonNull
  public final TextView orderingLabel;

  @NonNull
  public final OrderingCapabilityFlagView pickupFlag;

  private OrderingCapabilitiesViewBinding(@NonNull View rootView,
      @NonNull OrderingCapabilityFlagView deliveryFlag, @NonNull TextView orderingLabel,
      @NonNull OrderingCapabilityFlagView pickupFlag) {
    this.rootView = rootView;
    this.deliveryFlag = deliveryFlag;
    this.orderingLabel = orderingLabel;
    this.pickupFlag = pickupFlag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderingCapabilitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it, since the views are attached to
    // that parent and looked up through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent and returns parent, so binding parent is the same
    // as binding the result. Repeated calls on one parent add further copies.
    inflater.inflate(R.layout.ordering_capabilities_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderingCapabilitiesViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order delivery_flag, ordering_label, pickup_flag. id holds the ID being
    // looked up, so after a break it names the first view not found.
    missingId: {
      id = R.id.delivery_flag;
      OrderingCapabilityFlagView deliveryFlag = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlag == null) {
        break missingId;
      }

      id = R.id.ordering_label;
      TextView orderingLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderingLabel == null) {
        break missingId;
      }

      id = R.id.pickup_flag;
      OrderingCapabilityFlagView pickupFlag = ViewBindings.findChildViewById(rootView, id);
      if (pickupFlag == null) {
        break missingId;
      }

      // There is no cast, so the root stays whatever View was passed in, here the caller's
      // container.
      return new OrderingCapabilitiesViewBinding(rootView, deliveryFlag, orderingLabel, pickupFlag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
