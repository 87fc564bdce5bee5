/*
 * Base contract for each view: it returns the presenter typed to that same view.
 */
package com.melvetix.android.vnext.interfaces.views;

import com.melvetix.android.vnext.interfaces.Presenter;

public interface View<V extends View> {

  Presenter<V> getPresenter();
}
