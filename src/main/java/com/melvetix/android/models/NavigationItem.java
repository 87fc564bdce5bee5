/*
 * Describes one navigation entry: its title, screen title, icon and analytics name as resource
 * ids, a header flag, and whether it opens a fragment in place or an external activity. The
 * fragment constructors all pass through one main constructor. The activity constructor instead
 * sets activityClass and a result code and marks the item external. Every constructor fills the
 * shared fields through load, which uses the title when no screen title is given. requiresAuth is
 * the only field with no setter.
 */
package com.melvetix.android.models;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * A simple wrapper class that represents a single navigation item.
 */
public class NavigationItem {
	@StringRes
	private int title;

	@StringRes
	private int screenTitle;

	@DrawableRes
	private int iconRes;

	@StringRes
	private int analyticsName;

	private boolean header;
	private boolean external;
	private boolean requiresAuth;

	/**
	 * Set only by the activity constructor; fragment items leave it null.
	 */
	private Class< ? extends Activity> activityClass;
	/**
	 * Set only by the fragment constructors; activity items leave it null.
	 */
	private Class< ? extends Fragment> fragmentClass;

	/**
	 * Set only by the activity constructor; fragment items keep 0.
	 */
	private int resultCode;

	public NavigationItem(@StringRes int title,
						  @StringRes int screenTitle,
						  @DrawableRes int iconRes,
						  @StringRes int analyticsName,
						  boolean header,
						  Class< ? extends Fragment> fragmentClass, boolean requiresAuth) {
		load(title, screenTitle, iconRes, analyticsName, header);

		this.fragmentClass = fragmentClass;
		this.external = false;
		this.requiresAuth = requiresAuth;
	}

	public NavigationItem(@StringRes int title,
						  @DrawableRes int iconRes,
						  @StringRes int analyticsName,
						  Class< ? extends Fragment> fragmentClass,
						  final boolean requiresAuth) {
		// Passes no separate screen title (0), so load uses title instead; the item is never a
		// header.
		this(title, 0, iconRes, analyticsName, false, fragmentClass, requiresAuth);
	}

	public NavigationItem(@StringRes int title,
						  @StringRes int analyticsName,
						  Class< ? extends Fragment> fragmentClass,
						  final boolean requiresAuth) {
		// Passes neither a screen title nor an icon; the screen title falls back to title.
		this(title, 0, 0, analyticsName, false, fragmentClass, requiresAuth);
	}

	public NavigationItem(@StringRes int title,
						  @StringRes int screenTitle,
						  @DrawableRes int iconRes,
						  @StringRes int analyticsName,
						  Class< ? extends Fragment> fragmentClass,
						  final boolean requiresAuth) {
		this(title, screenTitle, iconRes, analyticsName, false, fragmentClass, requiresAuth);
	}

	public NavigationItem(@StringRes int title,
						  @DrawableRes int iconRes,
						  @StringRes int analyticsName,
						  Class< ? extends Activity> activityClass,
						  int resultCode,
						  final boolean requiresAuth) {
		// screenTitle and header still hold their defaults, 0 and false, at this point. So the
		// screen title becomes title and the item is not a header.
		load(title, screenTitle, iconRes, analyticsName, header);

		this.activityClass = activityClass;
		this.resultCode = resultCode;

		this.external = true;
		this.requiresAuth = requiresAuth;
	}

	private void load(@StringRes int title,
					  @StringRes int screenTitle,
					  @DrawableRes int iconRes,
					  @StringRes int analyticsName,
					  boolean header) {
		this.title = title;
		this.iconRes = iconRes;
		this.analyticsName = analyticsName;
		this.header = header;

		this.screenTitle = screenTitle;

		// A screen title of 0 means none was given, so it takes the title value. Right after
		// construction, getScreenTitle returns 0 only when title is 0.
		if (screenTitle == 0) {
			this.screenTitle = title;
		}
	}

	public int getTitle() {
		return title;
	}

	public void setTitle(int title) {
		this.title = title;
	}

	public int getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(int screenTitle) {
		this.screenTitle = screenTitle;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public int getAnalyticsName() {
		return analyticsName;
	}

	public void setAnalyticsName(final int analyticsName) {
		this.analyticsName = analyticsName;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public Class< ? extends Fragment> getFragmentClass() {
		return fragmentClass;
	}

	public void setFragmentClass(Class< ? extends Fragment> fragmentClass) {
		this.fragmentClass = fragmentClass;
	}

	public Class< ? extends Activity> getActivityClass() {
		return activityClass;
	}

	public void setActivityClass(Class< ? extends Activity> activityClass) {
		this.activityClass = activityClass;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public boolean requiresAuth() {
		return requiresAuth;
	}
}
