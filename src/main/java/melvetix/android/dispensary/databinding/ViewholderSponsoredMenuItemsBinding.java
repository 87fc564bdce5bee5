/*
 * Binds the sponsored menu items layout: a LinearLayout root holding a brand name TextView and a
 * RecyclerView for the items. Inflation always ends in bind, which looks up both children by id in
 * order and throws a NullPointerException naming the first one not found. Only when both exist is
 * the binding built, with the root cast to LinearLayout.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class ViewholderSponsoredMenuItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sponsoredBrandName;

  @NonNull
  public final RecyclerView sponsoredMenuItemRecyclerView;

  private ViewholderSponsoredMenuItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sponsoredBrandName,
      @NonNull RecyclerView sponsoredMenuItemRecyclerView) {
    this.rootView = rootView;
    this.sponsoredBrandName = sponsoredBrandName;
    this.sponsoredMenuItemRecyclerView = sponsoredMenuItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSponsoredMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSponsoredMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_sponsored_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSponsoredMenuItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, if the brand name is found but the
    // RecyclerView is not, id is R.id.sponsored_menu_item_recycler_view when the error message is
    // built.
    missingId: {
      id = R.id.sponsored_brand_name;
      TextView sponsoredBrandName = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredBrandName == null) {
        break missingId;
      }

      id = R.id.sponsored_menu_item_recycler_view;
      RecyclerView sponsoredMenuItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredMenuItemRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new ViewholderSponsoredMenuItemsBinding((LinearLayout) rootView, sponsoredBrandName,
          sponsoredMenuItemRecyclerView);
    }
    // Reached only through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
