/*
 * Binds the views of the small deal card layout to typed fields in the same way as the large card
 * binding, but with nine child views and a FrameLayout discount header. inflate adds the layout
 * into a required parent and binds that parent as root. bind resolves each id in turn and returns
 * only when all nine are found; otherwise it throws, naming the first missing id.
 */
package melvetix.android.ui.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.ui.botanic.BotanicTagView;
import melvetix.android.ui.deals.R;

public final class DealCardV2SmallBinding {
  /**
   * Holds the view passed to bind, which after inflate is the caller's parent; getRoot returns it
   * unchanged.
   */
  private final View rootView;

  public final BotanicTagView dealAvailableNowTag;

  public final TextView dealAvailableWeekdays;

  public final TextView dealDiscount;

  public final FrameLayout dealDiscountHeader;

  public final TextView dealDistance;

  public final ImageButton dealFavoriteButton;

  public final RemoteImageView dealImage;

  public final TextView dealLocation;

  public final TextView dealTitle;

  /**
   * Reachable only from bind, so every argument has already been checked for null there.
   */
  private DealCardV2SmallBinding(View rootView, BotanicTagView dealAvailableNowTag,
      TextView dealAvailableWeekdays, TextView dealDiscount, FrameLayout dealDiscountHeader,
      TextView dealDistance, ImageButton dealFavoriteButton, RemoteImageView dealImage,
      TextView dealLocation, TextView dealTitle) {
    this.rootView = rootView;
    this.dealAvailableNowTag = dealAvailableNowTag;
    this.dealAvailableWeekdays = dealAvailableWeekdays;
    this.dealDiscount = dealDiscount;
    this.dealDiscountHeader = dealDiscountHeader;
    this.dealDistance = dealDistance;
    this.dealFavoriteButton = dealFavoriteButton;
    this.dealImage = dealImage;
    this.dealLocation = dealLocation;
    this.dealTitle = dealTitle;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws at once, because the layout's views are inflated into it and the parent
   * then serves as root.
   */
  public static DealCardV2SmallBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.deal_card_v2_small, parent);
    return bind(parent);
  }

  public static DealCardV2SmallBinding bind(View rootView) {
    // Each lookup stores its id first so the failing one can be named in the exception.
    int id;
    // Any failed lookup breaks here with id left at that lookup. With deal_favorite_button
    // missing, the five earlier lookups have passed and the thrown message names
    // deal_favorite_button.
    missingId: {
      id = R.id.deal_available_now_tag;
      BotanicTagView dealAvailableNowTag = (BotanicTagView) ViewBindings.findChildViewById(rootView, id);
      if (dealAvailableNowTag == null) {
        break missingId;
      }

      id = R.id.deal_available_weekdays;
      TextView dealAvailableWeekdays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealAvailableWeekdays == null) {
        break missingId;
      }

      id = R.id.deal_discount;
      TextView dealDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealDiscount == null) {
        break missingId;
      }

      id = R.id.deal_discount_header;
      // In this layout the discount header is a FrameLayout; a view of another type under this id
      // makes the cast throw ClassCastException.
      FrameLayout dealDiscountHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealDiscountHeader == null) {
        break missingId;
      }

      id = R.id.deal_distance;
      TextView dealDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealDistance == null) {
        break missingId;
      }

      id = R.id.deal_favorite_button;
      ImageButton dealFavoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dealFavoriteButton == null) {
        break missingId;
      }

      id = R.id.deal_image;
      RemoteImageView dealImage = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.deal_location;
      TextView dealLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealLocation == null) {
        break missingId;
      }

      id = R.id.deal_title;
      TextView dealTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      return new DealCardV2SmallBinding(rootView, dealAvailableNowTag, dealAvailableWeekdays,
          dealDiscount, dealDiscountHeader, dealDistance, dealFavoriteButton, dealImage,
          dealLocation, dealTitle);
    }
    // Runs only after a break and converts the stored numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
