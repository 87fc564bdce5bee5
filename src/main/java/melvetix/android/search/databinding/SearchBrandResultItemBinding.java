/*
 * Binds the views of the search_brand_result_item layout to typed fields. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up the description text, image and
 * name by ID under that root and returns a binding that holds them. The root must be a
 * ConstraintLayout because bind casts it, and any missing child ends the lookup with an exception
 * naming that child's resource name.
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

public final class SearchBrandResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchBrandResultDescriptionText;

  @NonNull
  public final RemoteImageView searchBrandResultImage;

  @NonNull
  public final TextView searchBrandResultName;

  private SearchBrandResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchBrandResultDescriptionText,
      @NonNull RemoteImageView searchBrandResultImage, @NonNull TextView searchBrandResultName) {
    this.rootView = rootView;
    this.searchBrandResultDescriptionText = searchBrandResultDescriptionText;
    this.searchBrandResultImage = searchBrandResultImage;
    this.searchBrandResultName = searchBrandResultName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
{
    return rootView;
  }
  }

  @NonNull
  public static SearchBrandResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBrandResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. With true, LayoutInflater would return the parent
    // instead of the item root, and bind needs the item root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_brand_result_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBrandResultItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the first view that was
    // not found.
    int id;
    // In this labelled block each failed lookup breaks out to the error path, while success
    // returns from inside the block.
    missingId: {
      id = R.id.search_brand_result_description_text;
      TextView searchBrandResultDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandResultDescriptionText == null) {
        break missingId;
      }

      id = R.id.search_brand_result_image;
      RemoteImageView searchBrandResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandResultImage == null) {
        break missingId;
      }

      id = R.id.search_brand_result_name;
      TextView searchBrandResultName = ViewBindings.findChildViewById(rootView, id);
      if (searchBrandResultName == null) {
        break missingId;
      }

      return new SearchBrandResultItemBinding((ConstraintLayout) rootView,
          searchBrandResultDescriptionText, searchBrandResultImage, searchBrandResultName);
    }
    // Example: if the image is absent, id still holds search_brand_result_image when the break
    // happens, and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
