/*
 * The contract MenuSearchPresenter drives: two event streams it reads, search text and up clicks,
 * and four calls it makes to show, hide, render results and toggle the spinner.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface MenuSearchView {
    Observable<String> observeSearchText();

    Observable<Void> observeUpClick();

    void renderSearchResults(List<MappingAdapter.MappingModel> model, boolean scrollToTop);

    void hide();

    void setProgressIndicatorVisibility(boolean visible);

    void show();
}
