/*
 * Binds article entries into list rows, with a larger header row for the first item when the
 * top-story flag is set. The view type of each position decides which layout getView inflates, so
 * the list recycles header and plain rows separately. Each row gets an HTML title, a sponsor and a
 * byline where its layout has those views, and an image loaded through Glide that is masked only
 * on the header.
 */
package com.melvetix.android.adapters.learn;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.response.learn.ArticleResponse;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArticleAdapter extends ArrayAdapter<ArticleResponse> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private LayoutInflater mInflater;

    /**
     * Set once in the constructor; it fixes the view type count and whether position 0 is the
     * header.
     */
    private boolean mShowHeader;

    public ArticleAdapter(Context context, List<ArticleResponse> items, boolean showTopStoryHeader, boolean isWide) {
        super(context, 0, items);

        this.mInflater = LayoutInflater.from(context);

        this.mShowHeader = showTopStoryHeader;
    }

    @Override
    public int getViewTypeCount() {
        return mShowHeader ? 2 : 12;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 with the header enabled is a header: with mShowHeader true, position 0
        // gives VIEW_TYPE_HEADER and position 3 gives VIEW_TYPE_ITEM; with it false, position 0
        // also gives VIEW_TYPE_ITEM.
        return position != 0 || !mShowHeader ? VIEW_TYPE_ITEM : VIEW_TYPE_HEADER;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;

        final ArticleResponse item = getItem(position);
        final int viewType = getItemViewType(position);

        // The list hands back only rows of the same view type, so a reused convertView already has
        // the right layout and its tag holds the matching holder.
        if (convertView == null) {
            final int resourceId = viewType == VIEW_TYPE_HEADER ? R.layout.list_item_news_header : R.layout.list_item_news;

            convertView = mInflater.inflate(resourceId, parent, false);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder) convertView.getTag();

        // Titles may hold HTML markup, which Html.fromHtml turns into styled text.
        viewHolder.text.setText(Html.fromHtml(item.getTitle()));

        // sponsor is null when the inflated layout lacks that view; label and value share one
        // visibility, so the label never shows without a sponsor.
        if (viewHolder.sponsor != null) {
            final int sponsorVisibility = TextUtils.isEmpty(item.getSponsor()) ? View.GONE : View.VISIBLE;
            viewHolder.sponsorLabel.setVisibility(sponsorVisibility);
            viewHolder.sponsor.setVisibility(sponsorVisibility);

            if (sponsorVisibility == View.VISIBLE)
                viewHolder.sponsor.setText(item.getSponsor());
        }

        if (viewHolder.byline != null) {
            // A missing post date or author becomes an empty string, so the subtitle format still
            // gets both arguments; the relative time is reported in days at the finest, so a post
            // from a few hours ago is not given in hours.
            final String relativeDateText = item.getPostDate() == null ? "" : DateUtils.getRelativeTimeSpanString(item.getPostDate().getTime(), new Date().getTime(), DateUtils.DAY_IN_MILLIS).toString();
            final String authorName = item.getAuthorName() == null ? "" : item.getAuthorName();
            viewHolder.byline.setText(getContext().getString(R.string.news_detail_subtitle, authorName, relativeDateText));
        }

        // CenterCrop is always applied; the header adds the mask after it, so the mask covers the
        // already cropped image.
        final List<Transformation<Bitmap>> transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        if (viewType == VIEW_TYPE_HEADER)
            transformations.add(new MaskTransformation());

        // Plain rows show the square article placeholder while loading; header rows pass 0, which
        // sets no placeholder resource.
        GlideApp.with(getContext())
                .load(ThumborModelBuilder.build(item.getImage()))
                .placeholder(viewType != VIEW_TYPE_HEADER ? R.drawable.ic_placeholder_square_article : 0)
                .transforms(transformations.toArray(new Transformation[transformations.size()]))
                .into(viewHolder.imageView);

        return convertView;
    }

    private static class ViewHolder {
        final TextView text;
        final TextView byline;
        final ImageView imageView;
        final TextView sponsorLabel;
        final TextView sponsor;

        public ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.news_list_item_title);
            byline = (TextView) view.findViewById(R.id.news_list_item_byline);
            imageView = (ImageView) view.findViewById(R.id.news_list_item_image);
            sponsorLabel = (TextView) view.findViewById(R.id.news_list_item_sponsor_label);
            sponsor = (TextView) view.findViewById(R.id.news_list_item_sponsor);
        }
    }
}
