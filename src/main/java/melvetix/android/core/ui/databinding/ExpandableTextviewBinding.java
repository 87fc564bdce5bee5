/*
 * Binds the expandable text layout to typed fields that callers use after inflation. The layout is
 * a ConstraintLayout holding the text, a fading edge, an icon and two read-more button views.
 * inflate builds the view tree and hands it to bind, which looks up each child by id and stops at
 * the first one that is absent. The fields are fixed at construction, so a binding reflects
 * exactly the views present when bind ran.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ExpandableTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout expandableButton;

  @NonNull
  public final View expandableFadingEdge;

  @NonNull
  public final ImageView expandableIcon;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final FrameLayout readMoreButtonLayout;

  private ExpandableTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout expandableButton, @NonNull View expandableFadingEdge,
      @NonNull ImageView expandableIcon, @NonNull TextView expandableText,
      @NonNull TextView readMoreButton, @NonNull FrameLayout readMoreButtonLayout) {
    this.rootView = rootView;
    this.expandableButton = expandableButton;
    this.expandableFadingEdge = expandableFadingEdge;
    this.expandableIcon = expandableIcon;
    this.expandableText = expandableText;
    this.readMoreButton = readMoreButton;
    this.readMoreButtonLayout = readMoreButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so it still receives the parent's layout params;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.expandable_textview, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent must be given whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextviewBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id on the
    // missing view. The order of these steps decides which name is reported when several are
    // missing.
    missingId: {
      id = R.id.expandable_button;
      FrameLayout expandableButton = ViewBindings.findChildViewById(rootView, id);
      if (expandableButton == null) {
        break missingId;
      }

      id = R.id.expandable_fading_edge;
      View expandableFadingEdge = ViewBindings.findChildViewById(rootView, id);
      if (expandableFadingEdge == null) {
        break missingId;
      }

      id = R.id.expandable_icon;
      ImageView expandableIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableIcon == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.read_more_button_layout;
      FrameLayout readMoreButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButtonLayout == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast fails with a ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ExpandableTextviewBinding((ConstraintLayout) rootView, expandableButton,
          expandableFadingEdge, expandableIcon, expandableText, readMoreButton,
          readMoreButtonLayout);
    }
    // getResourceName turns the int id into its full resource name, package plus
    // id/read_more_button for example, so the message names the view rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
