/*
 * Binds the views of one news search result layout: a ConstraintLayout root holding an image view
 * and three text views. inflate builds R.layout.search_news_result_item and hands the new root to
 * bind. bind looks up each child by id and either returns a binding holding all four or throws,
 * naming the first id it could not find. Callers fill the row through the public fields, and
 * getRoot gives the view to place in a parent.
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

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.search.R;

public final class SearchNewsResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchNewsResultAuthorText;

  @NonNull
  public final TextView searchNewsResultDescriptionText;

  @NonNull
  public final RemoteImageView searchNewsResultImage;

  @NonNull
  public final TextView searchNewsResultName;

  /**
   * Private, so every instance comes from bind and holds views already checked to be present.
   */
  private SearchNewsResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchNewsResultAuthorText,
      @NonNull TextView searchNewsResultDescriptionText,
      @NonNull RemoteImageView searchNewsResultImage, @NonNull TextView searchNewsResultName) {
    this.rootView = rootView;
    this.searchNewsResultAuthorText = searchNewsResultAuthorText;
    this.searchNewsResultDescriptionText = searchNewsResultDescriptionText;
    this.searchNewsResultImage = searchNewsResultImage;
    this.searchNewsResultName = searchNewsResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNewsResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root have nothing to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNewsResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated view itself rather than
    // parent; parent, when given, still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.search_news_result_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNewsResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_news_result_author_text;
      TextView searchNewsResultAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsResultAuthorText == null) {
        break missingId;
      }

      id = R.id.search_news_result_description_text;
      TextView searchNewsResultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.search_news_result_image;
      RemoteImageView searchNewsResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsResultImage == null) {
        break missingId;
      }

      id = R.id.search_news_result_name;
      TextView searchNewsResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchNewsResultName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type ends in
      // a ClassCastException.
      return new SearchNewsResultItemBinding((ConstraintLayout) rootView,
          searchNewsResultAuthorText, searchNewsResultDescriptionText, searchNewsResultImage,
          searchNewsResultName);
    }
    // For example, if only the description view is absent, id still holds
    // R.id.search_news_result_description_text, so the message ends with that id's resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
