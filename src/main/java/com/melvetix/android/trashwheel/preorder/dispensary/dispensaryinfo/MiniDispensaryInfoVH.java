/*
 * Shows a compact dispensary card in a MappingAdapter list, with the name, the open status and a
 * cover photo loaded with Glide. FACTORY ties MiniDispensaryInfoVM to this holder and its layout,
 * and bind fills the views from the model each time the row is bound. The cover photo URL is kept
 * as a view tag, so a rebind with the same photo skips loading it again.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melvetix.android.R;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.ui.OpenStatusDecorator;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import rx.subjects.PublishSubject;

public class MiniDispensaryInfoVH extends MappingAdapter.MappingViewHolder<MiniDispensaryInfoVM> {

    @BindView(R.id.dispensary_name) protected TextView dispensaryNameLabel;
    @BindView(R.id.dispensary_hero_image) protected ImageView dispensaryImage;
    @BindView(R.id.dispensary_status) protected TextView dispensaryStatusLabel;

    /**
     * Registers this holder for MiniDispensaryInfoVM items, inflating tw_dispensary_info_view_mini
     * for each.
     */
    public static MappingAdapter.SimpleFactory<MiniDispensaryInfoVM, MiniDispensaryInfoVH> FACTORY =
            new MappingAdapter.SimpleFactory<>(MiniDispensaryInfoVM.class, MiniDispensaryInfoVH::new, R.layout.tw_dispensary_info_view_mini);

    public MiniDispensaryInfoVH(View view) {
        super(view);
    }

    @Override
    public void bind(MiniDispensaryInfoVM viewModel, PublishSubject<Object> clickEvent) {
        dispensaryNameLabel.setText(viewModel.getName());
        // OpenStatusDecorator styles the open status text with the two given colors.
        dispensaryStatusLabel.setText(
                OpenStatusDecorator.decorate(viewModel.getOpenStatus(), R.color.hybrid_pressed, R.color.preorder_subtitle));
        ResourceProvider resourceProvider = ResourceProvider.getInstance();
        // Holds the URL last loaded into this ImageView, which is set below.
        Object tag = dispensaryImage.getTag(R.id.dispensary_hero_image);

        if (!viewModel.getCoverPhoto().equals(tag)) {
            // The tag is updated before the load starts, so a rebind with the same URL during
            // loading does not start a second request.
            dispensaryImage.setTag(R.id.dispensary_hero_image, viewModel.getCoverPhoto());
            GlideApp.with(MelvetixApplication.getInstance())
                    .load(viewModel.getCoverPhoto())
                    .placeholder(R.color.secondary_color_dark_mask)
                    .transforms(
                            new CenterCrop(),
                            new MaskTransformation(resourceProvider.getColor(R.color.secondary_color_dark_mask))
                    )
                    .into(dispensaryImage);
        }
    }
}
