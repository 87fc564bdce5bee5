/*
 * Binds the views of the large deal card layout to typed fields, so callers can use them without
 * doing their own lookups. inflate adds the layout's views into a required parent and then binds
 * that parent, so the parent becomes the root. bind looks up twelve child ids in a fixed order. It
 * either returns a binding whose fields are all non-null or throws, naming the first id it could
 * not find.
 */
package melvetix.android.ui.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.ui.botanic.BotanicTagView;
import melvetix.android.ui.deals.R;

public final class DealCardV2LargeBinding {
  /**
   * Holds the view the lookups ran against, and getRoot returns it as is; after inflate this is
   * the caller's parent, not a view created here.
   */
  private final View rootView;

  /**
   * Each public field is set once in the constructor and is non-null whenever the binding came
   * from bind, since bind throws before construction if any lookup fails.
   */
  public final BotanicTagView dealAvailableNowTag;

  public final TextView dealAvailableWeekdays;

  public final ConstraintLayout dealBody;

  public final Space dealBodySpacer;

  public final TextView dealCategories;

  public final TextView dealDiscount;

  public final LinearLayout dealDiscountHeader;

  public final TextView dealDistance;

  public final ImageButton dealFavoriteButton;

  public final RemoteImageView dealImage;

  public final TextView dealLocation;

  public final TextView dealTitle;

  private DealCardV2LargeBinding(View rootView, BotanicTagView dealAvailableNowTag,
      TextView dealAvailableWeekdays, ConstraintLayout dealBody, Space dealBodySpacer,
      TextView dealCategories, TextView dealDiscount, LinearLayout dealDiscountHeader,
      TextView dealDistance, ImageButton dealFavoriteButton, RemoteImageView dealImage,
      TextView dealLocation, TextView dealTitle) {
    this.rootView = rootView;
    this.dealAvailableNowTag = dealAvailableNowTag;
    this.dealAvailableWeekdays = dealAvailableWeekdays;
    this.dealBody = dealBody;
    this.dealBodySpacer = dealBodySpacer;
    this.dealCategories = dealCategories;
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
   * A null parent throws NullPointerException("parent") at once, because the layout is inflated
   * into it and the same parent is then used as root.
   */
  public static DealCardV2LargeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so bind
    // has to search parent itself.
    inflater.inflate(R.layout.deal_card_v2_large, parent);
    return bind(parent);
  }

  public static DealCardV2LargeBinding bind(View rootView) {
    // Each lookup stores its id first so the failing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the failed lookup. For example, if deal_discount is absent, the first five
    // lookups succeed, id is R.id.deal_discount at the break, and the message names that resource.
    // Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.deal_available_now_tag;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      BotanicTagView dealAvailableNowTag = (BotanicTagView) ViewBindings.findChildViewById(rootView, id);
      if (dealAvailableNowTag == null) {
        break missingId;
      }

      id = R.id.deal_available_weekdays;
      TextView dealAvailableWeekdays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealAvailableWeekdays == null) {
        break missingId;
      }

      id = R.id.deal_body;
      ConstraintLayout dealBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealBody == null) {
        break missingId;
      }

      id = R.id.deal_body_spacer;
      Space dealBodySpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (dealBodySpacer == null) {
        break missingId;
      }

      id = R.id.deal_categories;
      TextView dealCategories = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealCategories == null) {
        break missingId;
      }

      id = R.id.deal_discount;
      TextView dealDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealDiscount == null) {
        break missingId;
      }

      id = R.id.deal_discount_header;
      LinearLayout dealDiscountHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

      return new DealCardV2LargeBinding(rootView, dealAvailableNowTag, dealAvailableWeekdays,
          dealBody, dealBodySpacer, dealCategories, dealDiscount, dealDiscountHeader, dealDistance,
          dealFavoriteButton, dealImage, dealLocation, dealTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
