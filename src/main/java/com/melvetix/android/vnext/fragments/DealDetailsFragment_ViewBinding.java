/*
 * Connects the @BindView fields and @OnClick methods of DealDetailsFragment to the views of its
 * layout. The constructor looks up each view by id in the source view, casts it to the field's
 * type and stores it in the fragment. For the address, phone, retry and full-store views it also
 * attaches a DebouncingOnClickListener that calls the matching fragment method. The four
 * click-source views are kept in fields so unbind can detach their listeners. unbind may run once
 * per instance: it clears the target first, then nulls every view field of the fragment and
 * removes the listeners.
 */
package com.melvetix.android.vnext.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DealDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DealDetailsFragment target;

  /**
   * Views given click listeners, kept so unbind can clear them: the retry button here, then the
   * store address, the store phone and the full-store button.
   */
  private View view2131689626;

  private View view2131690305;

  private View view2131690294;

  private View view2131690314;

  /**
   * Runs on the UI thread, and source must be the root that holds every id below. Each lookup
   * passes a description naming the field or method, used to report a view that is missing or of
   * the wrong type.
   */
  @UiThread
  public DealDetailsFragment_ViewBinding(final DealDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, either alongside a field or alone.
    View view;
    target.loadingPanel = Utils.findRequiredView(source, R.id.loading_panel, "field 'loadingPanel'");
    target.errorPanel = Utils.findRequiredView(source, R.id.error_panel, "field 'errorPanel'");
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.deal_details_banner_image, "field 'bannerImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.deal_details_title, "field 'titleText'", TextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.deal_details_details, "field 'detailText'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.deal_details_end_date, "field 'endDate'", TextView.class);
    target.finePrint = Utils.findRequiredViewAsType(source, R.id.deal_details_fineprint, "field 'finePrint'", TextView.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.deal_details_store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.deal_details_store_name, "field 'storeName'", TextView.class);
    target.storeTagline = Utils.findRequiredViewAsType(source, R.id.deal_details_store_tagline, "field 'storeTagline'", TextView.class);
    target.storeRating = Utils.findRequiredViewAsType(source, R.id.deal_details_store_rating, "field 'storeRating'", RatingBar.class);
    target.storeReviewCount = Utils.findRequiredViewAsType(source, R.id.deal_details_store_review_count, "field 'storeReviewCount'", TextView.class);
    target.storeAddressIcon = Utils.findRequiredView(source, R.id.deal_details_location_icon, "field 'storeAddressIcon'");
    // The address view is both a field and a click source, so it is found once, cast to TextView
    // for the field, stored for unbind and given a listener that calls onStoreAddressClicked.
    view = Utils.findRequiredView(source, R.id.deal_details_store_address, "field 'storeAddress' and method 'onStoreAddressClicked'");
    target.storeAddress = Utils.castView(view, R.id.deal_details_store_address, "field 'storeAddress'", TextView.class);
    view2131690305 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. The anonymous
    // class captures the final target, so the view keeps a reference to the fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreAddressClicked();
      }
    });
    target.storeDistance = Utils.findRequiredViewAsType(source, R.id.deal_details_store_distance, "field 'storeDistance'", TextView.class);
    target.storePhoneIcon = Utils.findRequiredView(source, R.id.deal_details_phone_icon, "field 'storePhoneIcon'");
    // The phone view is handled like the address view: one lookup serves the field, the unbind
    // slot and the onStorePhoneClicked listener.
    view = Utils.findRequiredView(source, R.id.deal_details_store_phone, "field 'storePhoneNumber' and method 'onStorePhoneClicked'");
    target.storePhoneNumber = Utils.castView(view, R.id.deal_details_store_phone, "field 'storePhoneNumber'", TextView.class);
    view2131690294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStorePhoneClicked();
      }
    });
    target.storeHours = Utils.findRequiredViewAsType(source, R.id.deal_details_store_hours, "field 'storeHours'", TextView.class);
    target.storeDayStack = Utils.findRequiredViewAsType(source, R.id.deal_details_store_schedule_day_stack, "field 'storeDayStack'", TextView.class);
    target.storeSchedule = Utils.findRequiredViewAsType(source, R.id.deal_details_store_schedule_hours_stack, "field 'storeSchedule'", TextView.class);
    target.dealDisclaimer = Utils.findRequiredViewAsType(source, R.id.deal_details_disclaimer, "field 'dealDisclaimer'", TextView.class);
    target.dealsRecycler = Utils.findRequiredViewAsType(source, R.id.nearby_deals_deal_recycler, "field 'dealsRecycler'", RecyclerView.class);
    // The retry button has no field and exists here only to route clicks to doLoad, passing the
    // clicked view as the sender.
    view = Utils.findRequiredView(source, R.id.retry_btn, "method 'doLoad'");
    view2131689626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLoad(p0);
      }
    });
    // Like the retry button, the full-store button is looked up only for its listener.
    view = Utils.findRequiredView(source, R.id.deal_details_see_full_dispensary_button, "method 'onViewFullStoreDetailsClicked'");
    view2131690314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFullStoreDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealDetailsFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the fragment from holding the old view tree after unbinding.
    target.loadingPanel = null;
    target.errorPanel = null;
    target.bannerImage = null;
    target.titleText = null;
    target.detailText = null;
    target.endDate = null;
    target.finePrint = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeTagline = null;
    target.storeRating = null;
    target.storeReviewCount = null;
    target.storeAddressIcon = null;
    target.storeAddress = null;
    target.storeDistance = null;
    target.storePhoneIcon = null;
    target.storePhoneNumber = null;
    target.storeHours = null;
    target.storeDayStack = null;
    target.storeSchedule = null;
    target.dealDisclaimer = null;
    target.dealsRecycler = null;

    // Removing each listener drops the view's reference to the fragment through the captured
    // target, and the stored view is then released.
    view2131690305.setOnClickListener(null);
    view2131690305 = null;
    view2131690294.setOnClickListener(null);
    view2131690294 = null;
    view2131689626.setOnClickListener(null);
    view2131689626 = null;
    view2131690314.setOnClickListener(null);
    view2131690314 = null;
  }
}
