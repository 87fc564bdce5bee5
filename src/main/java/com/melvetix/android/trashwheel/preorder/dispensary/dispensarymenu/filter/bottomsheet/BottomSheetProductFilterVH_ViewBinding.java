/*
 * Finds the row's title, count, radio and icon views in the item view, each one required and
 * type-checked, and assigns them to the holder's fields. unbind nulls all four fields and throws
 * if called a second time.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BottomSheetProductFilterVH_ViewBinding implements Unbinder {

    private BottomSheetProductFilterVH target;

    @UiThread
    public BottomSheetProductFilterVH_ViewBinding(BottomSheetProductFilterVH target, View source) {
        // Keeping the target lets unbind clear exactly the holder it bound and detect a repeated
        // call.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_filter_item_title, "field 'title'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_filter_item_count, "field 'count'", TextView.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_filter_item_radio, "field 'radio'", RadioButton.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_filter_item_icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetProductFilterVH target = this.target;
        // Because target is cleared before the fields are nulled, any later unbind sees null and
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.count = null;
        target.radio = null;
        target.icon = null;
    }
}
