/*
 * Gives typed access to an empty-state row whose root is a LinearLayout holding a message, a title
 * and a BotanicButton. The inflate overloads build the layout and pass it to bind, which looks up
 * each child by ID and throws if any is missing, so a returned binding never holds a null view.
 */
package melvetix.android.ui.recyclerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.botanic.BotanicButton;
import melvetix.android.ui.recyclerview.R;

public final class RvEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final BotanicButton moreButton;

  @NonNull
  public final TextView title;

  private RvEmptyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull BotanicButton moreButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.moreButton = moreButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the row's own root rather than the parent, which is what bind
    // needs; a given parent still supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.rv_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves it holding the first missing view's ID;
    // the lookups after it are skipped.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.more_button;
      BotanicButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new RvEmptyItemBinding((LinearLayout) rootView, message, moreButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
