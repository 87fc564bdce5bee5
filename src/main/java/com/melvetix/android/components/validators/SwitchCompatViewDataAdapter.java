/*
 * Reports a SwitchCompat's checked state as a Boolean, so Saripaar validation rules can check that
 * switch like any other input.
 */
package com.melvetix.android.components.validators;

import android.support.v7.widget.SwitchCompat;

import com.mobsandgeeks.saripaar.adapter.ViewDataAdapter;

public class SwitchCompatViewDataAdapter implements ViewDataAdapter<SwitchCompat, Boolean> {

    @Override
    public Boolean getData(SwitchCompat switchCompat) {
        return switchCompat.isChecked();
    }
}
