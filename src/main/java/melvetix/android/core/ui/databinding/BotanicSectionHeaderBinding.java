/*
 * Binds the botanic_section_header layout: a LinearLayout root with a title, a more button, a
 * spacer and a title companion area made of a FrameLayout and a ViewStub. bind checks five child
 * ids in a fixed order and builds the binding only when all are found, otherwise it throws naming
 * the first absent one.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class BotanicSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleCompanionLayout;

  /**
   * Held as a ViewStub; once inflated, a stub removes itself from the hierarchy, so this reference
   * then no longer points at a view in the layout.
   */
  @NonNull
  public final ViewStub titleCompanionViewstub;

  private BotanicSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreButton, @NonNull Space spacer, @NonNull TextView title,
      @NonNull FrameLayout titleCompanionLayout, @NonNull ViewStub titleCompanionViewstub) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.spacer = spacer;
    this.title = title;
    this.titleCompanionLayout = titleCompanionLayout;
    this.titleCompanionViewstub = titleCompanionViewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanicSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanicSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching, if requested, happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.botanic_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanicSectionHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order more_button, spacer, title, title_companion_layout,
    // title_companion_viewstub; id is updated before each, so if spacer is missing while
    // more_button exists, the break leaves id at R.id.spacer and the error reports it.
    missingId: {
      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_companion_layout;
      FrameLayout titleCompanionLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanionLayout == null) {
        break missingId;
      }

      id = R.id.title_companion_viewstub;
      ViewStub titleCompanionViewstub = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanionViewstub == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // a ClassCastException, after all five children were found.
      return new BotanicSectionHeaderBinding((LinearLayout) rootView, moreButton, spacer, title,
          titleCompanionLayout, titleCompanionViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
