package com.melvetix.android.vnext.views.holders.finder;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.vnext.adapters.FeaturedCollectionsAdapter;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollection;
import com.melvetix.android.vnext.api.models.finder.FeaturedCollectionPagerItem;
import com.melvetix.android.vnext.fragments.FinderHomeLogger;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.views.ViewPagerDotsView;

import java.util.List;

/**
 * A view holder for the featured collection carousel.
 */
public class FeaturedCollectionsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Milliseconds between automatic page advances. The same delay restarts each time the pager
     * settles back to idle.
     */
    private static final int PAGER_AUTO_ADVANCE_DELAY = 7000;

    @BindView(R.id.finder_home_view_pager)
    ViewPager viewPager;
    @BindView(R.id.finder_home_view_pager_dots)
    ViewPagerDotsView viewPagerDots;
    private List<FeaturedCollectionPagerItem> featuredCollectionList;
    private final MelvetixAnalytics _analytics;
    private LatLng lastUserLocation;
    private LocationType lastLocationType;
    private View root;
    private FeaturedCollectionsAdapter adapter;
    private FinderHomeLogger finderHomeLogger = new FinderHomeLogger();
    private Handler autoAdvanceHandler;
    private AutoAdvanceRunnable runningAdvancer;

    /**
     * The adapter starts empty, so onResume schedules nothing until setFeaturedCollections
     * supplies items.
     */
    public FeaturedCollectionsViewHolder(MelvetixAnalytics melvetixAnalytics, View root) {
        super(root);
        this._analytics = melvetixAnalytics;
        this.root = root;
        ButterKnife.bind(this, this.root);

        // Set up the adapter.
        adapter = new FeaturedCollectionsAdapter(this.root.getContext(), _analytics);
        viewPager.setAdapter(adapter);

        // A little padding on the either side of the pager so that a peek of the cells to the right and left
        // will show.
        viewPager.addOnPageChangeListener(viewPagerDots);
        // 2.5dp between pages, converted to pixels. For example, density 3.0 gives 7px, since 7.5
        // is truncated by the cast.
        viewPager.setPageMargin((int)(2.5 * this.root.getContext().getResources().getDisplayMetrics().density));
        viewPagerDots.init(viewPager);
        float featuredCollectionWidth = this.root.getContext().getResources().getDimension(R.dimen.featured_collection_width);
        // Centres one collection-width page. For example, a 1080px screen with a 900px page width
        // leaves 90px on each side, where the neighbouring pages show.
        int lateralPadding = (int)((this.root.getContext().getResources().getDisplayMetrics().widthPixels
                - featuredCollectionWidth ) / 2f);
        viewPager.setPadding(lateralPadding, 0, lateralPadding, 0);

        // A handler for kicking off the auto-advance feature
        autoAdvanceHandler = new Handler();

        // Log each featured item as its page is selected.
        viewPager.addOnPageChangeListener(new FeaturedCollectionChangeListener());

        // Subscribe to state changes on the root in order to start and pause the auto-advance
        // while the view is active.
        this.root.addOnAttachStateChangeListener(new RootAttachStateListener());
    }

    /**
     * The rebuild is skipped when the same list instance is passed again, since the check is by
     * identity, not contents. In that case location and type are not stored either. Auto-advance
     * is paused first and resumed at the end either way.
     */
    public void setFeaturedCollections(List<FeaturedCollectionPagerItem> featuredCollectionsList, LatLng lastUserLocation, LocationType lastLocationType) {
        // First, we halt the currently running animator.
        onPause();

        // Now we reset and repopulate the adapter and its view pager.
        if(this.featuredCollectionList != featuredCollectionsList) {
            viewPager.removeAllViews();
            this.featuredCollectionList = featuredCollectionsList;
            this.lastUserLocation = lastUserLocation;
            this.lastLocationType = lastLocationType;
            // In order to force the underlying mechanisms to fully repopulate, we need to create a new
            // adapter and tell it we've got data changes so it starts from scratch.
            this.adapter = new FeaturedCollectionsAdapter(root.getContext(), _analytics);
            adapter.setCollectionList(featuredCollectionList);
            viewPager.setAdapter(adapter);
            viewPagerDots.init(viewPager);
            adapter.notifyDataSetChanged();

            // After all of this clears, if we are currently showing a featured collection, we need to log it
            if (viewPager.getCurrentItem() < adapter.getCount()) {
                if (adapter.getItem(viewPager.getCurrentItem()).hasFeaturedCollection()) {
                    FeaturedCollection fc = adapter.getItem(viewPager.getCurrentItem()).getFeaturedCollection();
                    finderHomeLogger.logFeatureImpression(fc.getDispensarySlug());
                    _analytics.home.trackFeatureImpression(fc);
                }

            }
        }

        // If needed, we resume the auto advance.
        onResume();
    }

    /**
     * If we are attached and our data is populated, we should be in an active state and need to be scrolling
     * through the data with an advancer.
     */
    public void onResume() {
        // Schedules only when there are items and the root is attached. Otherwise a later attach
        // or setFeaturedCollections call starts it.
        if(adapter.getCount() > 0 && root.isAttachedToWindow()) {
            // If we have an advancer, and it is cancelled, we can clear it.
            if(runningAdvancer != null && runningAdvancer.isCancelled()) {
                // A cancelled advancer never reposts itself, so it is dropped here and replaced
                // below.
                runningAdvancer = null;
            }

            // If we have an advancer that is still active, we can trust it to keep running.
            if(runningAdvancer == null) {
                // An uncancelled advancer is kept, so repeated onResume calls never stack a second
                // timer.
                runningAdvancer = new AutoAdvanceRunnable();
                autoAdvanceHandler.postDelayed(runningAdvancer, PAGER_AUTO_ADVANCE_DELAY);
            }
        }
    }

    /**
     * If we close our screen or are otherwise inactive, we stop the auto-advance.
     */
    public void onPause() {
        // The flag stops a run that was already dequeued, and removeCallbacks drops the pending
        // one. The field stays set until onResume replaces it.
        if(runningAdvancer != null) {
            // Clear all old animations.
            runningAdvancer.cancel();
            autoAdvanceHandler.removeCallbacks(runningAdvancer);
        }
    }

    /**
     * A runnable that will advance the viewPager.  Auto-rescheduling, but has a cancel to stop the
     * scheduling of future runs.
     */
    private class AutoAdvanceRunnable implements Runnable {
        private boolean cancelled = false;

        @Override public void run() {
            // A skipped run does not repost itself. Only a scroll-idle event, or a pause followed
            // by a resume, schedules it again.
            if(!cancelled && root.isShown()) {
                // Wraps from the last page to the first. With 4 pages, index 3 goes to 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1 < adapter.getCount() ? viewPager.getCurrentItem() + 1 : 0 , true);
                autoAdvanceHandler.postDelayed(this, PAGER_AUTO_ADVANCE_DELAY);
            }
        }

        public void cancel() {
            cancelled = true;
        }
        public boolean isCancelled() { return cancelled; }
    }

    /**
     * A page moving listener that logs selected pages and manages the auto-advance state.
     */
    private class FeaturedCollectionChangeListener implements ViewPager.OnPageChangeListener {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        /**
         * Also fires for auto-advance moves, so those pages are logged as impressions too.
         */
        @Override public void onPageSelected(int position) {
            // When a page is selected (which may be a programmatic change) we need to log it.
            if (adapter.getItem(position).hasFeaturedCollection()) {
                FeaturedCollection fc = adapter.getItem(position).getFeaturedCollection();
                finderHomeLogger.logFeatureImpression(fc.getDispensarySlug());
                _analytics.home.trackFeatureImpression(fc);
            }
        }

        @Override public void onPageScrollStateChanged(int state) {
            // If we have a running advancer (therefore auto-advance is running) various states indicate
            // that we need stop/start it.
            if(runningAdvancer != null) {

                // Any settle, including after a manual swipe, restarts the full delay. Removing
                // first leaves at most one post pending. A cancelled advancer reposted here exits
                // in run without moving the page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // If we finish an advance (whether this onPageScrollStateChanged was fired inside
                    // a cancelled run or not, we reset the timer and we make sure we are not scheduled
                    // more than once.
                    autoAdvanceHandler.removeCallbacks(runningAdvancer);
                    autoAdvanceHandler.postDelayed(runningAdvancer, PAGER_AUTO_ADVANCE_DELAY);
                } else {
                    // While the pager is dragging or settling, we hold off the auto-advancer.
                    autoAdvanceHandler.removeCallbacks(runningAdvancer);
                }
            }
        }
    }

    /**
     * Handle being removed from the window, and scheduled to start again when added back in.
     */
    private class RootAttachStateListener implements View.OnAttachStateChangeListener {
        /**
         * Attach and detach mirror the screen's resume and pause for this holder.
         */
        @Override public void onViewAttachedToWindow(View v) {
            onResume();
        }

        @Override public void onViewDetachedFromWindow(View v) {
            onPause();
        }
    }

}
