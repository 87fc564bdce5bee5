/*
 * Fills FilterDrawerFragment's seven view fields from its inflated layout, and sets them back to
 * null on unbind. ButterKnife.bind in the fragment's onCreateView reaches this class by its name,
 * so it and the field names must stay in step with the fragment's @BindView declarations. After
 * unbind, methods that touch those views would find the fields null.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.linearlistview.LinearListView;

public class FilterDrawerFragment_ViewBinding implements Unbinder {

  private FilterDrawerFragment target;

  @UiThread
  public FilterDrawerFragment_ViewBinding(FilterDrawerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another class, so the
    // drawer layout must hold all seven ids with these types. The two fields bound with
    // findRequiredView accept any View.
    target.mLocationHeaderTextView = Utils.findRequiredViewAsType(source, R.id.filter_location_header, "field 'mLocationHeaderTextView'", TextView.class);
    target.mLocationView = Utils.findRequiredView(source, R.id.filter_location_view, "field 'mLocationView'");
    target.mLocationCheckbox = Utils.findRequiredViewAsType(source, R.id.filter_location_checkbox, "field 'mLocationCheckbox'", SwitchCompat.class);
    target.mlocationChangeButton = Utils.findRequiredViewAsType(source, R.id.filter_location_change_button, "field 'mlocationChangeButton'", Button.class);
    target.mRulesHeaderTextView = Utils.findRequiredView(source, R.id.filter_rules_header, "field 'mRulesHeaderTextView'");
    target.mRulesHeaderReset = Utils.findRequiredViewAsType(source, R.id.filter_rules_reset, "field 'mRulesHeaderReset'", TextView.class);
    target.mRulesListView = Utils.findRequiredViewAsType(source, R.id.filter_rules_list, "field 'mRulesListView'", LinearListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment's fields can still
    // be nulled. A second unbind throws.
    FilterDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mLocationHeaderTextView = null;
    target.mLocationView = null;
    target.mLocationCheckbox = null;
    target.mlocationChangeButton = null;
    target.mRulesHeaderTextView = null;
    target.mRulesHeaderReset = null;
    target.mRulesListView = null;
  }
}
