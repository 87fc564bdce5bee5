/*
 * Shows a horizontal, scrolling bar of filter pills and pairs it with a MenuFilterPresenter, which
 * feeds it filter lists and reads its clicks. Inflation builds the list and the presenter, so
 * setDispensaryStore must be called after that, since it starts the presenter's subscriptions.
 * Each pill click goes to one of two streams: filters without children toggle, and filters with
 * children open a bottom sheet.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar.FilterAdapter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar.FilterVM;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.ui.ListItemLeftMarginDecoration;

import java.util.List;

import rx.Observable;

public class MenuFilter extends FrameLayout implements MenuFilterView {
    private MenuFilterPresenter presenter;

    @BindView(R.id.dispensary_menu_filter_list) RecyclerView filterBarList;
    @BindDimen(R.dimen.preorder_smallest) int filterMargin;

    private FilterAdapter filterBarAdapter;

    /**
     * A view built in code is never inflated, so nothing else calls onFinishInflate; calling it
     * here gives the same setup as the inflated constructors.
     */
    public MenuFilter(Context context) {
        super(context);
        onFinishInflate();
    }

    public MenuFilter (@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuFilter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The child layout must be inflated before binding because the bound list lives in it, and the
     * presenter is attached last, once the adapter it feeds exists.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        inflate(getContext(), R.layout.tw_dispensary_menu_filter_view, this);
        ButterKnife.bind(this);

        filterBarAdapter = new FilterAdapter();
        filterBarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        filterBarList.setAdapter(filterBarAdapter);
        filterBarList.addItemDecoration(new ListItemLeftMarginDecoration(filterMargin));

        presenter = new MenuFilterPresenter();
        presenter.attachView(this);
    }

    @Override protected void onDetachedFromWindow() {
        presenter.detachView();
        super.onDetachedFromWindow();
    }

    public void setDispensaryStore(@NonNull DispensaryStore dispensaryStore) {
        presenter.init(dispensaryStore);
    }

    @Override public void renderFilterBar(List<FilterVM> filters) {
        // An empty list hides the whole bar, but the adapter still receives the empty list so its
        // items stay in step.
        filterBarList.setVisibility(filters.isEmpty() ? GONE : VISIBLE);
        filterBarAdapter.replaceItemsWithDiff(filters);
        // Every update scrolls back to the first pill.
        filterBarList.smoothScrollToPosition(0);
    }

    /**
     * Both streams filter the same adapter click stream on hasChildren, so a given click reaches
     * only one of them.
     */
    @Override public Observable<FilterVM> observeFilterBarToggleClicks() {
        return filterBarAdapter.getViewClickedObservable()
                .filter(vm -> !vm.getProductFilter().hasChildren());
    }

    @Override public Observable<FilterVM> observeFilterBarBottomSheetClicks() {
        return filterBarAdapter.getViewClickedObservable()
                .filter(vm -> vm.getProductFilter().hasChildren());
    }
}
