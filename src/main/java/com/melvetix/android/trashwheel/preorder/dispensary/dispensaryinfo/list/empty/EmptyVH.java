/*
 * Shows one message row in a mapped recycler list. FACTORY pairs EmptyVM models with this holder
 * and the empty_item layout, and bind copies the model's text into the message view.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class EmptyVH extends MappingAdapter.MappingViewHolder<EmptyVM> {
  /**
   * Registering FACTORY with a MappingAdapter is what lets EmptyVM items render. Its constructor
   * reference reaches the private constructor.
   */
  public static final MappingAdapter.Factory<EmptyVM, EmptyVH> FACTORY =
    new MappingAdapter.SimpleFactory<>(EmptyVM.class, EmptyVH::new, R.layout.empty_item);

  @BindView(R.id.empty_message) TextView message;

  private EmptyVH(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(EmptyVM data, PublishSubject<Object> eventBus) {
    message.setText(data.getMessage());
  }
}
