package com.melvetix.android.trashwheel.base;

import android.support.v4.app.Fragment;

/**
 * Base of the preorder fragments.
 */
public abstract class TrashwheelBaseFragment extends Fragment {
}
