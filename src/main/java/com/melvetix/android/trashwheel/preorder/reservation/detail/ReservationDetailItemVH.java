/*
 * Draws one reserved product row by reusing SimpleProductListItemVH's view and adding
 * reservation-specific details. The Factory builds the delegate through its own factory and wraps
 * it. getMappedClass lets MappingAdapter send ReservationDetailItemVM models to this holder. On
 * each bind the delegate binds the product first, then this holder overrides image visibility,
 * price and size and puts a quantity label into the delegate's custom content slot.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist.SimpleProductListItemVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class ReservationDetailItemVH extends MappingAdapter.MappingViewHolder<ReservationDetailItemVM> {

    /**
     * Registered with ReservationDetailViewAdapter.
     */
    public static final Factory FACTORY = new Factory();

    private final SimpleProductListItemVH delegate;
    private final TextView customView;

    private ReservationDetailItemVH(SimpleProductListItemVH delegate) {
        super(delegate.itemView);
        this.delegate = delegate;

        // Created once per holder and reused on every rebind, only its text changing.
        customView = new TextView(itemView.getContext());
    }

    @Override
    public void bind(ReservationDetailItemVM reservationDetailItemVM, PublishSubject<Object> uiEventStream) {
        // The setters below run after the delegate's own bind, so their values are the ones left
        // on screen.
        delegate.bind(reservationDetailItemVM.getDelegate(), uiEventStream);

        // Reservation rows never show the product image.
        delegate.setImageVisible(false);
        delegate.setPriceText(reservationDetailItemVM.getPriceText());
        delegate.setSizeText(reservationDetailItemVM.getSizeText());

        customView.setText(reservationDetailItemVM.getQuantityText());
        delegate.setCustomContentView(customView);
    }

    public static class Factory extends MappingAdapter.Factory<ReservationDetailItemVM, ReservationDetailItemVH> {

        @Override
        public ReservationDetailItemVH createViewHolder(ViewGroup parent) {
            SimpleProductListItemVH delegate = SimpleProductListItemVH.FACTORY.createViewHolder(parent);

            return new ReservationDetailItemVH(delegate);
        }

        @Override
        public Class<ReservationDetailItemVM> getMappedClass() {
            return ReservationDetailItemVM.class;
        }
    }
}
