/*
 * Binds the strain_hub_header layout to typed fields for its read-more button, share button,
 * background image, description and title. inflate builds the tree and passes it to bind, which
 * finds all five children by id in that order and stops at the first absent one, so the error
 * names only that id. The root must be a ConstraintLayout.
 */
package melvetix.android.strains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.strains.R;
import melvetix.android.ui.common.BotanicShareButtonView;

public final class StrainHubHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView readMoreButton;

  public final BotanicShareButtonView shareButton;

  public final RemoteImageView strainHubBackgroundImage;

  public final TextView strainHubDescriptionText;

  public final TextView strainHubTitleText;

  private StrainHubHeaderBinding(ConstraintLayout rootView, TextView readMoreButton,
      BotanicShareButtonView shareButton, RemoteImageView strainHubBackgroundImage,
      TextView strainHubDescriptionText, TextView strainHubTitleText) {
    this.rootView = rootView;
    this.readMoreButton = readMoreButton;
    this.shareButton = shareButton;
    this.strainHubBackgroundImage = strainHubBackgroundImage;
    this.strainHubDescriptionText = strainHubDescriptionText;
    this.strainHubTitleText = strainHubTitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StrainHubHeaderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, the form in which the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  public static StrainHubHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.strain_hub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StrainHubHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Example: if the share button is absent, id holds R.id.share_button when the block is left,
    // the later three lookups are skipped, and the message ends with that id's full resource name.
    missingId: {
      id = R.id.read_more_button;
      TextView readMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      BotanicShareButtonView shareButton = (BotanicShareButtonView) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.strain_hub_background_image;
      RemoteImageView strainHubBackgroundImage = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
      if (strainHubBackgroundImage == null) {
        break missingId;
      }

      id = R.id.strain_hub_description_text;
      TextView strainHubDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strainHubDescriptionText == null) {
        break missingId;
      }

      id = R.id.strain_hub_title_text;
      TextView strainHubTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (strainHubTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after
      // every child was found.
      return new StrainHubHeaderBinding((ConstraintLayout) rootView, readMoreButton, shareButton,
          strainHubBackgroundImage, strainHubDescriptionText, strainHubTitleText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
