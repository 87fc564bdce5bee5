/*
 * Connects the strain info fragment to its views. The constructor finds each required view by id
 * and assigns it to the matching fragment field. It also attaches a click handler to the
 * outdated-information button that calls onOutdatedInformation. unbind reverses all of this,
 * clearing the fields and removing the listener, and it can run only once per binding.
 */
package com.melvetix.android.fragments.strain.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.components.ExpandableTextView;
import com.melvetix.android.components.scroll.ObservableScrollView;

public class StrainProfileInfoFragment_ViewBinding implements Unbinder {
	private StrainProfileInfoFragment target;

	/**
	 * Kept so that unbind can still detach the click listener after the fragment's own button
	 * field has been cleared.
	 */
	private View outdatedButtonView;

	@UiThread
	public StrainProfileInfoFragment_ViewBinding(final StrainProfileInfoFragment target, View source) {
		this.target = target;

		target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
		target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ObservableScrollView.class);
		target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_info_name, "field 'mNameTextView'", TextView.class);
		target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.profile_info_description, "field 'mDescriptionTextView'", ExpandableTextView.class);
		target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'mBannerAd'", PublisherAdView.class);
		View view;
		// The view is looked up untyped first so the same instance serves both the typed field and
		// the listener; the error text names both uses.
		view = Utils.findRequiredView(source, R.id.profile_info_outdated_button, "field 'mOutdatedDescriptionButton' and method 'onOutdatedInformation'");
		target.mOutdatedDescriptionButton = Utils.castView(view, R.id.profile_info_outdated_button, "field 'mOutdatedDescriptionButton'", Button.class);
		outdatedButtonView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// first, so a burst of taps calls onOutdatedInformation only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onOutdatedInformation();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		StrainProfileInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingProgressBar = null;
		target.mContentView = null;
		target.mNameTextView = null;
		target.mDescriptionTextView = null;
		target.mBannerAd = null;
		target.mOutdatedDescriptionButton = null;

		// Removing the listener stops it from calling into a fragment whose views are no longer
		// bound.
		outdatedButtonView.setOnClickListener(null);
		outdatedButtonView = null;
	}
}
