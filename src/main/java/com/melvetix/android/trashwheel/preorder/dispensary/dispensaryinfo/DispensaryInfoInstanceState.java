/*
 * Holds the dispensary screen's state, adding the tab to open to the fields of
 * PreorderInstanceState.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;

public class DispensaryInfoInstanceState extends PreorderInstanceState {

    private static final String EXTRA_SELECTED_PAGE = "selectedPage";

    /**
     * Stays DETAILS unless the launching intent carries a selectedPage extra.
     */
    public DispensaryInfoPagerAdapter.Page selectedPage = DispensaryInfoPagerAdapter.Page.DETAILS;
}
