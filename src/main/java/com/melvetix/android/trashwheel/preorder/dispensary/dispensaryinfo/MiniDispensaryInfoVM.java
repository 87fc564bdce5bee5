/*
 * Wraps a Dispensary for the mini card, taking its name, cover photo and open status from a
 * DispensaryInfoVM built from that dispensary.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.info.DispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class MiniDispensaryInfoVM extends MappingAdapter.BaseMappingModel<MiniDispensaryInfoVM> {

    private final DispensaryInfoVM delegate;
    private Dispensary dispensary;

    public MiniDispensaryInfoVM(Dispensary dispensary) {
        delegate = new DispensaryInfoVM(dispensary);
        this.dispensary = dispensary;
    }

    public String getName() {
        return delegate.getName();
    }

    public String getCoverPhoto() {
        return delegate.getCoverPhoto();
    }

    public String getOpenStatus() {
        return delegate.getOpenStatus();
    }

    @Override
    public boolean areItemsTheSame(MiniDispensaryInfoVM other) {
        // Items are matched by dispensary name, so two different dispensaries with the same name
        // count as the same item.
        return dispensary.getName().equals(other.dispensary.getName());
    }

    @Override
    public boolean areContentsTheSame(MiniDispensaryInfoVM other) {
        // Returns true for any matched pair, so no content change is reported even when the photo
        // or status differ.
        return true;
    }
}
