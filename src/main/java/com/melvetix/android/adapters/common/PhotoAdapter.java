/*
 * Shows each PhotoResponse's full-size image in an ImageView that is the root of the row layout.
 * The image is loaded through Glide from a model built by ThumborModelBuilder, centre-cropped,
 * with a square placeholder shown while it loads.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.List;

public class PhotoAdapter extends ArrayAdapter<PhotoResponse> {

    private final LayoutInflater mInflater;

    public PhotoAdapter(Context context, List<PhotoResponse> photos) {
        super(context, 0, photos);
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PhotoResponse photo = getItem(position);
        if (convertView == null) {
            // The inflated root is cast to ImageView below, so list_item_photo_gallery must have
            // an ImageView as its root.
            convertView = mInflater.inflate(R.layout.list_item_photo_gallery, parent, false);
        }
        // The target is the recycled view itself. Glide drops an earlier request aimed at the same
        // view, so a slow earlier load cannot overwrite this one.
        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(photo.getFullSize()))
                .placeholder(R.drawable.ic_placeholder_square_photo)
                .centerCrop()
                .into((ImageView) convertView);

        return convertView;
    }
}
