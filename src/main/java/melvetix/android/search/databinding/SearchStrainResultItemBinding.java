/*
 * Binds one strain search result layout: a ConstraintLayout root holding an image, a rating bar
 * and four text views for description, name, rating count and rating text. inflate builds
 * R.layout.search_strain_result_item and hands the root to bind. bind looks up the six views by id
 * in a fixed order and returns them all, or throws naming the first one absent. The fields are
 * final and set once in the private constructor, so a binding refers only to the views of the one
 * layout it was built from.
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

public final class SearchStrainResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchStrainResultDescription;

  @NonNull
  public final RemoteImageView searchStrainResultImage;

  @NonNull
  public final TextView searchStrainResultName;

  @NonNull
  public final BetterRatingBar searchStrainResultRatingBar;

  @NonNull
  public final TextView searchStrainResultRatingCount;

  @NonNull
  public final TextView searchStrainResultRatingText;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private SearchStrainResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchStrainResultDescription,
      @NonNull RemoteImageView searchStrainResultImage, @NonNull TextView searchStrainResultName,
      @NonNull BetterRatingBar searchStrainResultRatingBar,
      @NonNull TextView searchStrainResultRatingCount,
      @NonNull TextView searchStrainResultRatingText) {
    this.rootView = rootView;
    this.searchStrainResultDescription = searchStrainResultDescription;
    this.searchStrainResultImage = searchStrainResultImage;
    this.searchStrainResultName = searchStrainResultName;
    this.searchStrainResultRatingBar = searchStrainResultRatingBar;
    this.searchStrainResultRatingCount = searchStrainResultRatingCount;
    this.searchStrainResultRatingText = searchStrainResultRatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStrainResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStrainResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated ConstraintLayout is returned even when parent is
    // set; attaching happens separately below.
    View root = inflater.inflate(R.layout.search_strain_result_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStrainResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the description and the rating bar
      // absent, the search stops here at search_strain_result_description.
      id = R.id.search_strain_result_description;
      TextView searchStrainResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultDescription == null) {
        break missingId;
      }

      id = R.id.search_strain_result_image;
      RemoteImageView searchStrainResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultImage == null) {
        break missingId;
      }

      id = R.id.search_strain_result_name;
      TextView searchStrainResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultName == null) {
        break missingId;
      }

      id = R.id.search_strain_result_rating_bar;
      // The view under this id must be a BetterRatingBar; the generic lookup result is cast to the
      // declared type, so a different widget fails with ClassCastException.
      BetterRatingBar searchStrainResultRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultRatingBar == null) {
        break missingId;
      }

      id = R.id.search_strain_result_rating_count;
      TextView searchStrainResultRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultRatingCount == null) {
        break missingId;
      }

      id = R.id.search_strain_result_rating_text;
      TextView searchStrainResultRatingText = ViewBindings.findChildViewById(rootView, id);
      if (searchStrainResultRatingText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SearchStrainResultItemBinding((ConstraintLayout) rootView,
          searchStrainResultDescription, searchStrainResultImage, searchStrainResultName,
          searchStrainResultRatingBar, searchStrainResultRatingCount, searchStrainResultRatingText);
    }
    // getResourceName turns the saved id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
