/*
 * Connects a curated-list fragment to its layout. The base binding fills the inherited fields
 * first, then this one looks up the toolbar, header container, header image and header text by id
 * and assigns them. unbind clears these fields before delegating to the base.
 */
package com.melvetix.android.fragments.strain.curated;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.fragments.strain.StrainGridBaseFragment_ViewBinding;

public class StrainCuratedListFragment_ViewBinding extends StrainGridBaseFragment_ViewBinding {
	private StrainCuratedListFragment target;

	@UiThread
	public StrainCuratedListFragment_ViewBinding(StrainCuratedListFragment target, View source) {
		super(target, source);

		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mHeaderView = Utils.findRequiredView(source, R.id.profile_header, "field 'mHeaderView'");
		target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.curated_header_image, "field 'mHeaderImage'", ImageView.class);
		target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.curated_header_text, "field 'mHeaderText'", TextView.class);
	}

	@Override
	public void unbind() {
		StrainCuratedListFragment target = this.target;
		// target is nulled on the first call, so a second unbind throws; this binding's fields are
		// cleared before super.unbind so the base class runs last.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mHeaderView = null;
		target.mHeaderImage = null;
		target.mHeaderText = null;

		super.unbind();
	}
}
