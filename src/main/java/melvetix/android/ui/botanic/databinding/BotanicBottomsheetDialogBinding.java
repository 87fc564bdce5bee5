/*
 * Wraps the bottom-sheet dialog layout and gives typed access to its title text and its content
 * frame. Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind finds each child by id and throws if one is missing, so a returned binding always
 * holds every view.
 */
package melvetix.android.ui.botanic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.botanic.R;

public final class BotanicBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView botanicBottomsheetTitle;

  @NonNull
  public final FrameLayout content;

  private BotanicBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView botanicBottomsheetTitle, @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.botanicBottomsheetTitle = botanicBottomsheetTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanicBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanicBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, which
    // is the view bind has to search; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.botanic_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanicBottomsheetDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, so the throw below
    // reports it. For example, if the title is found but the content is not, id stays at
    // R.id.content.
    missingId: {
      id = R.id.botanic_bottomsheet_title;
      TextView botanicBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (botanicBottomsheetTitle == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new BotanicBottomsheetDialogBinding((LinearLayout) rootView, botanicBottomsheetTitle,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
