/*
 * Binds the views of a recent-location list item layout. inflate builds the layout's view tree and
 * hands it to bind, which finds the delete button and name text by id. bind wraps them, with the
 * root LinearLayout, in a holder whose fields are final. Callers read the two public fields and
 * getRoot instead of searching the tree themselves. bind throws if either child is absent.
 */
package melvetix.android.ui.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.location.R;

public final class PlacesearchRecentlocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton recentlocationDeleteButton;

  @NonNull
  public final TextView recentlocationNameText;

  private PlacesearchRecentlocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton recentlocationDeleteButton,
      @NonNull TextView recentlocationNameText) {
    this.rootView = rootView;
    this.recentlocationDeleteButton = recentlocationDeleteButton;
    this.recentlocationNameText = recentlocationNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesearchRecentlocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesearchRecentlocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means bind always receives the item root rather
    // than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.placesearch_recentlocation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesearchRecentlocationItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with the id of that view for the error below.
    int id;
    missingId: {
      id = R.id.recentlocation_delete_button;
      ImageButton recentlocationDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (recentlocationDeleteButton == null) {
        break missingId;
      }

      id = R.id.recentlocation_name_text;
      TextView recentlocationNameText = ViewBindings.findChildViewById(rootView, id);
      if (recentlocationNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new PlacesearchRecentlocationItemBinding((LinearLayout) rootView,
          recentlocationDeleteButton, recentlocationNameText);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
