/*
 * Holds the data for one row of an About list: a category string resource, a title, an optional
 * icon, and either a URL string resource or a click listener, depending on which constructor
 * builds it. Fields a constructor does not set keep Java defaults, 0 for the resources and null
 * for the listener. Every field can be replaced through its setter.
 */
package com.melvetix.android.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

/**
 * A simple wrapper class that represents a single About list item.
 */
public class AboutListItem {

	private int categoryRes;
	private int iconRes;
	private int urlRes;

	private String title;

	private View.OnClickListener onClickListener;

	public AboutListItem(@StringRes int categoryRes, @NonNull String title, @StringRes int urlRes, @DrawableRes int iconRes) {
		this.title = title;
		this.categoryRes = categoryRes;
		this.iconRes = iconRes;
		this.urlRes = urlRes;
	}

	public AboutListItem(@StringRes int categoryRes, @NonNull String title, @StringRes int urlRes) {
		// Passes 0 for the icon, which is not a valid resource id.
		this(categoryRes, title, urlRes, 0);
	}

	/**
	 * Listener variant: urlRes and iconRes both stay 0.
	 */
	public AboutListItem(@StringRes int categoryRes, @NonNull String title, View.OnClickListener onClickListener) {
		this.title = title;
		this.categoryRes = categoryRes;
		this.onClickListener = onClickListener;
	}

	/**
	 * Same as the listener variant but with an icon; urlRes stays 0.
	 */
	public AboutListItem(@StringRes int categoryRes, @NonNull String title, @DrawableRes int iconRes, View.OnClickListener onClickListener) {
		this.title = title;
		this.categoryRes = categoryRes;
		this.iconRes = iconRes;
		this.onClickListener = onClickListener;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public int getCategoryRes() {
		return categoryRes;
	}

	public void setCategoryRes(final int categoryRes) {
		this.categoryRes = categoryRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(final int iconRes) {
		this.iconRes = iconRes;
	}

	public int getUrlRes() {
		return urlRes;
	}

	public void setUrlRes(final int urlRes) {
		this.urlRes = urlRes;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
