/*
 * Gives typed access to the three bar segments and their three labels in the view_terpene_bar
 * layout. inflate merges that layout directly into a required parent and binds the parent, so the
 * parent becomes the root. bind looks up the six children by ID in a fixed order and builds the
 * binding only when all exist; otherwise it throws, naming the first missing ID.
 */
package melvetix.android.ui.strain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.ui.strain.R;

public final class ViewTerpeneBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View terpeneBarPrimaryTerpene;

  @NonNull
  public final TextView terpeneBarPrimaryTerpeneLabel;

  @NonNull
  public final View terpeneBarSecondaryTerpene;

  @NonNull
  public final TextView terpeneBarSecondaryTerpeneLabel;

  @NonNull
  public final View terpeneBarTertiaryTerpene;

  @NonNull
  public final TextView terpeneBarTertiaryTerpeneLabel;

  private ViewTerpeneBarBinding(@NonNull View rootView, @NonNull View terpeneBarPrimaryTerpene,
      @NonNull TextView terpeneBarPrimaryTerpeneLabel, @NonNull View terpeneBarSecondaryTerpene,
      @NonNull TextView terpeneBarSecondaryTerpeneLabel, @NonNull View terpeneBarTertiaryTerpene,
      @NonNull TextView terpeneBarTertiaryTerpeneLabel) {
    this.rootView = rootView;
    this.terpeneBarPrimaryTerpene = terpeneBarPrimaryTerpene;
    this.terpeneBarPrimaryTerpeneLabel = terpeneBarPrimaryTerpeneLabel;
    this.terpeneBarSecondaryTerpene = terpeneBarSecondaryTerpene;
    this.terpeneBarSecondaryTerpeneLabel = terpeneBarSecondaryTerpeneLabel;
    this.terpeneBarTertiaryTerpene = terpeneBarTertiaryTerpene;
    this.terpeneBarTertiaryTerpeneLabel = terpeneBarTertiaryTerpeneLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTerpeneBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added straight into it, and this check gives a
    // named exception instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. Its
    // return value is ignored because the binding is built from parent, which now holds the
    // children.
    inflater.inflate(R.layout.view_terpene_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTerpeneBarBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block at the first absent view; reaching the return
    // inside means all six were found.
    missingId: {
      id = R.id.terpene_bar_primary_terpene;
      View terpeneBarPrimaryTerpene = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarPrimaryTerpene == null) {
        break missingId;
      }

      id = R.id.terpene_bar_primary_terpene_label;
      // findChildViewById is generic, so a view with this ID that is not a TextView fails here
      // with ClassCastException rather than being reported as missing.
      TextView terpeneBarPrimaryTerpeneLabel = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarPrimaryTerpeneLabel == null) {
        break missingId;
      }

      id = R.id.terpene_bar_secondary_terpene;
      View terpeneBarSecondaryTerpene = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarSecondaryTerpene == null) {
        break missingId;
      }

      id = R.id.terpene_bar_secondary_terpene_label;
      TextView terpeneBarSecondaryTerpeneLabel = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarSecondaryTerpeneLabel == null) {
        break missingId;
      }

      id = R.id.terpene_bar_tertiary_terpene;
      View terpeneBarTertiaryTerpene = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarTertiaryTerpene == null) {
        break missingId;
      }

      id = R.id.terpene_bar_tertiary_terpene_label;
      TextView terpeneBarTertiaryTerpeneLabel = ViewBindings.findChildViewById(rootView, id);
      if (terpeneBarTertiaryTerpeneLabel == null) {
        break missingId;
      }

      return new ViewTerpeneBarBinding(rootView, terpeneBarPrimaryTerpene,
          terpeneBarPrimaryTerpeneLabel, terpeneBarSecondaryTerpene,
          terpeneBarSecondaryTerpeneLabel, terpeneBarTertiaryTerpene,
          terpeneBarTertiaryTerpeneLabel);
    }
    // Example: if only the secondary label is absent, id is terpene_bar_secondary_terpene_label at
    // the break, and its full resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
