/*
 * Binds the botanic_section_header_viewholder layout, a FrameLayout root that includes a section
 * header; bind finds the header view by id and delegates to BotanicSectionHeaderBinding.bind, so
 * the result nests the header's own binding.
 */
package melvetix.android.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.R;

public final class BotanicSectionHeaderViewholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BotanicSectionHeaderBinding header;

  private BotanicSectionHeaderViewholderBinding(@NonNull FrameLayout rootView,
      @NonNull BotanicSectionHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotanicSectionHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotanicSectionHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; attachment follows below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.botanic_section_header_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotanicSectionHeaderViewholderBinding bind(@NonNull View rootView) {
    // A missing included header breaks out to the error below.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because its children are bound by the nested binding, not here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind performs its own checks: if the header lacks one of its five children, the
      // exception comes from there and names that child's id, not R.id.header.
      BotanicSectionHeaderBinding binding_header = BotanicSectionHeaderBinding.bind(header);

      return new BotanicSectionHeaderViewholderBinding((FrameLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
