/*
 * RecyclerView adapter for a list of photo address strings. Each bound holder loads its image
 * through Glide from a ThumborModelBuilder model, centre-cropped, with a placeholder. A tap on the
 * image passes that row's original string to the optional listener. A null list is treated as
 * empty, so the adapter shows no rows instead of failing on size.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.Collections;
import java.util.List;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.PhotoViewHolder> {

    private final LayoutInflater mInflater;
    private final List<String> mPhotos;
    private final OnPhotoClickedListener mListener;

    public PhotoRecyclerAdapter(Context context, List<String> photos, OnPhotoClickedListener listener) {
        // Replacing null with an empty list keeps getItemCount and get safe without null checks
        // later.
        mPhotos = photos == null ? Collections.emptyList() : photos;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.list_item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        // Holders are reused, so the image and click target must be set again for every position
        // bound.
        final String photo = mPhotos.get(position);

        GlideApp.with(holder.image.getContext())
                .load(ThumborModelBuilder.build(photo))
                .placeholder(R.drawable.ic_placeholder_square_photo)
                .centerCrop()
                .into(holder.image);

        // The click listener captures this row's string at bind time and is replaced on each
        // rebind. The null check allows the adapter to be built without a listener.
        holder.image.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onPhotoClicked(photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    /**
     * Receives the unmodified string from the list, not the model built for Glide.
     */
    public interface OnPhotoClickedListener {
        void onPhotoClicked(String uri);
    }

    /**
     * Caches the ImageView with id list_item_photo so binding does not look it up each time.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.list_item_photo);
        }
    }
}
