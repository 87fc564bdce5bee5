/*
 * Binds a section row from viewholder_botanic_section: a nested header binding, a content
 * FrameLayout, a ViewStub for content and a description text view, all under a LinearLayout root.
 * bind finds the header child and wraps it in a BotanicSectionHeaderBinding before moving on to
 * content, content_stub and section_description. The header's own binding therefore runs before
 * the remaining IDs are checked. Any missing ID in that sequence throws a NullPointerException
 * naming it, and no partial binding is returned.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class ViewholderBotanicSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotanicSectionHeaderBinding botanicSectionHeader;

  @NonNull
  public final FrameLayout content;

  /**
   * Keeps the stub found at bind time. Once the stub is inflated it removes itself from the
   * hierarchy, so this reference then no longer points at a child on screen.
   */
  @NonNull
  public final ViewStub contentStub;

  @NonNull
  public final TextView sectionDescription;

  private ViewholderBotanicSectionBinding(@NonNull LinearLayout rootView,
      @NonNull BotanicSectionHeaderBinding botanicSectionHeader, @NonNull FrameLayout content,
      @NonNull ViewStub contentStub, @NonNull TextView sectionDescription) {
    this.rootView = rootView;
    this.botanicSectionHeader = botanicSectionHeader;
    this.content = content;
    this.contentStub = contentStub;
    this.sectionDescription = sectionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderBotanicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderBotanicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.viewholder_botanic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderBotanicSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.botanic_section_header;
      View botanicSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (botanicSectionHeader == null) {
        break missingId;
      }
      // Called before the remaining lookups, so whatever this call does with the header view
      // happens even when a later ID turns out to be missing.
      BotanicSectionHeaderBinding binding_botanicSectionHeader = BotanicSectionHeaderBinding.bind(botanicSectionHeader);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = R.id.section_description;
      TextView sectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      return new ViewholderBotanicSectionBinding((LinearLayout) rootView,
          binding_botanicSectionHeader, content, contentStub, sectionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
