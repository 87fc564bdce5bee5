/*
 * Wraps the viewholder_deal_details_summary layout: a ConstraintLayout root holding the deal's
 * title, description, end date and fine print TextViews, a RemoteImageView and two Guidelines.
 * inflate builds the tree and hands it to bind. bind checks all seven children by id and throws on
 * the first one that is absent. Callers fill the text and image fields and read the root through
 * getRoot or getRoot_2.
 */
package melvetix.android.deals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import melvetix.android.core.ui.RemoteImageView;
import melvetix.android.deals.R;

public final class ViewholderDealDetailsSummaryBinding {
  private final ConstraintLayout rootView;

  public final TextView dealDescription;

  public final TextView dealEndDate;

  public final TextView dealFinePrint;

  public final RemoteImageView dealImage;

  public final TextView dealTitle;

  /**
   * The two Guidelines are required just like the visible views, so a layout without them cannot
   * be bound.
   */
  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public View getRoot() {
    return getRoot_2();
  }

  private ViewholderDealDetailsSummaryBinding(ConstraintLayout rootView, TextView dealDescription,
      TextView dealEndDate, TextView dealFinePrint, RemoteImageView dealImage, TextView dealTitle,
      Guideline guidelineEnd, Guideline guidelineStart) {
    this.rootView = rootView;
    this.dealDescription = dealDescription;
    this.dealEndDate = dealEndDate;
    this.dealFinePrint = dealFinePrint;
    this.dealImage = dealImage;
    this.dealTitle = dealTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  /**
   * Returns the ConstraintLayout typed as itself. getRoot returns the same object typed as View.
   */
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  public static ViewholderDealDetailsSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false lets a parent's layout parameters apply without adding the
   * view; that is what a RecyclerView item needs, since the list attaches it later.
   */
  public static ViewholderDealDetailsSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_deal_details_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewholderDealDetailsSummaryBinding bind(View rootView) {
    int id;
    // The lookup order follows the fields alphabetically, from deal_description through
    // guideline_start. If deal_image is the first absent child, id stays R.id.deal_image and the
    // three later children are not searched.
    missingId: {
      id = R.id.deal_description;
      TextView dealDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealDescription == null) {
        break missingId;
      }

      id = R.id.deal_end_date;
      TextView dealEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealEndDate == null) {
        break missingId;
      }

      id = R.id.deal_fine_print;
      TextView dealFinePrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealFinePrint == null) {
        break missingId;
      }

      id = R.id.deal_image;
      RemoteImageView dealImage = (RemoteImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.deal_title;
      TextView dealTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }
      // Reached only after seven non-null lookups. The root cast assumes a ConstraintLayout.
      return new ViewholderDealDetailsSummaryBinding((ConstraintLayout) rootView, dealDescription, dealEndDate, dealFinePrint, dealImage, dealTitle, guidelineEnd, guidelineStart);
    }
    // getResourceName maps the stored id back to its name, so the exception names the view that is
    // missing rather than a number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
