/*
 * Model for the medical-card notice row. It formats the stored state string into the short notice
 * message resource, and does so again on each getNoticeText call.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

public class MedicalCardNoticeVM extends MappingAdapter.BaseMappingModel<MedicalCardNoticeVM>
{
  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
  /**
   * Used only as the format argument of the notice message.
   */
  private final String state;

  public MedicalCardNoticeVM(String state)
  {
    this.state = state;
  }

  public String getNoticeText()
  {
    return resourceProvider.getString(R.string.tw_medical_card_notice_message_short, state);
  }
}
