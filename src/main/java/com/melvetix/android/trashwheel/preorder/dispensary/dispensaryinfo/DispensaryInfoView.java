package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;

import rx.Observable;

public interface DispensaryInfoView extends DispensaryView {

    /**
     * The activity's stream emits the current page first, then each selected page.
     */
    Observable<DispensaryInfoPagerAdapter.Page> observeOnPageSelectedEvent();

    void setCurrentPage(DispensaryInfoPagerAdapter.Page page);
}
