/*
 * Shows a bottom-sheet dialog that lists product filters and connects it to
 * BottomSheetFilterPresenter. In onActivityCreated the views are bound, the adapter is set up and
 * the arguments are injected into a PreorderInstanceState. Only after that is the presenter
 * attached and initialised, because init subscribes at once to observeFilterSelection and
 * observeHiddenState, which need the adapter and the subject to exist. A user dismissal is
 * reported through hiddenStateSubject, while a presenter-driven dismissal completes that subject
 * first.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.f2prateek.dart.Dart;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Bottom sheet filter dialog.
 */
public class BottomSheetFilterFragment extends BottomSheetDialogFragment implements BottomSheetFilterView {

    @BindView(R.id.bottom_filter_sheet_title) TextView title;
    @BindView(R.id.bottom_filter_sheet_list) RecyclerView filterList;
    @BindDimen(R.dimen.bottom_sheet_filter_height) int bottomSheetFilterHeight;

    private Unbinder unbinder;

    private BottomSheetFilterPresenter presenter;
    private BottomFilterAdapter adapter;
    private PreorderInstanceState instanceState;
    /**
     * Emits once per dismissal of the dialog; a PublishSubject delivers only to subscribers
     * present at that moment, so the presenter must subscribe before the sheet can close.
     */
    private Subject<Void, Void> hiddenStateSubject = PublishSubject.create();

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_filter, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound here and not in onCreateView, so title and filterList stay null until
        // this point.
        unbinder = ButterKnife.bind(this, getView());
        configureFilterList();

        instanceState = new PreorderInstanceState();
        // Copies the fragment's argument extras, such as storeId, into instanceState; the
        // presenter reads storeId to choose its DispensaryStore.
        Dart.inject(instanceState, getArguments());

        presenter = new BottomSheetFilterPresenter();
        presenter.attachView(this);
        presenter.init(instanceState);
    }

    private void configureFilterList() {
        adapter = new BottomFilterAdapter();
        filterList.setLayoutManager(new LinearLayoutManager(getContext()));
        filterList.setAdapter(adapter);
    }

    @Override public void onDismiss(DialogInterface dialog) {
        // Tells the presenter that the sheet closed, whether by drag, back press or a call to
        // dismiss.
        hiddenStateSubject.onNext(null);
        super.onDismiss(dialog);
    }

    @Override public void onDestroyView() {
        // The presenter is detached before unbinding, so it stops addressing this view before the
        // bound fields are nulled.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override public Observable<Void> observeHiddenState() {
        return hiddenStateSubject;
    }

    @Override public void dismissBottomSheetFilter() {
        // Completing the subject before dismissing means the onDismiss that follows emits nothing
        // downstream, so a store-driven hide does not dispatch a second hide command.
        hiddenStateSubject.onCompleted();
        dismissAllowingStateLoss();
    }

    @Override public void setTitle(String titleText) {
        title.setText(titleText);
    }

    @Override public void renderProductFilterList(List<BottomSheetProductFilterVM> productFilters) {
        // Diffs against the current items, so only rows whose title or selection changed are
        // updated.
        adapter.replaceItemsWithDiff(productFilters);
    }

    @Override public Observable<BottomSheetProductFilterVM> observeFilterSelection() {
        return adapter.getViewClickedObservable();
    }
}
