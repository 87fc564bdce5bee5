/*
 * Base for the app's fragments. It inflates the layout named by getLayout, binds the views,
 * installs an optional toolbar, and ties the event bus and presenter to the visible lifecycle.
 * Arguments are injected in onCreate, views are bound in onCreateView and unbound in
 * onDestroyView. Between onResume and onPause the fragment is registered on the bus and, if it
 * implements the app's View interface, attached to its presenter. onDestroyView then calls the
 * presenter's onDestroy.
 */
package com.melvetix.android.vnext.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.BaseActivity;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.squareup.otto.Bus;

public abstract class NextBaseFragment extends Fragment
{
	@Nullable private Toolbar toolbar;
	@Nullable private Unbinder viewUnbinder;
	protected MelvetixAnalytics _analytics;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fetched on attach, so subclasses can use it from onCreate onward.
		_analytics = MelvetixAnalytics.getInstance(context);
	}

	private Bus mBus;
	/**
	 * Get the {@link com.squareup.otto.Bus}
	 */
	public Bus getBus() {
		return mBus;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBus = MelvetixApplication.getInstance().getEventBus(); // set this before injecting the arguments
		// Fills the @Arg fields, such as showProgressBar and startPath, from the fragment's
		// arguments.
		FragmentArgs.inject(this);
	}

	@Override
	@Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(getLayout(), container, false);
		// The unbinder is kept so that onDestroyView can clear these bindings.
		viewUnbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		toolbar = (Toolbar) view.findViewById(R.id.toolbar);
		// Layouts without a toolbar id leave the activity's current action bar in place.
		if(null != toolbar) {
			setSupportActionBar(toolbar);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.getBus().register(this); // register once I am on stage
		// The interface is written out in full because android.view.View is imported under the
		// same simple name.
		if (this instanceof com.melvetix.android.vnext.interfaces.views.View) {
			final com.melvetix.android.vnext.interfaces.views.View thisView = (com.melvetix.android.vnext.interfaces.views.View) this;
			thisView.getPresenter().onAttachView(thisView);
		}
	}

	/**
	 * Assumes the host activity is a BaseActivity; any other host makes this cast throw
	 * ClassCastException.
	 */
	protected final void setSupportActionBar(Toolbar toolbar) {
		((BaseActivity) getActivity()).setSupportActionBar(toolbar);
	}

	protected final ActionBar getSupportActionBar() {
		return ((BaseActivity) getActivity()).getSupportActionBar();
	}

	@Override
	public void onPause() {
		this.getBus().unregister(this); // unregister once I am off stage
		// Mirrors onResume in reverse: unregister and detach before super.onPause.
		if (this instanceof com.melvetix.android.vnext.interfaces.views.View) {
			final com.melvetix.android.vnext.interfaces.views.View thisView = (com.melvetix.android.vnext.interfaces.views.View) this;
			thisView.getPresenter().onDetachView();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this instanceof com.melvetix.android.vnext.interfaces.views.View) {
			final com.melvetix.android.vnext.interfaces.views.View thisView = (com.melvetix.android.vnext.interfaces.views.View) this;
			thisView.getPresenter().onDestroy();
		}
		// Clears the bound view fields, which is why BaseWebViewFragment checks webView for null
		// afterwards.
		viewUnbinder.unbind();
	}

	/**
	 * return your layout
	 */
	@LayoutRes
	public int getLayout() {
		// Subclasses override this; BaseWebViewFragment returns its web view layout.
		return R.layout.empty;
	}
}
