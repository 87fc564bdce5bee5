/*
 * Binds the favorite strain item layout to typed fields for its name text, rating text, rating bar
 * and image tile under a LinearLayout root. Callers either inflate through a LayoutInflater or
 * pass an already inflated view to bind. Either way, all four children must exist, or bind throws
 * a NullPointerException naming the first missing ID.
 */
package melvetix.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import melvetix.android.account.R;
import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.core.ui.RemoteImageView;

public final class FavoriteStrainItemBinding {
  private final LinearLayout rootView;

  public final TextView favoriteStrainItemName;

  public final TextView favoriteStrainItemRating;

  public final BetterRatingBar favoriteStrainItemRatingBar;

  public final RemoteImageView favoriteStrainItemTile;

  public View getRoot() {
    return getRootLayout();
  }

  private FavoriteStrainItemBinding(LinearLayout rootView,
      TextView favoriteStrainItemName, TextView favoriteStrainItemRating,
      BetterRatingBar favoriteStrainItemRatingBar,
      RemoteImageView favoriteStrainItemTile) {
    this.rootView = rootView;
    this.favoriteStrainItemName = favoriteStrainItemName;
    this.favoriteStrainItemRating = favoriteStrainItemRating;
    this.favoriteStrainItemRatingBar = favoriteStrainItemRatingBar;
    this.favoriteStrainItemTile = favoriteStrainItemTile;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static FavoriteStrainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteStrainItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually, so the returned root is the
    // item view rather than the parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.favorite_strain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteStrainItemBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null, skipping construction and falling
    // through to the exception below, so later children are never searched.
    missingId: {
      id = R.id.favorite_strain_item_name;
      TextView favoriteStrainItemName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStrainItemName == null) {
        break missingId;
      }

      id = R.id.favorite_strain_item_rating;
      TextView favoriteStrainItemRating = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStrainItemRating == null) {
        break missingId;
      }

      id = R.id.favorite_strain_item_rating_bar;
      BetterRatingBar favoriteStrainItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStrainItemRatingBar == null) {
        break missingId;
      }

      id = R.id.favorite_strain_item_tile;
      RemoteImageView favoriteStrainItemTile = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStrainItemTile == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FavoriteStrainItemBinding((LinearLayout) rootView, favoriteStrainItemName,
          favoriteStrainItemRating, favoriteStrainItemRatingBar, favoriteStrainItemTile);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
