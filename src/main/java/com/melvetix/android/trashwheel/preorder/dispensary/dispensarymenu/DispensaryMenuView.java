/*
 * Contract between a dispensary menu screen and its presenter: product taps, search triggers and
 * info taps flow up as streams, and product-list, progress, error, filter and navigation calls
 * come down.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.ProductListItemVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface DispensaryMenuView extends DispensaryView {
    Observable<ProductListItemVM> observeProductItemClick();
    Observable<Void> observeSearchTrigger();
    Observable<Void> observeDispensaryInfoClick();

    /**
     * The presenter sends a last-updated header model followed by product rows, with animate true
     * for menu changes and false for bag updates.
     */
    void renderProductList(List<? extends MappingAdapter.MappingModel> productList,
                           boolean animate);

    void gotoProductDetails(String slug, String storeId, Product product);
    void gotoDispensaryInfo(String slug, String storeId);
    void hideProgressIndicator();
    void showProgressIndicator();
    void showError();

    void showMenuFilterProgress(boolean show);

    void showMenuFilterError();

    void navigateToDispensaryInfo(Dispensary dispensary);

    void renderBottomSheetFilterVisible(boolean visible);
}
