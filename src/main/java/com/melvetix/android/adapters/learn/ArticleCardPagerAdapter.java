/*
 * Supplies pager pages as article cards built from a list, reusing a page view through the view
 * holder in its tag whenever the recycling base passes one back. Each card shows a category tag,
 * an HTML title, a byline and body text. The thumbnail is loaded through Glide as the background
 * of the body text, cropped and covered by a color mask. Taps on a card go to the listener when
 * one was given.
 */
package com.melvetix.android.adapters.learn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvetix.android.R;
import com.melvetix.android.adapters.common.RecyclingPagerAdapter;
import com.melvetix.android.api.response.learn.ArticleCardResponse;
import com.melvetix.android.components.TagTextView;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.Date;
import java.util.List;

public class ArticleCardPagerAdapter extends RecyclingPagerAdapter {
    private LayoutInflater mInflater;

    /**
     * Held by reference, not copied; getCount and getView read it directly, so its current size
     * sets the page count.
     */
    private final List<ArticleCardResponse> mItems;
    private final OnArticleClickedListener mListener;

    public ArticleCardPagerAdapter(Context context, List<ArticleCardResponse> items, OnArticleClickedListener listener) {
        super();

        mInflater = LayoutInflater.from(context);

        this.mItems = items;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final ViewHolder viewHolder;

        // position runs from 0 to getCount minus 1 and indexes straight into mItems.
        final ArticleCardResponse item = mItems.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_article_card, container, false);

            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Taken from the card's own view and used for strings, colors and the Glide request.
        final Context context = viewHolder.title.getContext();

        viewHolder.tag.setText(item.getCategory());
        viewHolder.title.setText(Html.fromHtml(item.getTitle()));

        // A missing date becomes an empty string; the relative time is reported in days at the
        // finest, and the author is passed to the format as returned.
        final String relativeDateText = item.getDate() == null ? "" : DateUtils.getRelativeTimeSpanString(item.getDate().getTime(), new Date().getTime(), DateUtils.DAY_IN_MILLIS).toString();
        viewHolder.byline.setText(context.getString(R.string.news_detail_subtitle, item.getAuthor(), relativeDateText));

        viewHolder.text.setText(item.getText());

        // The dark mask color shows while loading; the result is center-cropped, then covered by
        // the secondary mask color, and set as the body's background.
        GlideApp.with(context)
                .load(ThumborModelBuilder.build(item.getThumbnail()))
                .placeholder(R.color.primary_color_dark_mask)
                .transforms(new CenterCrop(),
                        new MaskTransformation(ContextCompat.getColor(context, R.color.secondary_color_dark_mask)))
                .into(viewHolder.bodyTarget);

        // The listener is final, so either every card gets a click handler or none does; on a
        // reused view the handler is replaced with one bound to the current item.
        if (mListener != null)
            convertView.setOnClickListener((v) -> mListener.onArticleClicked(item));

        return convertView;
    }

    private static class ViewHolder {
        final TagTextView tag;
        final TextView title;
        final TextView byline;
        final TextView text;
        /**
         * Glide target that sends the loaded image to the body text's background instead of an
         * image view.
         */
        final ViewTarget<TextView, Drawable> bodyTarget;

        public ViewHolder(View view) {
            tag = (TagTextView) view.findViewById(R.id.article_card_tag);
            title = (TextView) view.findViewById(R.id.article_card_title);
            byline = (TextView) view.findViewById(R.id.article_card_byline);
            text = (TextView) view.findViewById(R.id.article_card_body);
            bodyTarget = new ViewTarget<TextView, Drawable>(text) {
                // Placeholders given on start and on clear also go to the background, so a
                // restarting or cleared load does not leave the previous card's image behind.
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    text.setBackground(placeholder);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    super.onLoadCleared(placeholder);
                    text.setBackground(placeholder);
                }

                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    text.setBackground(drawable);
                }
            };
        }
    }

    /**
     * Receives the article of the tapped card.
     */
    public interface OnArticleClickedListener {
        void onArticleClicked(ArticleCardResponse item);
    }
}
