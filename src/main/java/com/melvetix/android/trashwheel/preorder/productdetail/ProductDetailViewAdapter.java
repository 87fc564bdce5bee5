/*
 * RecyclerView adapter for the product detail screen. It maps each row model type to its view
 * holder factory and adds the screen's separator, margin and unit decorations once it is attached.
 * It also turns the raw event stream from its rows into typed click observables, which the view
 * exposes to the presenter. Each observe method reads the same observeEvents() stream, keeps only
 * one event class and unwraps the row model that event carries.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.support.v7.widget.RecyclerView;

import com.melvetix.android.trashwheel.preorder.productdetail.description.ProductDetailDescriptionVH;
import com.melvetix.android.trashwheel.preorder.productdetail.events.ProductDetailItemEvent;
import com.melvetix.android.trashwheel.preorder.productdetail.events.ProductDetailOrderControlsEvents;
import com.melvetix.android.trashwheel.preorder.productdetail.events.ProductDetailUnitEvents;
import com.melvetix.android.trashwheel.preorder.productdetail.header.ProductDetailHeaderVH;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVH;
import com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols.ProductDetailOrderControlsVM;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailAboutStrainVH;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainAttributesVH;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainDescriptionVH;
import com.melvetix.android.trashwheel.preorder.productdetail.strain.ProductDetailStrainFlavorsVH;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitItemDecoration;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVH;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.ProductDetailUnitVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

public class ProductDetailViewAdapter extends MappingAdapter {

    /**
     * One factory per row type. Each factory reports through getMappedClass the model class it
     * handles, which is how a model in the list is matched to its view holder.
     */
    public ProductDetailViewAdapter() {
        registerFactory(new ProductDetailHeaderVH.Factory());
        registerFactory(new ProductDetailUnitVH.Factory());
        registerFactory(new ProductDetailOrderControlsVH.Factory());
        registerFactory(new ProductDetailDescriptionVH.Factory());
        registerFactory(new ProductDetailAboutStrainVH.Factory());
        registerFactory(new ProductDetailStrainFlavorsVH.Factory());
        registerFactory(new ProductDetailStrainAttributesVH.Factory());
        registerFactory(new ProductDetailStrainDescriptionVH.Factory());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new ProductDetailItemSeparatorDecoration());
        recyclerView.addItemDecoration(new ProductDetailItemMarginDecoration());
        recyclerView.addItemDecoration(new ProductDetailUnitItemDecoration(this));
    }

    /**
     * ofType filters by class and casts, so AddToBagEvent instances pass through and getModel
     * returns the order-controls model of the row that was clicked.
     */
    public Observable<ProductDetailOrderControlsVM> observeAddToBagClick() {
        return observeEvents()
                .ofType(ProductDetailOrderControlsEvents.AddToBagEvent.class)
                .map(ProductDetailItemEvent::getModel);
    }

    /**
     * Same pattern as observeAddToBagClick, keeping only IncreaseQuantityEvent.
     */
    public Observable<ProductDetailOrderControlsVM> observeIncreaseQuantityClick() {
        return observeEvents()
                .ofType(ProductDetailOrderControlsEvents.IncreaseQuantityEvent.class)
                .map(ProductDetailItemEvent::getModel);
    }

    /**
     * Same pattern, keeping only DecreaseQuantityEvent.
     */
    public Observable<ProductDetailOrderControlsVM> observeDecreaseQuantityClick() {
        return observeEvents()
                .ofType(ProductDetailOrderControlsEvents.DecreaseQuantityEvent.class)
                .map(ProductDetailItemEvent::getModel);
    }

    /**
     * Emits the unit row model of each unit the user clicks.
     */
    public Observable<ProductDetailUnitVM> observeUnitClick() {
        return observeEvents()
                .ofType(ProductDetailUnitEvents.UnitClickEvent.class)
                .map(ProductDetailItemEvent::getModel);
    }
}
