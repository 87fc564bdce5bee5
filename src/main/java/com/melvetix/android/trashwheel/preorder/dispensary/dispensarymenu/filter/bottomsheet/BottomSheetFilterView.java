/*
 * Contract the presenter uses to drive the bottom-sheet filter: streams for dismissal and row
 * selection, and calls that set the title, render the rows and close the sheet.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import java.util.List;

import rx.Observable;

public interface BottomSheetFilterView {
    Observable<Void> observeHiddenState();

    void setTitle(String filteredProducts);
    void renderProductFilterList(List<BottomSheetProductFilterVM> products);
    Observable<BottomSheetProductFilterVM> observeFilterSelection();
    void dismissBottomSheetFilter();
}
