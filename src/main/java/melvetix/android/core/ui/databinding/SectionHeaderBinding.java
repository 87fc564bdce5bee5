/*
 * Binds the section_header layout, whose FrameLayout root contains one child under the header ID
 * that is itself bound as a BotanicSectionHeaderBinding. Callers reach the inner header's views
 * through that nested binding rather than through fields here.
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

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by passing the view found under R.id.header to BotanicSectionHeaderBinding.bind.
   */
  @NonNull
  public final BotanicSectionHeaderBinding header;

  private SectionHeaderBinding(@NonNull FrameLayout rootView,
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
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The child is kept as a plain View because only the nested bind call consumes it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BotanicSectionHeaderBinding binding_header = BotanicSectionHeaderBinding.bind(header);

      // The root cast happens last, after the header lookup and the nested bind have succeeded.
      return new SectionHeaderBinding((FrameLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
