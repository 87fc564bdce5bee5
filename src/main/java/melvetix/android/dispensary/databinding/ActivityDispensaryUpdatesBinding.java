/*
 * Binds the dispensary updates layout, whose root is a LinearLayout, and exposes a RecyclerView
 * and a BotanicToolBar found beneath it. Both inflate overloads end in bind. bind looks the two
 * children up by id, list first and toolbar second, and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import melvetix.android.dispensary.R;
import melvetix.android.ui.common.BotanicToolBar;

public final class ActivityDispensaryUpdatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dispensaryUpdatesList;

  @NonNull
  public final BotanicToolBar toolbar;

  private ActivityDispensaryUpdatesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dispensaryUpdatesList, @NonNull BotanicToolBar toolbar) {
    this.rootView = rootView;
    this.dispensaryUpdatesList = dispensaryUpdatesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispensaryUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispensaryUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_dispensary_updates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispensaryUpdatesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked before the toolbar, so when neither view is present the error names
      // dispensary_updates_list.
      id = R.id.dispensary_updates_list;
      RecyclerView dispensaryUpdatesList = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryUpdatesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BotanicToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDispensaryUpdatesBinding((LinearLayout) rootView, dispensaryUpdatesList,
          toolbar);
    }
    // Only reached through a break; id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
