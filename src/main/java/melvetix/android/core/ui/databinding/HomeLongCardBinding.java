/*
 * Binds the long home card layout to typed fields used to fill one card: a LinearLayout card with
 * hero, foreground and badge images, title, subtitle and descriptor text, and a rating bar with
 * its count text. inflate creates the tree unattached, optionally adds it to a parent, and passes
 * it to bind. bind resolves fourteen children by id in a fixed order through one labeled block and
 * takes homeCardRoot from the root itself. It then either builds the binding from all of them or
 * throws, naming the first id that was absent.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.core.ui.R;
import melvetix.android.core.ui.RemoteImageView;

public final class HomeLongCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeCardBadge;

  @NonNull
  public final RemoteImageView homeCardBadgeImage;

  @NonNull
  public final AppCompatTextView homeCardBadgeText;

  @NonNull
  public final ConstraintLayout homeCardConstraintLayout;

  @NonNull
  public final AppCompatTextView homeCardDescriptor;

  @NonNull
  public final RemoteImageView homeCardForegroundImage;

  @NonNull
  public final CardView homeCardHeroCardview;

  @NonNull
  public final RemoteImageView homeCardHeroImage;

  @NonNull
  public final BetterRatingBar homeCardRatingBar;

  @NonNull
  public final LinearLayout homeCardRatingContainer;

  @NonNull
  public final AppCompatTextView homeCardRatingCountSuffixText;

  @NonNull
  public final AppCompatTextView homeCardRatingText;

  /**
   * Same object as rootView: bind casts the root to fill it rather than searching for it.
   */
  @NonNull
  public final LinearLayout homeCardRoot;

  @NonNull
  public final AppCompatTextView homeCardSubtitleText;

  @NonNull
  public final AppCompatTextView homeCardTitleText;

  private HomeLongCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeCardBadge, @NonNull RemoteImageView homeCardBadgeImage,
      @NonNull AppCompatTextView homeCardBadgeText,
      @NonNull ConstraintLayout homeCardConstraintLayout,
      @NonNull AppCompatTextView homeCardDescriptor,
      @NonNull RemoteImageView homeCardForegroundImage, @NonNull CardView homeCardHeroCardview,
      @NonNull RemoteImageView homeCardHeroImage, @NonNull BetterRatingBar homeCardRatingBar,
      @NonNull LinearLayout homeCardRatingContainer,
      @NonNull AppCompatTextView homeCardRatingCountSuffixText,
      @NonNull AppCompatTextView homeCardRatingText, @NonNull LinearLayout homeCardRoot,
      @NonNull AppCompatTextView homeCardSubtitleText,
      @NonNull AppCompatTextView homeCardTitleText) {
    this.rootView = rootView;
    this.homeCardBadge = homeCardBadge;
    this.homeCardBadgeImage = homeCardBadgeImage;
    this.homeCardBadgeText = homeCardBadgeText;
    this.homeCardConstraintLayout = homeCardConstraintLayout;
    this.homeCardDescriptor = homeCardDescriptor;
    this.homeCardForegroundImage = homeCardForegroundImage;
    this.homeCardHeroCardview = homeCardHeroCardview;
    this.homeCardHeroImage = homeCardHeroImage;
    this.homeCardRatingBar = homeCardRatingBar;
    this.homeCardRatingContainer = homeCardRatingContainer;
    this.homeCardRatingCountSuffixText = homeCardRatingCountSuffixText;
    this.homeCardRatingText = homeCardRatingText;
    this.homeCardRoot = homeCardRoot;
    this.homeCardSubtitleText = homeCardSubtitleText;
    this.homeCardTitleText = homeCardTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLongCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLongCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the parent's layout params are applied without adding
    // the view. addView below attaches when asked, and a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_long_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view already inflated from this layout. The root must be a LinearLayout and
   * contain every listed id; otherwise a ClassCastException or the NullPointerException below ends
   * the call.
   */
  @NonNull
  public static HomeLongCardBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each step sets id before its lookup, so every break lands on the throw with id naming that
    // view. For example, if the badge image is absent, the search stops there and none of the
    // later twelve views are looked up.
    missingId: {
      id = R.id.home_card_badge;
      LinearLayout homeCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBadge == null) {
        break missingId;
      }

      id = R.id.home_card_badge_image;
      RemoteImageView homeCardBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBadgeImage == null) {
        break missingId;
      }

      id = R.id.home_card_badge_text;
      AppCompatTextView homeCardBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (homeCardBadgeText == null) {
        break missingId;
      }

      id = R.id.home_card_constraint_layout;
      ConstraintLayout homeCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.home_card_descriptor;
      AppCompatTextView homeCardDescriptor = ViewBindings.findChildViewById(rootView, id);
      if (homeCardDescriptor == null) {
        break missingId;
      }

      id = R.id.home_card_foreground_image;
      RemoteImageView homeCardForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (homeCardForegroundImage == null) {
        break missingId;
      }

      id = R.id.home_card_hero_cardview;
      CardView homeCardHeroCardview = ViewBindings.findChildViewById(rootView, id);
      if (homeCardHeroCardview == null) {
        break missingId;
      }

      id = R.id.home_card_hero_image;
      RemoteImageView homeCardHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (homeCardHeroImage == null) {
        break missingId;
      }

      id = R.id.home_card_rating_bar;
      // The lookup is generic, so a view found under this id but not of the declared class fails
      // with a ClassCastException at this assignment rather than returning null.
      BetterRatingBar homeCardRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (homeCardRatingBar == null) {
        break missingId;
      }

      id = R.id.home_card_rating_container;
      LinearLayout homeCardRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeCardRatingContainer == null) {
        break missingId;
      }

      id = R.id.home_card_rating_count_suffix_text;
      AppCompatTextView homeCardRatingCountSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (homeCardRatingCountSuffixText == null) {
        break missingId;
      }

      id = R.id.home_card_rating_text;
      AppCompatTextView homeCardRatingText = ViewBindings.findChildViewById(rootView, id);
      if (homeCardRatingText == null) {
        break missingId;
      }

      // homeCardRoot is taken by casting rootView rather than by lookup, so it cannot be missing
      // and does not change id. findChildViewById looks only among rootView's descendants, which
      // would not include the root.
      LinearLayout homeCardRoot = (LinearLayout) rootView;

      id = R.id.home_card_subtitle_text;
      AppCompatTextView homeCardSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeCardSubtitleText == null) {
        break missingId;
      }

      id = R.id.home_card_title_text;
      AppCompatTextView homeCardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeCardTitleText == null) {
        break missingId;
      }

      // rootView and homeCardRoot are passed the same object; all fourteen looked-up views are
      // non-null here because any null broke out of the block above.
      return new HomeLongCardBinding((LinearLayout) rootView, homeCardBadge, homeCardBadgeImage,
          homeCardBadgeText, homeCardConstraintLayout, homeCardDescriptor, homeCardForegroundImage,
          homeCardHeroCardview, homeCardHeroImage, homeCardRatingBar, homeCardRatingContainer,
          homeCardRatingCountSuffixText, homeCardRatingText, homeCardRoot, homeCardSubtitleText,
          homeCardTitleText);
    }
    // Reached only through a break; id is the last value assigned, which is the view whose lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
