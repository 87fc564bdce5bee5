/*
 * Wraps the last_menu_updated_item layout, a FrameLayout holding one TextView, in a typed holder.
 * Both inflate overloads end in bind, which finds the TextView by ID and throws if it is absent,
 * so a returned binding never holds a null view.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class LastMenuUpdatedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lastUpdatedAtItem;

  private LastMenuUpdatedItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lastUpdatedAtItem) {
    this.rootView = rootView;
    this.lastUpdatedAtItem = lastUpdatedAtItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastMenuUpdatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastMenuUpdatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching happens below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.last_menu_updated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastMenuUpdatedItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, so the message
    // below names that view.
    missingId: {
      id = R.id.last_updated_at_item;
      TextView lastUpdatedAtItem = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedAtItem == null) {
        break missingId;
      }

      return new LastMenuUpdatedItemBinding((FrameLayout) rootView, lastUpdatedAtItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
