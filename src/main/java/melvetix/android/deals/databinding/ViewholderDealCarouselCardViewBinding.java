/*
 * Binds a layout with a FrameLayout root that must contain a DealCardViewV2 child, and exposes
 * both as typed fields. The inflate overloads pass the new root to bind, which looks up the
 * required child and throws a NullPointerException naming the missing resource if it is absent.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import melvetix.android.deals.R;
import melvetix.android.ui.deals.card.DealCardViewV2;

public final class ViewholderDealCarouselCardViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DealCardViewV2 dealCardView;

  private ViewholderDealCarouselCardViewBinding(@NonNull FrameLayout rootView,
      @NonNull DealCardViewV2 dealCardView) {
    this.rootView = rootView;
    this.dealCardView = dealCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDealCarouselCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDealCarouselCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated view itself, sized with parent's
    // layout parameters, and attaching happens in a separate step only when asked.
    View root = inflater.inflate(R.layout.viewholder_deal_carousel_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDealCarouselCardViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.deal_card_view;
      DealCardViewV2 dealCardView = (DealCardViewV2) ViewBindings.findChildViewById(rootView, id);
      if (dealCardView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout, and any other root type throws
      // ClassCastException.
      return new ViewholderDealCarouselCardViewBinding((FrameLayout) rootView, dealCardView);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
