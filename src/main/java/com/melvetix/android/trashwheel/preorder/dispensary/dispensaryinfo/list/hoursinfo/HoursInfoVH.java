/*
 * Renders a title and content pair. bind wraps each string in a span that applies the model's font
 * family, then can turn patterns in the content into tappable links.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.hoursinfo;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class HoursInfoVH extends MappingAdapter.MappingViewHolder<HoursInfoVM> {
  public static final MappingAdapter.Factory<HoursInfoVM, HoursInfoVH> FACTORY =
    new MappingAdapter.SimpleFactory<>(
      HoursInfoVM.class,
      HoursInfoVH::new,
      R.layout.tw_dispensary_info_hoursinfo_item);

  @BindView(R.id.hoursinfo_item_title) TextView title;
  @BindView(R.id.hoursinfo_item_content) TextView content;

  private HoursInfoVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(HoursInfoVM data, PublishSubject<Object> eventBus) {
    Spannable text = new SpannableString(data.getTitle());
    // The span runs from 0 to the string's length, so every character uses the font from getFont.
    // The content below is handled the same way.
    text.setSpan(new TypefaceSpan(data.getFont()), 0, text.length(), 0);
    title.setText(text);

    text = new SpannableString(data.getContent());
    text.setSpan(new TypefaceSpan(data.getFont()), 0, text.length(), 0);
    content.setText(text);

    // Linkify.ALL scans the text already set on the content view for web addresses, email
    // addresses, phone numbers and other patterns, and adds clickable spans over each match.
    if (data.shouldLinkify()) {
      Linkify.addLinks(content, Linkify.ALL);
    }
  }
}
