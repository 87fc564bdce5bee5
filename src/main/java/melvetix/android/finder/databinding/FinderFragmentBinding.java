/*
 * Binds the finder_fragment layout, whose root is a LinearLayout, to fifteen typed fields: the
 * toolbar, tab layout, map container and its constraint layout, the bottom bar with filter and
 * list buttons, the loading view, the banner and fallback ad views, and a dispensary card. bind is
 * the single place that builds instances. It looks up every child by id in alphabetical order,
 * stops at the first absent one and throws, and otherwise passes all views to the private
 * constructor. The inflate overloads only create the view tree and delegate to bind, so callers
 * get either a complete binding or an exception.
 */
package melvetix.android.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import melvetix.android.ads.core.ui.AdWrapperView;
import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.finder.R;
import melvetix.android.finder.ad.FallbackFinderAdView;
import melvetix.android.ui.common.BotanicToolBar;
import melvetix.android.ui.dispensary.databinding.DispensaryCardLongBinding;

public final class FinderFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemoteImageView bannerAdView;

  /**
   * A ConstraintLayout barrier helper; it is still a View, so it is looked up by id like the
   * others.
   */
  @NonNull
  public final Barrier barrierButtons;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Not a view but a nested binding over the included dispensary card layout; its views are
   * reached through that binding, and its root view through its getRoot.
   */
  @NonNull
  public final DispensaryCardLongBinding dispensaryCard;

  @NonNull
  public final MaterialCardView dispensaryCardLayout;

  @NonNull
  public final FallbackFinderAdView fallbackAdView;

  @NonNull
  public final AdWrapperView fallbackBannerAdView;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ConstraintLayout mapConstraintLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView searchThisAreaButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BotanicToolBar toolbar;

  private FinderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RemoteImageView bannerAdView, @NonNull Barrier barrierButtons,
      @NonNull ConstraintLayout bottomBar, @NonNull DispensaryCardLongBinding dispensaryCard,
      @NonNull MaterialCardView dispensaryCardLayout, @NonNull FallbackFinderAdView fallbackAdView,
      @NonNull AdWrapperView fallbackBannerAdView, @NonNull MaterialButton filterButton,
      @NonNull MaterialButton listButton, @NonNull LinearLayout loadingView,
      @NonNull ConstraintLayout mapConstraintLayout, @NonNull FrameLayout mapContainer,
      @NonNull TextView searchThisAreaButton, @NonNull TabLayout tabLayout,
      @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.barrierButtons = barrierButtons;
    this.bottomBar = bottomBar;
    this.dispensaryCard = dispensaryCard;
    this.dispensaryCardLayout = dispensaryCardLayout;
    this.fallbackAdView = fallbackAdView;
    this.fallbackBannerAdView = fallbackBannerAdView;
    this.filterButton = filterButton;
    this.listButton = listButton;
    this.loadingView = loadingView;
    this.mapConstraintLayout = mapConstraintLayout;
    this.mapContainer = mapContainer;
    this.searchThisAreaButton = searchThisAreaButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root; with true it
    // would return the parent, and bind would then be handed the parent instead.
    View root = inflater.inflate(R.layout.finder_fragment, parent, false);
    if (attachToParent) {
      // Adding by hand gives the same attached result while keeping a reference to the inflated
      // root; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinderFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break from any check below skips the return and falls through to the throw, with id left
    // at the id that failed.
    missingId: {
      id = R.id.banner_ad_view;
      RemoteImageView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.barrier_buttons;
      Barrier barrierButtons = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtons == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.dispensary_card;
      // Found as a plain View because the nested binding wraps the included layout's root,
      // whatever its type.
      View dispensaryCard = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCard == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups; if
      // a later lookup fails, it is discarded along with the exception.
      DispensaryCardLongBinding binddispensaryCard = DispensaryCardLongBinding.bind(dispensaryCard);

      id = R.id.dispensary_card_layout;
      MaterialCardView dispensaryCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardLayout == null) {
        break missingId;
      }

      id = R.id.fallback_ad_view;
      FallbackFinderAdView fallbackAdView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackAdView == null) {
        break missingId;
      }

      id = R.id.fallback_banner_ad_view;
      AdWrapperView fallbackBannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (fallbackBannerAdView == null) {
        break missingId;
      }

      id = R.id.filter_button;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.map_constraint_layout;
      ConstraintLayout mapConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapConstraintLayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.search_this_area_button;
      TextView searchThisAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (searchThisAreaButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before
      // any ClassCastException from a root that is not a LinearLayout.
      return new FinderFragmentBinding((LinearLayout) rootView, bannerAdView, barrierButtons,
          bottomBar, binddispensaryCard, dispensaryCardLayout, fallbackAdView, fallbackBannerAdView,
          filterButton, listButton, loadingView, mapConstraintLayout, mapContainer,
          searchThisAreaButton, tabLayout, toolbar);
    }
    // Turns the numeric id into its package:type/entry name, so a missing toolbar is reported as
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
