/*
 * Renders mixed search results in a list, choosing the image treatment and placeholder from each
 * result's item type. Glide loads the primary image into the row's image view. A second image goes
 * into the subtitle's left compound drawable through a custom target held by the view holder.
 * Title and snippet are parsed as HTML, and the subtitle, tag and distance views are hidden when
 * they have nothing to show. Distances use the location last passed to setCurrentLocation, which
 * all rows share.
 */
package com.melvetix.android.adapters.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.api.response.search.SearchResultResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchAdapter extends ArrayAdapter<SearchResultResponse> {

    private LayoutInflater mInflater;
    /**
     * Stays null until setCurrentLocation is called, and is passed as is to the distance formatter
     * for every row that has coordinates.
     */
    private Location mCurrentLocation;

    public GlobalSearchAdapter(Context context, List<SearchResultResponse> data) {
        super(context, 0, data);
        mInflater = LayoutInflater.from(context);
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
        // Rebinds the visible rows so their distance text reflects the new location.
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SearchResultResponse item = getItem(position);

        StrainViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_search, parent, false);

            viewHolder = new StrainViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StrainViewHolder) convertView.getTag();
        }

        // Built fresh for each row because the transformations depend on the item type. Glide
        // applies them in list order, so a store image is center-cropped first and then cut to a
        // circle.
        List<Transformation<Bitmap>> transforms = new ArrayList<>();

        @DrawableRes int placeholderRes;

        // Matching ignores case, so "Article" and "article" take the same branch. A null type
        // matches none of the literals and gets the generic placeholder.
        if ("store".equalsIgnoreCase(item.getItemType())) {
            transforms.add(new CenterCrop());
            transforms.add(new CircleCrop());
            placeholderRes = R.drawable.ic_placeholder_circle_icon_dispensary;
        } else
        if ("strain".equalsIgnoreCase(item.getItemType())) {
            transforms.add(new FitCenter());
            placeholderRes = R.drawable.ic_placeholder_square_strain;
        } else
        if ("log".equalsIgnoreCase(item.getItemType())) {
            transforms.add(new FitCenter());
            placeholderRes = R.drawable.ic_placeholder_square_strain;
        } else
        if ("content".equalsIgnoreCase(item.getItemType()) || "article".equalsIgnoreCase(item.getItemType())) {
            transforms.add(new CenterCrop());
            placeholderRes = R.drawable.ic_placeholder_square_article;
        } else {
            transforms.add(new CenterCrop());
            placeholderRes = R.drawable.ic_placeholder_square_generic;
        }

        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getPrimaryImage()))
                .placeholder(placeholderRes)
                .transforms(transforms.toArray(new Transformation[transforms.size()]))
                .dontAnimate()
                .into(viewHolder.image);

        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getSubImage()))
                .override(getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_width),
                          getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_height))
                .into(viewHolder.subImageTarget);

        viewHolder.title.setText(Html.fromHtml(item.getTitle()));

        viewHolder.subTitle.setText(item.getSubTitle());
        // A subtitle made only of whitespace is hidden. The tag below is hidden only when null or
        // empty, so a whitespace tag still shows.
        viewHolder.subTitle.setVisibility(StringUtils.isNotBlank(item.getSubTitle()) ? View.VISIBLE : View.GONE);

        viewHolder.tag.setText(item.getTag());
        viewHolder.tag.setVisibility(!TextUtils.isEmpty(item.getTag()) ? View.VISIBLE : View.GONE);

        viewHolder.snippet.setText(Html.fromHtml(item.getSnippet()));

        // A zero on either axis counts as missing, as a null does. For example, latitude 0 with
        // longitude 12.5 hides the distance.
        if (item.getLatitude() != null
                && item.getLongitude() != null
                && item.getLatitude() != 0
                && item.getLongitude() != 0) {
            viewHolder.distance.setText(FormatUtils.formatDistance(getContext(), item.getLatitude(), item.getLongitude(), mCurrentLocation));
            viewHolder.distance.setVisibility(View.VISIBLE);
        } else {
            viewHolder.distance.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static class StrainViewHolder {

        public final ImageView image;
        public final TextView title;
        public final TextView subTitle;
        public final TextView tag;
        public final TextView snippet;
        public final TextView distance;

        /**
         * Glide target that places the placeholder, failure drawable or loaded image at the left
         * of the subtitle text instead of replacing a view's content.
         */
        public final ViewTarget<TextView, Drawable> subImageTarget;

        public StrainViewHolder(View view) {
            this.image = view.findViewById(R.id.list_item_search_image);
            this.title = view.findViewById(R.id.list_item_search_title);
            this.subTitle = view.findViewById(R.id.list_item_search_sub_title);
            this.tag = view.findViewById(R.id.list_item_search_tag);
            this.snippet = view.findViewById(R.id.list_item_search_snippet);
            this.distance = view.findViewById(R.id.list_item_search_distance);

            subImageTarget = new ViewTarget<TextView, Drawable>(subTitle) {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(placeholder, null, null, null);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
                }
            };
        }
    }
}
