/*
 * Builds the pages of a ViewPager of featured collections, inflating each page fresh in
 * instantiateItem and removing it in destroyItem. A page takes one of three looks: a collection
 * with its own featured image, a collection without one that shows a darkened cover with name and
 * logo, or fallback content whose title opens a link. Taps on collection pages log the tap, record
 * analytics and navigate to the collection's slug. The background image waits for the page's first
 * layout with a nonzero size, so it can be requested at exactly that size.
 */
package com.melvetix.android.vnext.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollectionPagerItem;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

import java.util.ArrayList;
import java.util.List;

public class FeaturedCollectionsAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied, so after setCollectionList the caller's list backs the pager.
     */
    private List<FeaturedCollectionPagerItem> collectionList;

    private final Context context;
    private final MelvetixAnalytics _analytics;

    /**
     * Created per adapter and used only by the click listeners of collection pages.
     */
    private FinderHomeLogger finderHomeLogger  = new FinderHomeLogger();

    public FeaturedCollectionsAdapter(Context context, MelvetixAnalytics analytics) {
        this.context = context;
        _analytics = analytics;
        collectionList = new ArrayList<>();
    }

    /**
     * Returns this for chaining; the notify call rebuilds every page because getItemPosition
     * reports each page as gone.
     */
    public FeaturedCollectionsAdapter setCollectionList(List<FeaturedCollectionPagerItem> collectionList) {
        this.collectionList = collectionList;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getCount() {
        return collectionList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // so a replaced list never leaves old pages showing.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the inflated view itself, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final FeaturedCollectionPagerItem featuredCollection = collectionList.get(position);
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_finder_home_featured_collection, container, false);
        final ImageView image = (ImageView) v.findViewById(R.id.featured_collection_image);
        ImageView logo = (ImageView) v.findViewById(R.id.featured_collection_logo);
        TextView name = (TextView) v.findViewById(R.id.featured_collection_name);
        TextView fallbackTitle = (TextView) v.findViewById(R.id.fallback_content_title);
        View darkener = v.findViewById(R.id.featured_collection_darkener);

        // Checked in the same order as the image loading below, so the chosen look and the
        // background image always come from the same case.
        if (featuredCollection.hasFeaturedCollection() && featuredCollection.getFeaturedCollection().hasFeaturedImageUrl()) {
            v.setOnClickListener(x -> {
                finderHomeLogger.logFeatureTap(featuredCollection.getFeaturedCollection().getDispensarySlug());
                _analytics.home.trackFeatureClick(featuredCollection.getFeaturedCollection());
                NavigationUtils.goToLocation(context, featuredCollection.getFeaturedCollection().getSlug());
            });

            // The featured image stands alone here: the darkener, name, fallback title and logo
            // are all cleared or hidden.
            darkener.setVisibility(View.GONE);
            name.setText("");
            fallbackTitle.setText("");
            logo.setImageResource(0);
            logo.setVisibility(View.GONE);
        } else if (featuredCollection.hasFeaturedCollection()) {
            v.setOnClickListener(x -> {
                finderHomeLogger.logFeatureTap(featuredCollection.getFeaturedCollection().getDispensarySlug());
                _analytics.home.trackFeatureClick(featuredCollection.getFeaturedCollection());
                NavigationUtils.goToLocation(context, featuredCollection.getFeaturedCollection().getSlug());
            });

            // Without a featured image the cover is darkened and overlaid with the collection name
            // and a logo sized to the featured_logo_diameter dimension on both sides.
            darkener.setVisibility(View.VISIBLE);
            name.setText(featuredCollection.getFeaturedCollection().getName());
            fallbackTitle.setText("");
            logo.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(ThumborModelBuilder.build(featuredCollection.getFeaturedCollection().getLogoImage()))
                    .override((int) image.getResources().getDimension(R.dimen.featured_logo_diameter),
                            (int) image.getResources().getDimension(R.dimen.featured_logo_diameter))
                    .dontAnimate()
                    .into(logo);
        } else if (featuredCollection.hasFallbackContent()) {
            // Fallback pages open the item's link in the app or on the web and skip the tap
            // logging and analytics that collection pages do.
            v.setOnClickListener(x -> {
                NavigationUtils.goToAppLinkOrWeb(context, featuredCollection.getFallbackContentItem().getLink().toString());
            });

            darkener.setVisibility(View.VISIBLE);
            name.setText("");
            fallbackTitle.setText(featuredCollection.getFallbackContentItem().getTitle());
            logo.setImageResource(0);
            logo.setVisibility(View.GONE);
        }

        // If an item has neither a collection nor fallback content, no branch above runs: the page
        // gets no click listener, keeps the layout's defaults, and the listener below loads no
        // image.
        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (image.getWidth() > 0 && image.getHeight() > 0 ) {
                    // Removed on the first layout with a positive size so the image is requested
                    // once per page, not again on every later layout pass.
                    image.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (featuredCollection.hasFeaturedCollection() && featuredCollection.getFeaturedCollection().hasFeaturedImageUrl()) {
                        GlideApp.with(context)
                                .load(ThumborModelBuilder.build(featuredCollection.getFeaturedCollection().getFeaturedImageUrl()))
                                .override(image.getWidth(), image.getHeight())
                                .dontAnimate()
                                .into(image);
                    } else if (featuredCollection.hasFeaturedCollection()) {
                        GlideApp.with(context)
                                .load(ThumborModelBuilder.build(featuredCollection.getFeaturedCollection().getCoverImage()))
                                .override(image.getWidth(), image.getHeight())
                                .dontAnimate()
                                .into(image);
                    } else if (featuredCollection.hasFallbackContent()) {
                        GlideApp.with(context)
                                .load(ThumborModelBuilder.build(featuredCollection.getFallbackContentItem().getPhoto()))
                                .override(image.getWidth(), image.getHeight())
                                .dontAnimate()
                                .into(image);
                    }
                }
            }
        });

        // ViewPager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public FeaturedCollectionPagerItem getItem(int position) {
        return collectionList.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the full width of the pager.
        return 1f;
    }
}
