/*
 * Row model carrying a dispensary's about text.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.about;

import android.support.annotation.NonNull;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

public class AboutVM implements MappingAdapter.MappingModel<AboutVM> {

    private String aboutText;

    public AboutVM(@NonNull String aboutText) {
        this.aboutText = aboutText;
    }

    public String getAboutText() {
        return aboutText;
    }

    @Override
    public boolean areItemsTheSame(@NonNull AboutVM vm) {
        // Rows count as the same item only when their text is equal, and contents are then always
        // reported unchanged, so a matching row is not rebound.
        return aboutText.equals(vm.aboutText);
    }

    @Override
    public boolean areContentsTheSame(@NonNull AboutVM vm) {
        return true;
    }
}
