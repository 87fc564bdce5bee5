/*
 * Wraps the partial_dispensary_hero layout, a FrameLayout root holding a ComposeView, and exposes
 * that ComposeView as a typed field. Both inflate overloads end in bind, and bind can also take a
 * root inflated elsewhere. bind finds the ComposeView by id and throws if it is absent, so a
 * constructed binding never holds a null view.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class PartialDispensaryHeroBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView headerComposeView;

  private PartialDispensaryHeroBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView headerComposeView) {
    this.rootView = rootView;
    this.headerComposeView = headerComposeView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    // Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PartialDispensaryHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDispensaryHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from the parent; the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.partial_dispensary_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDispensaryHeroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_compose_view;
      ComposeView headerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (headerComposeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PartialDispensaryHeroBinding((FrameLayout) rootView, headerComposeView);
    }
    // Reached only through the break, so id still holds the missing view's id and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
