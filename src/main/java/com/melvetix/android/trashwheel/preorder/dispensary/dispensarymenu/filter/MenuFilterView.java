/*
 * Contract between the filter bar and its presenter: pill models go in, and pill clicks come out
 * as two streams, toggles and bottom-sheet opens.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar.FilterVM;

import java.util.List;

import rx.Observable;

public interface MenuFilterView {
    void renderFilterBar(List<FilterVM> filterVMs);
    Observable<FilterVM> observeFilterBarToggleClicks();
    Observable<FilterVM> observeFilterBarBottomSheetClicks();
}
