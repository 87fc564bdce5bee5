/*
 * RecyclerView holder that shows one bag subtotal line. It fills a single bound TextView with text
 * built by MyBagSubtotalVM.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class MyBagSubtotalVH extends MappingAdapter.MappingViewHolder<MyBagSubtotalVM> {

  /**
   * Lets MappingAdapter create this holder for MyBagSubtotalVM models, inflating the
   * tw_my_bag_subtotal layout.
   */
  public static MappingAdapter.SimpleFactory<MyBagSubtotalVM, MyBagSubtotalVH> FACTORY = new MappingAdapter.SimpleFactory<>(
      MyBagSubtotalVM.class,
      MyBagSubtotalVH::new,
      R.layout.tw_my_bag_subtotal);

  @BindView(R.id.tw_my_bag_subtotal) TextView subtotalTextView;

  public MyBagSubtotalVH(View view) {
    super(view);
  }

  @Override
  public void bind(MyBagSubtotalVM model, PublishSubject<Object> actions) {
    subtotalTextView.setText(model.getSubtotalAmountText());
  }
}
