/*
 * Pages product cards through a recycling pager adapter, one card per product in the given list. A
 * page view is reused when one is passed in, with its child views cached in a holder stored in the
 * view's tag. Each card shows the product's name parsed as HTML and its thumbnail loaded through
 * Glide. A click reports the product to the listener when one was given.
 */
package com.melvetix.android.adapters.Brands;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.RecyclingPagerAdapter;
import com.melvetix.android.api.response.Products.ProductThumbnailResponse;
import com.melvetix.android.context.GlideApp;

import java.util.List;

public class BrandCardPagerAdapter extends RecyclingPagerAdapter {
    public interface OnProductClickedListener {
        /**
         * Interface for callback when product is clicked.
         * @param item Product being viewed.
         */
        void onProductClicked(ProductThumbnailResponse item);
    }

    private final OnProductClickedListener mListener;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, not copied, so changes the caller makes show on the next bind; a null
     * list gives a count of zero.
     */
    private final List<ProductThumbnailResponse> mItems;

    private static class ViewHolder {
        final TextView title;
        final ImageView imageView;

        public ViewHolder(View v) {
            title = (TextView) v
                    .findViewById(R.id.product_card_title);

            imageView = (ImageView) v.findViewById(R.id.product_card_image);
        }
    }

    public BrandCardPagerAdapter(Context context, List<ProductThumbnailResponse> items,
                               OnProductClickedListener listener) {
        super();
        mInflater = LayoutInflater.from(context);
        mItems = items;
        mListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        final ProductThumbnailResponse item = mItems.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with attachToRoot false, so the view is returned here rather than added to
            // the container.
            convertView = mInflater.inflate(R.layout.list_item_product_card, container, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Context context = holder.title.getContext();

        if(item == null) {

        } else{
            // Html.fromHtml turns markup in the name into styled text; for example, an entity such
            // as &amp; shows as &.
            holder.title.setText(Html.fromHtml(item.productName));
            // The dark mask colour shows until the thumbnail arrives, and fitCenter scales it to
            // fit the card without cropping.
            GlideApp.with(context)
                    .load(item.productThumbnailUrl)
                    .placeholder(R.color.primary_color_dark_mask)
                    .fitCenter()
                    .into(holder.imageView);

            // Register callback
            if (mListener != null) {
                // Set on each bind, replacing the listener from the view's earlier product, so a
                // reused view reports the item it now shows.
                convertView.setOnClickListener(v -> mListener.onProductClicked(item));
            }
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getView is not asked for any position.
        if (mItems == null) {
            return 0;
        }

        return mItems.size();
    }
}
