/*
 * Fills an update or deal card row from a CardVM and hides each part the model lacks. A read-more
 * tap is forwarded as an event on the adapter's shared click subject.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.utils.StringUtils;

import rx.subjects.PublishSubject;

public class CardVH extends MappingAdapter.MappingViewHolder<CardVM> {
    public static final MappingAdapter.Factory<CardVM, CardVH> FACTORY = new MappingAdapter.SimpleFactory<>(CardVM.class, CardVH::new, R.layout.tw_dispensary_info_deal_item);

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.details)
    TextView details;

    @BindView(R.id.read_more_btn)
    Button readMoreBtn;

    private CardVH(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@NonNull CardVM vm, @NonNull PublishSubject<Object> clickSubject) {
        // Without an image URL, the view is removed from the layout rather than left blank. With
        // one, Glide loads a center-cropped copy and shows the model's placeholder until it
        // arrives.
        if (vm.hasImage()) {
            GlideApp.with(itemView.getContext())
                    .load(ThumborModelBuilder.build(vm.getImage()))
                    .centerCrop()
                    .placeholder(vm.getPlaceholderImage())
                    .dontAnimate()
                    .into(image);
            image.setVisibility(View.VISIBLE);

        } else {
            image.setVisibility(View.GONE);
        }

        title.setText(vm.getTitle());
        // Blank titles and dates collapse their views, while details are set unconditionally, so a
        // card with only content still renders.
        title.setVisibility(StringUtils.isNotBlank(vm.getTitle()) ? View.VISIBLE : View.GONE);

        details.setText(vm.getDetails());

        date.setText(vm.getDate());
        date.setVisibility(StringUtils.isNotBlank(vm.getDate()) ? View.VISIBLE : View.GONE);

        if (vm.hasClickEvent()) {
            readMoreBtn.setVisibility(View.VISIBLE);
            // The event is built on each tap by calling the model's factory, so every click pushes
            // a fresh object to clickSubject's subscribers.
            readMoreBtn.setOnClickListener(view -> clickSubject.onNext(vm.createClickEvent()));
        } else {
            readMoreBtn.setVisibility(View.GONE);
        }
    }
}
