/*
 * Binds the viewholder_dispensary_menu_header layout, a LinearLayout root holding one required
 * TextView with id subheader. inflate builds the layout and passes it to bind; bind finds the
 * subheader by id and either returns a binding with both views or throws naming the missing id.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class ViewholderDispensaryMenuHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subheader;

  private ViewholderDispensaryMenuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subheader) {
    this.rootView = rootView;
    this.subheader = subheader;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootView() {
    // Same object as getRoot, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only shapes the layout params; addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.viewholder_dispensary_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryMenuHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subheader;
      // Searches beneath the root, so the root's own id does not count; a null result means the
      // layout has no child with this id.
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewholderDispensaryMenuHeaderBinding((LinearLayout) rootView, subheader);
    }
    // Only the break leads here, so id holds R.id.subheader, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
