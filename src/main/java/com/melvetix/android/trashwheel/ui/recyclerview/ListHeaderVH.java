/*
 * Row holder for ListHeaderVM items. FACTORY maps that model class to this holder and the
 * tw_list_header layout for registration with MappingAdapter, and bind copies the header text into
 * the bound TextView.
 */
package com.melvetix.android.trashwheel.ui.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;

import rx.subjects.PublishSubject;

public class ListHeaderVH extends MappingAdapter.MappingViewHolder<ListHeaderVM> {
  public static final MappingAdapter.SimpleFactory<ListHeaderVM, ListHeaderVH> FACTORY
    = new MappingAdapter.SimpleFactory<>(ListHeaderVM.class, ListHeaderVH ::new, R.layout.tw_list_header);

  @BindView(R.id.header_text) TextView headerTextView;

  private ListHeaderVH(View itemView) {
    super(itemView);
  }

  @Override public void bind(ListHeaderVM listHeaderVM, PublishSubject<Object> events) {
    headerTextView.setText(listHeaderVM.getText());
  }
}
