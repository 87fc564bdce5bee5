/*
 * Shows a medical-card notice in a recycler row. The text is prefixed with an asterisk icon that
 * is tinted to match the label's text color. FACTORY maps MedicalCardNoticeVM to this holder and
 * its layout for MappingAdapter. bind gets the text from the model, and decorateText builds a span
 * string in which an image span takes the place of a leading space.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.CenteredImageSpan;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import rx.subjects.PublishSubject;

public class MedicalCardNoticeVH extends MappingAdapter.MappingViewHolder<MedicalCardNoticeVM>
{
  @BindView(R.id.tw_medical_card_notice_label) TextView medicalCardNoticeLabel;

  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

  public static final MappingAdapter.SimpleFactory<MedicalCardNoticeVM, MedicalCardNoticeVH>
      FACTORY = new MappingAdapter.SimpleFactory<>(MedicalCardNoticeVM.class, MedicalCardNoticeVH::new, R.layout.tw_medical_card_notice);

  public MedicalCardNoticeVH(View itemView)
  {
    super(itemView);
  }

  @Override
  public void bind(MedicalCardNoticeVM data, PublishSubject<Object> eventAggregator)
  {
    String noticeText = data.getNoticeText();

    Drawable icon = resourceProvider.getDrawable(R.drawable.ic_asterisk_black_16dp);
    // The label's current text color is used as the tint, so the icon matches whatever color the
    // layout or theme gives the text.
    Spannable decoratedText = decorateText(noticeText, icon, medicalCardNoticeLabel.getCurrentTextColor());
    medicalCardNoticeLabel.setText(decoratedText);
  }

  private Spannable decorateText(String noticeText, Drawable icon, @ColorInt int color)
  {
    // An image span draws the drawable within its bounds, so the bounds are set to the icon's
    // intrinsic size first.
    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    Drawable coloredIcon = DrawableCompat.wrap(icon);
    DrawableCompat.setTint(coloredIcon, color);
    int iconPadding = resourceProvider.getDimension(R.dimen.margin_small);
    CenteredImageSpan imageSpan = new CenteredImageSpan(coloredIcon, iconPadding);

    // The leading space is a placeholder character; the span over range 0 to 1 draws the icon in
    // place of that space. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
    // span.
    SpannableString text = new SpannableString(" " + noticeText);
    text.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return text;
  }
}
