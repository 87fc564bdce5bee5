/*
 * Binds the nearby fragment's empty-state view and list view by id, and unbind clears both fields;
 * target is nulled on the first unbind, so a second call throws.
 */
package com.melvetix.android.fragments.strain.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class StrainProfileNearbyFragment_ViewBinding implements Unbinder {
	private StrainProfileNearbyFragment target;

	@UiThread
	public StrainProfileNearbyFragment_ViewBinding(StrainProfileNearbyFragment target, View source) {
		this.target = target;

		// No cast is needed here because the fragment holds the empty view as a plain View.
		target.mEmptyListView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyListView'");
		target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StrainProfileNearbyFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mEmptyListView = null;
		target.mListView = null;
	}
}
