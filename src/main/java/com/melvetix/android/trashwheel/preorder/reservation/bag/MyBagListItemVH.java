/*
 * View holder for one bag row. It reuses the product list row's layout and binding through a
 * wrapped SimpleProductListItemVH and adds quantity controls to it. On each bind it fills the
 * wrapped row, then forwards the increase, decrease and delete clicks into the event bus as events
 * carrying the bound model.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.view.ViewGroup;

import com.melvetix.android.trashwheel.common.RxSubscriptionManagerDelegate;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.SimpleProductListItemVH;
import com.melvetix.android.trashwheel.ui.QuantityControls;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class MyBagListItemVH extends MappingAdapter.MappingViewHolder<MyBagListItemVM> {

    public static Factory FACTORY = new Factory();

    /**
     * Holds the click subscriptions of the current bind only.
     */
    private RxSubscriptionManagerDelegate subscriptionManager;

    private final SimpleProductListItemVH delegate;
    private QuantityControls quantityControls;

    /**
     * Shares the wrapped holder's itemView, so both holders drive the same view. The quantity
     * controls are created once here and placed in the row's custom content slot.
     */
    private MyBagListItemVH(SimpleProductListItemVH delegate) {
        super(delegate.itemView);
        subscriptionManager = new RxSubscriptionManagerDelegate();
        this.delegate = delegate;
        quantityControls = new QuantityControls(itemView.getContext());
        delegate.setCustomContentView(quantityControls);
    }

    @Override
    public void bind(MyBagListItemVM model, final PublishSubject<Object> eventBus) {
        delegate.bind(model.getDelegate(), eventBus);
        delegate.setImageVisible(false);
        delegate.setPriceText(model.getPriceText());
        delegate.setSizeText(model.getSizeText());
        quantityControls.setQuantity(model.getQuantity());
        // Drop subscriptions from a previous bind of this recycled holder
        subscriptionManager.clear();
        // Each click is mapped to an event holding this bind's model, registered with the
        // subscription manager so that clear() cancels it on the next bind, and pushed into
        // eventBus. Without the clear, clicks would also emit events for a previously bound model.
        quantityControls.observeIncreaseQuantityButtonClick()
                .map(v -> new IncreaseQuantityEvent(model))
                .lift(subscriptionManager.addToSubscription())
                .subscribe(eventBus);
        quantityControls.observeDecreaseQuantityButtonClick()
                .map(v -> new DecreaseQuantityEvent(model))
                .lift(subscriptionManager.addToSubscription())
                .subscribe(eventBus);
        quantityControls.observeDeleteButtonClick()
                .map(v -> new DeleteEvent(model))
                .lift(subscriptionManager.addToSubscription())
                .subscribe(eventBus);
    }

    /**
     * Maps MyBagListItemVM models to this holder. The wrapped holder is created first, from the
     * product row factory with the same parent.
     */
    public static class Factory extends MappingAdapter.Factory<MyBagListItemVM, MyBagListItemVH> {
        @Override
        public MyBagListItemVH createViewHolder(ViewGroup parent) {
            return new MyBagListItemVH(SimpleProductListItemVH.FACTORY.createViewHolder(parent));
        }

        @Override
        public Class<MyBagListItemVM> getMappedClass() {
            return MyBagListItemVM.class;
        }
    }

    /**
     * Each event class carries only the bound row model, so a subscriber can tell which bag entry
     * was tapped.
     */
    public static class IncreaseQuantityEvent {
        private final MyBagListItemVM model;

        IncreaseQuantityEvent(MyBagListItemVM model) {
            this.model = model;
        }

        public MyBagListItemVM getModel() {
            return model;
        }
    }

    public static class DecreaseQuantityEvent {
        private final MyBagListItemVM model;

        DecreaseQuantityEvent(MyBagListItemVM model) {
            this.model = model;
        }

        public MyBagListItemVM getModel() {
            return model;
        }
    }

    public static class DeleteEvent {
        private final MyBagListItemVM model;

        DeleteEvent(MyBagListItemVM model) {
            this.model = model;
        }

        public MyBagListItemVM getModel() {
            return model;
        }
    }

}
