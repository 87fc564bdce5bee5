/*
 * Binds the strain_hub_sort_bar layout to typed fields for its filter button, sort-by label and
 * sort spinner. inflate builds the tree and hands it to bind, which looks each child up by id,
 * filter button first, and fails on the first one missing; the root must be a ConstraintLayout.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.strains.R;

public final class StrainHubSortBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button strainHubFilterButton;

  public final TextView strainHubSortByLabel;

  public final AppCompatSpinner strainHubSortSpinner;

  private StrainHubSortBarBinding(ConstraintLayout rootView, Button strainHubFilterButton,
      TextView strainHubSortByLabel, AppCompatSpinner strainHubSortSpinner) {
    this.rootView = rootView;
    this.strainHubFilterButton = strainHubFilterButton;
    this.strainHubSortByLabel = strainHubSortByLabel;
    this.strainHubSortSpinner = strainHubSortSpinner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StrainHubSortBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StrainHubSortBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.strain_hub_sort_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainHubSortBarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // If only the spinner is absent, the first two lookups succeed, id is left at
    // R.id.strain_hub_sort_spinner, and that is the name reported.
    missingId: {
      id = R.id.strain_hub_filter_button;
      Button strainHubFilterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (strainHubFilterButton == null) {
        break missingId;
      }

      id = R.id.strain_hub_sort_by_label;
      TextView strainHubSortByLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strainHubSortByLabel == null) {
        break missingId;
      }

      id = R.id.strain_hub_sort_spinner;
      AppCompatSpinner strainHubSortSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (strainHubSortSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is another type, even with all three children
      // present.
      return new StrainHubSortBarBinding((ConstraintLayout) rootView, strainHubFilterButton,
          strainHubSortByLabel, strainHubSortSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
