/*
 * Presents the tabbed dispensary screen, building on DispensaryViewPresenter. init runs the base
 * setup, keeps the slug and moves the view to the requested tab. observeView also subscribes to
 * page-selection events and logs each selected tab to DispensaryInsights under that slug. The view
 * model it creates reports GONE for its more-info visibility.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.view.View;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.DispensaryViewPresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;
import com.melvetix.android.vnext.insights.DispensaryInsights;

public class DispensaryInfoPresenter extends DispensaryViewPresenter<DispensaryInfoView> {

    /**
     * Set in init and read by trackTabSelection.
     */
    private String dispensarySlug;

    public DispensaryInfoPresenter() {
        super();
    }

    @Override
    protected DispensaryInfoVM createDispensaryInfoVM(Dispensary dispensary) {
        return new DispensaryInfoNoMoreInfoVM(dispensary);
    }

    public DispensaryStore init(DispensaryInfoInstanceState dispensaryInfoInstanceState) {
        DispensaryStore store = super.init(dispensaryInfoInstanceState);

        dispensarySlug = dispensaryInfoInstanceState.slug;

        // For example, an intent with selectedPage REVIEWS opens the fourth tab.
        view.setCurrentPage(dispensaryInfoInstanceState.selectedPage);

        return store;
    }

    @Override
    protected void observeView() {
        super.observeView();

        // The activity's stream starts with the current page, so the tab showing when observation
        // begins is logged too, not only later swipes.
        view.observeOnPageSelectedEvent()
                .lift(addToSubscription())
                .subscribe(this::trackTabSelection, UnknownErrorHandler::throwUnknown);
    }

    private class DispensaryInfoNoMoreInfoVM extends DispensaryInfoVM {

        public DispensaryInfoNoMoreInfoVM(Dispensary dispensary) {
            super(dispensary);
        }

        @Override
        public int getMoreInfoVisibility() {
            return View.GONE;
        }
    }

    private void trackTabSelection(DispensaryInfoPagerAdapter.Page selectedPage) {
        // Each of the four pages maps to one insights call; for example, selecting DEALS calls
        // logDeals with the slug.
        switch (selectedPage) {
            case DETAILS:
                DispensaryInsights.getDispensaryInsights().logOverview(dispensarySlug);
                break;
            case DEALS:
                DispensaryInsights.getDispensaryInsights().logDeals(dispensarySlug);
                break;
            case UPDATES:
                DispensaryInsights.getDispensaryInsights().logUpdates(dispensarySlug);
                break;
            case REVIEWS:
                DispensaryInsights.getDispensaryInsights().logReviews(dispensarySlug);
                break;
        }
    }
}
