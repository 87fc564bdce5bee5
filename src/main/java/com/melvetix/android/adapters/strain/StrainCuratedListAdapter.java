/*
 * Lays out curated strain lists in a grid with sticky section headers labeled by group name. Each
 * item shows its name over its photo. Glide center-crops the photo, applies a mask in a dark color
 * and sets the result as the text view's background through a custom target. Headers and items
 * come from the same list: getHeaderView shows the group of the item at the given position, and
 * getHeaderId ties items to headers.
 */
package com.melvetix.android.adapters.strain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

public class StrainCuratedListAdapter extends ArrayAdapter<StrainListResponse> implements StickyGridHeadersSimpleAdapter {

    private final LayoutInflater mInflater;

    public StrainCuratedListAdapter(Context context, List<StrainListResponse> data) {
        super(context, 0, data);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Equal group strings give equal ids, placing those items under one header. A null group
        // throws here.
        return getItem(position).getGroup().hashCode();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        StrainListResponse item = getItem(position);

        ViewHolder viewHolder;

        // A recycled view whose tag isn't a ViewHolder, for example one tagged with a
        // HeaderViewHolder, is not reused, and a new item row is inflated.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            convertView = mInflater.inflate(R.layout.list_item_strain_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(item.getName());

        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getPhoto()))
                .placeholder(R.color.primary_color_dark_mask)
                .transforms(
                        new CenterCrop(),
                        new MaskTransformation(ResourcesCompat.getColor(getContext().getResources(), R.color.primary_color_dark_mask, null))
                )
                .into(viewHolder.textTarget);

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        StrainListResponse item = getItem(position);

        HeaderViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_strain_list_header, parent, false);

            viewHolder = new HeaderViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // Recycled header views must carry a HeaderViewHolder tag, which this cast relies on.
            viewHolder = (HeaderViewHolder) convertView.getTag();
        }

        viewHolder.text.setText(item.getGroup());

        return convertView;
    }

    private static class HeaderViewHolder {
        public final TextView text;

        public HeaderViewHolder(View view) {
            this.text = view.findViewById(android.R.id.text1);
        }
    }

    private static class ViewHolder {

        public final TextView text;
        /**
         * Target that sets the placeholder, failure drawable or loaded photo as the text view's
         * background, so the name is drawn over it.
         */
        public final ViewTarget<TextView, Drawable> textTarget;

        public ViewHolder(View view) {
            this.text = view.findViewById(android.R.id.text1);

            this.textTarget = new ViewTarget<TextView, Drawable>(text) {
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    text.setBackground(placeholder);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    text.setBackground(errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                    text.setBackground(drawable);
                }
            };
        }
    }
}
