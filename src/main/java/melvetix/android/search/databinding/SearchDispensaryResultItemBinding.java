/*
 * Binds the nine child views of the search_dispensary_result_item layout to typed fields on a
 * ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * looks up each child by ID in a fixed order and, once all nine are present, builds the binding
 * through the private constructor. Callers reach the views through the public fields and the root
 * through getRoot. If any child is missing, no binding is made and a NullPointerException naming
 * that ID is thrown.
 */
package melvetix.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.BetterRatingBar;
import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.search.R;

public final class SearchDispensaryResultItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the cast in bind fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchDispensaryResultCloseTime;

  @NonNull
  public final TextView searchDispensaryResultDistanceText;

  @NonNull
  public final RemoteImageView searchDispensaryResultImage;

  @NonNull
  public final TextView searchDispensaryResultName;

  @NonNull
  public final TextView searchDispensaryResultOpenStatus;

  @NonNull
  public final TextView searchDispensaryResultPickupFlag;

  /**
   * The view found under the rating bar ID is assigned to a BetterRatingBar in bind, so it must be
   * that class.
   */
  @NonNull
  public final BetterRatingBar searchDispensaryResultRatingBar;

  @NonNull
  public final TextView searchDispensaryResultRatingCount;

  @NonNull
  public final TextView searchDispensaryResultRatingText;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private SearchDispensaryResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchDispensaryResultCloseTime,
      @NonNull TextView searchDispensaryResultDistanceText,
      @NonNull RemoteImageView searchDispensaryResultImage,
      @NonNull TextView searchDispensaryResultName,
      @NonNull TextView searchDispensaryResultOpenStatus,
      @NonNull TextView searchDispensaryResultPickupFlag,
      @NonNull BetterRatingBar searchDispensaryResultRatingBar,
      @NonNull TextView searchDispensaryResultRatingCount,
      @NonNull TextView searchDispensaryResultRatingText) {
    this.rootView = rootView;
    this.searchDispensaryResultCloseTime = searchDispensaryResultCloseTime;
    this.searchDispensaryResultDistanceText = searchDispensaryResultDistanceText;
    this.searchDispensaryResultImage = searchDispensaryResultImage;
    this.searchDispensaryResultName = searchDispensaryResultName;
    this.searchDispensaryResultOpenStatus = searchDispensaryResultOpenStatus;
    this.searchDispensaryResultPickupFlag = searchDispensaryResultPickupFlag;
    this.searchDispensaryResultRatingBar = searchDispensaryResultRatingBar;
    this.searchDispensaryResultRatingCount = searchDispensaryResultRatingCount;
    this.searchDispensaryResultRatingText = searchDispensaryResultRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
{
    return rootView;
  }
  }

  @NonNull
  public static SearchDispensaryResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDispensaryResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. With true, LayoutInflater would
    // return the parent rather than the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.search_dispensary_result_item, parent, false);
    // Attaching requires a non-null parent; a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDispensaryResultItemBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the error path after the block can read the ID that
    // failed.
    int id;
    // Lookups run in the order below and stop at the first missing view, so only one missing ID is
    // reported even when several are absent. Example: if both the pickup flag and the rating bar
    // are missing, id holds search_dispensary_result_pickup_flag at the break, and that name goes
    // into the message.
    missingId: {
      id = R.id.search_dispensary_result_close_time;
      TextView searchDispensaryResultCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultCloseTime == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_distance_text;
      TextView searchDispensaryResultDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultDistanceText == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_image;
      RemoteImageView searchDispensaryResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultImage == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_name;
      TextView searchDispensaryResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultName == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_open_status;
      TextView searchDispensaryResultOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultOpenStatus == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_pickup_flag;
      TextView searchDispensaryResultPickupFlag = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultPickupFlag == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_rating_bar;
      BetterRatingBar searchDispensaryResultRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultRatingBar == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_rating_count;
      TextView searchDispensaryResultRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultRatingCount == null) {
        break missingId;
      }

      id = R.id.search_dispensary_result_rating_text;
      TextView searchDispensaryResultRatingText = ViewBindings.findChildViewById(rootView, id);
      if (searchDispensaryResultRatingText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException instead of the missing-ID error.
      return new SearchDispensaryResultItemBinding((ConstraintLayout) rootView,
          searchDispensaryResultCloseTime, searchDispensaryResultDistanceText,
          searchDispensaryResultImage, searchDispensaryResultName,
          searchDispensaryResultOpenStatus, searchDispensaryResultPickupFlag,
          searchDispensaryResultRatingBar, searchDispensaryResultRatingCount,
          searchDispensaryResultRatingText);
    }
    // Converts the numeric ID into its resource name for the message. The exception type is
    // NullPointerException, so code that catches missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
