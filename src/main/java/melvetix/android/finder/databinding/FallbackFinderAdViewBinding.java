/*
 * Inflates or binds the fallback_finder_ad_view layout and exposes its views as typed fields: the
 * ad flag and dispensary name text views, the logo image view and the rating view. Both inflate
 * overloads end in bind. bind looks up each required child by id and throws if one is absent, so a
 * returned instance always has all four fields set, and its root is the layout's ConstraintLayout.
 */
package melvetix.android.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.finder.R;
import melvetix.android.ui.botanic.BotanicRatingView;

public final class FallbackFinderAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adFlag;

  @NonNull
  public final TextView dispensaryName;

  @NonNull
  public final RemoteImageView logo;

  @NonNull
  public final BotanicRatingView ratingView;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found.
   */
  private FallbackFinderAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adFlag, @NonNull TextView dispensaryName, @NonNull RemoteImageView logo,
      @NonNull BotanicRatingView ratingView) {
    this.rootView = rootView;
    this.adFlag = adFlag;
    this.dispensaryName = dispensaryName;
    this.logo = logo;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FallbackFinderAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FallbackFinderAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachToRoot is false so
    // the call returns the layout's own root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fallback_finder_ad_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and on this path parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FallbackFinderAdViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ad_flag;
      TextView adFlag = ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = R.id.dispensary_name;
      TextView dispensaryName = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryName == null) {
        break missingId;
      }

      id = R.id.logo;
      RemoteImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rating_view;
      BotanicRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      return new FallbackFinderAdViewBinding((ConstraintLayout) rootView, adFlag, dispensaryName,
          logo, ratingView);
    }
    // id still holds the last id tried, so if the logo lookup fails the message ends in the full
    // resource name, package:id/logo, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
