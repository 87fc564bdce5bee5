/*
 * Adapter for photo URL strings. Each item inflates a photo list item whose root is a
 * LoaderImageView, and binding hands the URL at that position to the holder, which loads it with
 * Glide. Diffing treats two entries as the same photo when their URLs are equal, including when
 * both are null.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.vnext.adapters.BaseRecyclerViewAdapter;
import com.melvetix.android.vnext.support.diffutils.ListDiffCallback;

import java.util.List;

public class PhotoAdapter extends BaseRecyclerViewAdapter<String, PhotoAdapter.PhotoVH> {
  @Override
  public PhotoAdapter.PhotoVH onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.photo_list_item, parent, false);
    return new PhotoVH(view);
  }

  @Override
  public void onBindViewHolder(PhotoAdapter.PhotoVH holder, int position) {
    super.onBindViewHolder(holder, position);
    // items is the list held by the base adapter, and position must fall within it.
    holder.bind(items.get(position));
  }

  @Override
  protected DiffUtil.Callback createDiffCallback(List<String> newItems) {
    return new ListDiffCallback<String>(items, newItems) {
      @Override
      public boolean areItemsTheSame(String oldItem, String newItem) {
        // Null-safe equality: null matches only null. For example, comparing [a, null] with [a,
        // null] matches both rows.
        return oldItem == null ? newItem == null : oldItem.equals(newItem);
      }

      @Override
      public boolean areContentsTheSame(String oldItem, String newItem) {
        // Equal URLs mean identical content, so matched rows are never rebound.
        return true;
      }
    };
  }

  public static class PhotoVH extends RecyclerView.ViewHolder {
    LoaderImageView photo;

    public PhotoVH(View itemView) {
      super(itemView);
      photo = (LoaderImageView) itemView;
    }

    public void bind(String photoUrl) {
      // A null URL loads the bg_placeholder drawable directly, and any other URL goes through
      // ThumborModelBuilder. The placeholder color shows while the image loads, and the result is
      // center-cropped into the view.
      GlideApp.with(itemView.getContext())
        .load(photoUrl == null ? R.drawable.bg_placeholder : ThumborModelBuilder.build(photoUrl))
        .placeholder(R.color.secondary_color_dark_mask)
        .centerCrop()
        .into(photo);
    }
  }
}
