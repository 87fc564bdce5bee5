/*
 * Binds the dispensary tab card layout, a CardView holding four TextViews for date, description,
 * footer and title, to typed fields. Callers either go through one of the inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. bind resolves each child by
 * id and builds the binding only when every child is present; otherwise it throws with the
 * resource name of the first id it could not find.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;

public final class ViewholderDispensaryTabCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dispensaryCardDate;

  @NonNull
  public final TextView dispensaryCardDescription;

  @NonNull
  public final TextView dispensaryCardFooter;

  @NonNull
  public final TextView dispensaryCardTitle;

  private ViewholderDispensaryTabCardBinding(@NonNull CardView rootView,
      @NonNull TextView dispensaryCardDate, @NonNull TextView dispensaryCardDescription,
      @NonNull TextView dispensaryCardFooter, @NonNull TextView dispensaryCardTitle) {
    this.rootView = rootView;
    this.dispensaryCardDate = dispensaryCardDate;
    this.dispensaryCardDescription = dispensaryCardDescription;
    this.dispensaryCardFooter = dispensaryCardFooter;
    this.dispensaryCardTitle = dispensaryCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDispensaryTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDispensaryTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view; attaching is done by hand below, so attachToParent true
    // needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_dispensary_tab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDispensaryTabCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id it failed on, so
    // the code after the block runs only on failure and the first missing child stops the search.
    missingId: {
      id = R.id.dispensary_card_date;
      TextView dispensaryCardDate = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardDate == null) {
        break missingId;
      }

      id = R.id.dispensary_card_description;
      TextView dispensaryCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardDescription == null) {
        break missingId;
      }

      id = R.id.dispensary_card_footer;
      TextView dispensaryCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardFooter == null) {
        break missingId;
      }

      id = R.id.dispensary_card_title;
      TextView dispensaryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryCardTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws a
      // ClassCastException here.
      return new ViewholderDispensaryTabCardBinding((CardView) rootView, dispensaryCardDate,
          dispensaryCardDescription, dispensaryCardFooter, dispensaryCardTitle);
    }
    // getResourceName gives the full package:type/entry form, so a missing title is reported as
    // the package name followed by :id/dispensary_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
