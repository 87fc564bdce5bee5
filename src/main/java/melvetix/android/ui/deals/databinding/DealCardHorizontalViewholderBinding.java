/*
 * Binds the horizontal deal-card layout, a ConstraintLayout root that holds one
 * ComposeDealCardViewWrapper. inflate creates the view tree and passes it to bind. bind either
 * finds the card view and builds the binding or throws, naming the missing id. Apart from the
 * layout it inflates, the code matches the vertical deal-card binding.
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

public final class DealCardHorizontalViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeDealCardViewWrapper dealCardView;

  private DealCardHorizontalViewholderBinding(@NonNull ConstraintLayout rootView,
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
  public static DealCardHorizontalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealCardHorizontalViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root is returned for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.deal_card_horizontal_viewholder, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealCardHorizontalViewholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The card view is the only required child. If it is missing, control leaves the block with id
    // set to R.id.deal_card_view and goes on to the throw.
    missingId: {
      id = R.id.deal_card_view;
      ComposeDealCardViewWrapper dealCardView = ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      // The cast requires the horizontal layout's root to be a ConstraintLayout.
      return new DealCardHorizontalViewholderBinding((ConstraintLayout) rootView, dealCardView);
    }
    // getResourceName turns the int id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
