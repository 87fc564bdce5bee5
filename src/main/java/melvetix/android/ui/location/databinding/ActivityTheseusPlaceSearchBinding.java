/*
 * Holds typed references to the place-search screen: a LinearLayout root with a RecyclerView list
 * and a BotanicToolBar. The inflate overloads build R.layout.activity_theseus_place_search and
 * hand the root to bind, which finds both children and either returns a binding or throws when one
 * is absent.
 */
package melvetix.android.ui.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.common.BotanicToolBar;
import melvetix.android.ui.location.R;

public final class ActivityTheseusPlaceSearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView placeSearchList;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityTheseusPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView placeSearchList, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.placeSearchList = placeSearchList;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheseusPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheseusPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theseus_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheseusPlaceSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was not
    // found. For example, a present list but no toolbar exits with R.id.toolbar.
    missingId: {
      id = R.id.place_search_list;
      RecyclerView placeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (placeSearchList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTheseusPlaceSearchBinding((LinearLayout) rootView, placeSearchList,
          toolbar);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
