/*
 * Row of quantity controls: a count, increase and decrease buttons, and a delete button that
 * stands in for decrease at quantity 1 when the minimum allows it. setQuantity keeps the text and
 * the decrease or delete choice in step, and the observe methods expose clicks as Observables for
 * the caller to act on.
 */
package com.melvetix.android.trashwheel.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.melvetix.android.R;

import rx.Observable;

public class QuantityControls extends LinearLayout {
    @BindView(R.id.increase_quantity_button) ImageButton increaseQuantityButton;
    @BindView(R.id.decrease_quantity_button) ImageButton decreaseQuantityButton;
    @BindView(R.id.delete_button) ImageButton deleteButton;
    @BindView(R.id.quantity_text) TextView quantityTextView;

    private int minimumQuantity = 0;

    public QuantityControls(Context context) {
        super(context);
        // Built in code there is no inflation pass to trigger onFinishInflate, so it is called
        // here.
        onFinishInflate();
    }

    public QuantityControls(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        inflate(getContext(), R.layout.tw_quantity_controls, this);
        ButterKnife.bind(this);

        // This runs before setMinimumQuantity can be called, so the first button choice uses the
        // default minimum of 0.
        setQuantity(0);

        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Only read inside setQuantity, so call setQuantity again for a new minimum to change which
     * button shows.
     */
    public void setMinimumQuantity(int minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public void setQuantity(int quantity) {
        quantityTextView.setText(String.valueOf(quantity));
        // Minimum 0 and quantity 1 show delete; quantity 2 shows decrease; minimum 1 and quantity
        // 1 also show decrease.
        boolean showDelete = minimumQuantity < 1 && quantity == 1;
        if(showDelete) {
            decreaseQuantityButton.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
        }
        else {
            decreaseQuantityButton.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
        }
    }

    public Observable<Void> observeIncreaseQuantityButtonClick() {
        return RxView.clicks(increaseQuantityButton);
    }

    public Observable<Void> observeDecreaseQuantityButtonClick() {
        return RxView.clicks(decreaseQuantityButton);
    }

    public Observable<Void> observeDeleteButtonClick() {
        return RxView.clicks(deleteButton);
    }
}
