/*
 * Binds the dispensary menu layout, a FrameLayout root holding fifteen child views: lists, search
 * widgets, Compose hosts, containers, a MedicalIdAlertView and a MaterialButton. Both inflate
 * overloads end in bind. bind resolves the fifteen children by id in the same order the fields are
 * declared. It returns a binding only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the first id not found. All fields are final and set once by the
 * private constructor.
 */
package melvetix.android.dispensary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import melvetix.android.dispensary.R;
import melvetix.android.ui.dispensary.MedicalIdAlertView;

public final class FragmentDispensaryMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dispensaryMenuList;

  @NonNull
  public final EditText dispensaryMenuSearchInput;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  /**
   * One of three ComposeView fields, along with infoTierEmptyView and sortBarComposeView; because
   * they share a type, only position in the constructor call tells them apart.
   */
  @NonNull
  public final ComposeView filterListComposeView;

  /**
   * Shares its type with searchFilterContainer, so swapping the two in the constructor call would
   * still compile.
   */
  @NonNull
  public final ConstraintLayout filterListView;

  @NonNull
  public final ComposeView infoTierEmptyView;

  @NonNull
  public final NestedScrollView infoTierEmptyViewContainer;

  /**
   * A project widget type; the lookup fails if the view carrying this id is of another class.
   */
  @NonNull
  public final MedicalIdAlertView medicalIdAlert;

  @NonNull
  public final ImageButton menuClearSearchButton;

  /**
   * menuContent and menuSearchBar are both LinearLayout, so argument order is the only thing
   * keeping them apart.
   */
  @NonNull
  public final LinearLayout menuContent;

  @NonNull
  public final LinearLayout menuSearchBar;

  @NonNull
  public final ImageView menuSearchIcon;

  @NonNull
  public final MaterialButton menuTypeButton;

  @NonNull
  public final ConstraintLayout searchFilterContainer;

  @NonNull
  public final ComposeView sortBarComposeView;

  /**
   * The parameters are positional and several share a type: three ComposeView, two
   * ConstraintLayout, two LinearLayout. Reordering the arguments in bind would still compile but
   * would bind the wrong views, so keep the parameter order in step with the field order.
   */
  private FragmentDispensaryMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dispensaryMenuList, @NonNull EditText dispensaryMenuSearchInput,
      @NonNull View divider1, @NonNull ComposeView filterListComposeView,
      @NonNull ConstraintLayout filterListView, @NonNull ComposeView infoTierEmptyView,
      @NonNull NestedScrollView infoTierEmptyViewContainer, @NonNull MedicalIdAlertView medicalIdAlert,
      @NonNull ImageButton menuClearSearchButton, @NonNull LinearLayout menuContent,
      @NonNull LinearLayout menuSearchBar, @NonNull ImageView menuSearchIcon,
      @NonNull MaterialButton menuTypeButton, @NonNull ConstraintLayout searchFilterContainer,
      @NonNull ComposeView sortBarComposeView) {
    this.rootView = rootView;
    this.dispensaryMenuList = dispensaryMenuList;
    this.dispensaryMenuSearchInput = dispensaryMenuSearchInput;
    this.divider1 = divider1;
    this.filterListComposeView = filterListComposeView;
    this.filterListView = filterListView;
    this.infoTierEmptyView = infoTierEmptyView;
    this.infoTierEmptyViewContainer = infoTierEmptyViewContainer;
    this.medicalIdAlert = medicalIdAlert;
    this.menuClearSearchButton = menuClearSearchButton;
    this.menuContent = menuContent;
    this.menuSearchBar = menuSearchBar;
    this.menuSearchIcon = menuSearchIcon;
    this.menuTypeButton = menuTypeButton;
    this.searchFilterContainer = searchFilterContainer;
    this.sortBarComposeView = sortBarComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDispensaryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDispensaryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fragment_dispensary_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDispensaryMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The fifteen lookups stop at the first null. If, for example, menu_search_icon is the only
    // absent view, lookups one to eleven succeed and the twelfth breaks with id =
    // R.id.menu_search_icon. The message then ends in :id/menu_search_icon, and any later missing
    // views go unreported.
    missingId: {
      id = R.id.dispensary_menu_list;
      RecyclerView dispensaryMenuList = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryMenuList == null) {
        break missingId;
      }

      id = R.id.dispensary_menu_search_input;
      EditText dispensaryMenuSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (dispensaryMenuSearchInput == null) {
        break missingId;
      }

      id = R.id.divider1;
      // With no narrower type, this check catches only a missing id, never a mismatched widget
      // class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.filter_list_compose_view;
      ComposeView filterListComposeView = ViewBindings.findChildViewById(rootView, id);
      if (filterListComposeView == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      ConstraintLayout filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.info_tier_empty_view;
      ComposeView infoTierEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (infoTierEmptyView == null) {
        break missingId;
      }

      id = R.id.info_tier_empty_view_container;
      NestedScrollView infoTierEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTierEmptyViewContainer == null) {
        break missingId;
      }

      id = R.id.medical_id_alert;
      MedicalIdAlertView medicalIdAlert = ViewBindings.findChildViewById(rootView, id);
      if (medicalIdAlert == null) {
        break missingId;
      }

      id = R.id.menu_clear_search_button;
      ImageButton menuClearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (menuClearSearchButton == null) {
        break missingId;
      }

      id = R.id.menu_content;
      LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.menu_search_bar;
      LinearLayout menuSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchBar == null) {
        break missingId;
      }

      id = R.id.menu_search_icon;
      ImageView menuSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchIcon == null) {
        break missingId;
      }

      id = R.id.menu_type_button;
      MaterialButton menuTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeButton == null) {
        break missingId;
      }

      id = R.id.search_filter_container;
      ConstraintLayout searchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContainer == null) {
        break missingId;
      }

      id = R.id.sort_bar_compose_view;
      ComposeView sortBarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sortBarComposeView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The cast assumes the
      // layout root is a FrameLayout; any other root type throws ClassCastException.
      return new FragmentDispensaryMenuBinding((FrameLayout) rootView, dispensaryMenuList,
          dispensaryMenuSearchInput, divider1, filterListComposeView, filterListView,
          infoTierEmptyView, infoTierEmptyViewContainer, medicalIdAlert, menuClearSearchButton,
          menuContent, menuSearchBar, menuSearchIcon, menuTypeButton, searchFilterContainer,
          sortBarComposeView);
    }
    // getResourceName returns the full package:id/entry form for the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
