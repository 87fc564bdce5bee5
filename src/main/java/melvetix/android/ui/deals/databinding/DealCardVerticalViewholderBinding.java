/*
 * Binds the vertical deal-card layout, whose ConstraintLayout root holds one
 * ComposeDealCardViewWrapper. Either inflate overload builds the view tree and passes it to bind.
 * bind checks that the card view is present before creating a binding. Apart from the layout
 * resource, it does the same as the horizontal deal-card binding.
 */
package melvetix.android.ui.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.deals.R;
import melvetix.android.ui.deals.compose.ComposeDealCardViewWrapper;

public final class DealCardVerticalViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeDealCardViewWrapper dealCardView;

  private DealCardVerticalViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeDealCardViewWrapper dealCardView) {
    this.rootView = rootView;
    this.dealCardView = dealCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealCardVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCardVerticalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.deal_card_vertical_viewholder, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCardVerticalViewholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A missing card view breaks out with id still equal to R.id.deal_card_view, so the error
    // below names it. A binding is returned only when the lookup succeeds.
    missingId: {
      id = R.id.deal_card_view;
      ComposeDealCardViewWrapper dealCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      // Throws ClassCastException if the vertical layout's root is not a ConstraintLayout.
      return new DealCardVerticalViewholderBinding((ConstraintLayout) rootView, dealCardView);
    }
    // The resolved name takes the form package:id/name, which shows which id the lookup missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
