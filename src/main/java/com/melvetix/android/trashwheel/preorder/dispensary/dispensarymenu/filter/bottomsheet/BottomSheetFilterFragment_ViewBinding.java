/*
 * Looks up the fragment's title TextView and filter RecyclerView in the given root view and fails
 * if either is missing or of the wrong type. It also reads the sheet height dimension in pixels.
 * unbind clears the two view references and can run only once.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BottomSheetFilterFragment_ViewBinding implements Unbinder {

    private BottomSheetFilterFragment target;

    @UiThread
    public BottomSheetFilterFragment_ViewBinding(BottomSheetFilterFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.bottom_filter_sheet_title, "field 'title'", TextView.class);
        target.filterList =  Utils.findRequiredViewAsType(source, R.id.bottom_filter_sheet_list, "field 'filterList'", RecyclerView.class);
        // getDimensionPixelSize converts the dimension to a whole number of pixels.
        target.bottomSheetFilterHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_filter_height);

    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetFilterFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.filterList = null;
    }
}
