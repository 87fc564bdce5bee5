/*
 * Renders a section title row. FACTORY pairs HeaderVM with the header item layout, and bind writes
 * the model's header text into the row.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.header;

import android.view.View;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class HeaderVH extends MappingAdapter.MappingViewHolder<HeaderVM> {
  public static final MappingAdapter.Factory<HeaderVM, HeaderVH> FACTORY =
    new MappingAdapter.SimpleFactory<>(HeaderVM.class, HeaderVH::new, R.layout.tw_dispensary_info_header_item);

  private final TextView header;

  public HeaderVH(View itemView) {
    super(itemView);
    // The inflated root view itself is cast to TextView, so the layout's root must be a TextView
    // or this throws ClassCastException.
    header = (TextView) itemView;
  }

  @Override
  public void bind(HeaderVM data, PublishSubject<Object> eventBus) {
    header.setText(data.getHeader());
  }
}
