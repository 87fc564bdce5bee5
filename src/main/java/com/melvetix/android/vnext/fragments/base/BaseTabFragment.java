package com.melvetix.android.vnext.fragments.base;

import android.support.annotation.LayoutRes;

import com.melvetix.android.vnext.interfaces.OnBackPressListener;

public abstract class BaseTabFragment extends NextBaseFragment implements OnBackPressListener {
    // Calling code should not call goBack() on this type of fragment,
    // so we throw an UnsupportedOperationException here.
    @Override
    public void goBack() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void popBackstack() {
        throw new UnsupportedOperationException();
    }

    /**
     * Always false, so callers that check this first never reach goBack or popBackstack, which
     * both throw.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    @LayoutRes
    public abstract int getLayout();
}
