/*
 * Contract between the product detail presenter and its screen. The presenter pushes row models,
 * titles, dialogs, progress and navigation into it. It pulls user actions back as RxJava 1
 * observables: quantity and add-to-bag clicks carry the order-controls row model, unit clicks
 * carry the unit row model, and mismatch-dialog choices arrive as a MismatchAction.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVM;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

interface ProductDetailView {

    /**
     * Replaces the screen content with the given ordered row models.
     */
    void render(List<MappingAdapter.MappingModel> modelList);

    <T> Observable.Transformer<T,T> getHttpRetryTransformer();

    void showErrorDialog(String title, String body);

    void close();

    void renderError();

    void setTitle(CharSequence title);

    Observable<ProductDetailOrderControlsVM> observeIncreaseQuantityClick();

    Observable<ProductDetailOrderControlsVM> observeDecreaseQuantityClick();

    Observable<ProductDetailOrderControlsVM> observeAddToBagClick();

    Observable<ProductDetailUnitVM> observeUnitClick();

    void showDispensaryClosedWarning(boolean visible);

    void showAddToBagProgress();

    void hideAddToBagProgress();

    void showAddToBagMessage();

    void showMedicalIDAlert(String productName);

    Observable<ProductDetailPresenter.MismatchAction> observeMismatchDialog();

    void gotoDispensaryMenu(String dispensaryId);

    void showMismatchDispensaryError();
}
