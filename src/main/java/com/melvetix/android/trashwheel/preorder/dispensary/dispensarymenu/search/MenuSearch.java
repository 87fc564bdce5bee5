/*
 * A search panel that reveals over an anchor view, passes typed text and up-button clicks to a
 * MenuSearchPresenter, and shows the product results that the presenter pushes back. Inflation
 * binds the child views, sets up the list and creates the presenter. setDispensaryStore must come
 * after that, because it starts the presenter's subscriptions to this view. The up button and
 * requestHide only emit on dismissSearchSubject; the panel hides when the presenter sees the
 * store's search visibility turn false and calls hide().
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.ListItemSeparatorDecoration;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListAdapter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.ui.AnimationUtils;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class MenuSearch extends FrameLayout implements MenuSearchView {
    @BindView(R.id.search_view_up) View                upBtn;
    @BindView(R.id.search_view_text) EditText            searchText;
    @BindView(R.id.search_view_list) RecyclerView        searchResults;
    @BindView(R.id.search_view_no_results) View                noResults;
    @BindDimen(R.dimen.product_list_separator_inset) int                itemInset;
    @BindView(R.id.search_view_swipe) SwipeRefreshLayout  swipeRefreshLayout;

    private       MenuSearchPresenter                  presenter;
    private       View                                 anchorView;
    private       ProductListAdapter                   adapter;
    /**
     * Emits for both up-button clicks and requestHide; the presenter maps each emission to a
     * HideSearchMenuCommand.
     */
    private final Subject<Void, Void>                  dismissSearchSubject = PublishSubject.create();

    public MenuSearch(@NonNull Context context) {
        super(context);

        // The XML constructors rely on the framework to call this after inflation; a view created
        // in code gets no such call, so it is made here to bind children and start the presenter.
        onFinishInflate();
    }

    public MenuSearch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuSearch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        inflate(getContext(), R.layout.tw_search_view, this);
        ButterKnife.bind(this);

        // The layout serves only as a spinner driven by setProgressIndicatorVisibility; disabling
        // it blocks pull-to-refresh gestures.
        swipeRefreshLayout.setEnabled(false);

        adapter = new ProductListAdapter();
        searchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        searchResults.setAdapter(adapter);
        searchResults.addItemDecoration(new ListItemSeparatorDecoration().setLeftInset(itemInset));
        searchResults.setOnTouchListener(this::dismissKeyboardOnScroll);

        presenter = new MenuSearchPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    @Override
    public Observable<Void> observeUpClick() {
        return dismissSearchSubject;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.search_view_up) public void onUpClicked() {
        dismissSearchSubject.onNext(null);
    }

    @SuppressWarnings("unused")
    @OnEditorAction(R.id.search_view_text) public boolean onKeyboardSearchAction() {
        // Closing the keyboard also clears focus; returning true consumes the editor action, so no
        // default handling follows.
        dismissKeyboard();
        return true;
    }

    @Override
    public void show() {
        AnimationUtils.animateReveal(this, anchorView);
        searchText.requestFocus();
        showKeyboard();
    }

    @Override
    public void hide() {
        if (isShown()) {
            AnimationUtils.animateHide(this, anchorView);
            // Clearing the text makes observeSearchText emit an empty string. After its debounce,
            // the presenter turns that into ClearSearchMenuResults, or into HideSearchMenuCommand
            // if no dispensary is loaded.
            searchText.setText(null);
            dismissKeyboard();
        }
    }

    @Override
    public void setProgressIndicatorVisibility(boolean visible) {
        // don't restart the spinner while it is already refreshing
        if (!(swipeRefreshLayout.isRefreshing() && visible))
            swipeRefreshLayout.setRefreshing(visible);
    }

    @Override
    public Observable<String> observeSearchText() {
        // RxTextView emits the current text on subscription and again on every change, so the
        // presenter receives an initial value as soon as it subscribes.
        return RxTextView
                .textChanges(searchText)
                .map(Object::toString);
    }

    @Override
    public void renderSearchResults(List<MappingAdapter.MappingModel> model, boolean scrollToTop) {
        noResults.setVisibility(model.isEmpty() ? VISIBLE : GONE);
        adapter.replaceItemsWithDiff(model);

        // The presenter passes true for fresh search results and false for bag-quantity refreshes,
        // so quantity changes keep the scroll position.
        if (scrollToTop)
            searchResults.getLayoutManager().scrollToPosition(0);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public boolean isShown() {
        return getVisibility() == VISIBLE;
    }

    public void setDispensaryStore(DispensaryStore dispensaryStore) {
        // The presenter is created during inflation, so calling this before inflation would
        // dereference a null presenter.
        presenter.init(dispensaryStore);
    }

    public void requestHide() {
        dismissSearchSubject.onNext(null);
    }

    public Observable<ProductListItemVM> observeProductItemClick() {
        return adapter.observeProductItemClick();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        searchText.clearFocus();
    }

    /**
     * Runs on every touch of the results list, not only on scrolls; returning false leaves the
     * event unconsumed, so the list still scrolls and items still receive clicks.
     */
    private boolean dismissKeyboardOnScroll(View view, MotionEvent motionEvent) {
        dismissKeyboard();
        return false;
    }
}
