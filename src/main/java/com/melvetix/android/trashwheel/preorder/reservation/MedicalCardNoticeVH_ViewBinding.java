/*
 * Links the holder to its layout: the constructor finds the notice label by id and assigns it to
 * the holder's field, and unbind clears that field again.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MedicalCardNoticeVH_ViewBinding implements Unbinder {
  private MedicalCardNoticeVH target;

  @UiThread
  public MedicalCardNoticeVH_ViewBinding(MedicalCardNoticeVH target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or has the wrong type,
    // naming the field in its message.
    target.medicalCardNoticeLabel = Utils.findRequiredViewAsType(source, R.id.tw_medical_card_notice_label, "field 'medicalCardNoticeLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalCardNoticeVH target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medicalCardNoticeLabel = null;
  }
}
