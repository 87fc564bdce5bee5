package com.melvetix.android.api.response.account;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

/**
 * One page of account activity, with pagingContext placing it among the pages. Both fields stay
 * null until set, so the activity list may be null rather than empty.
 */
public class AccountActivityListResponse implements Serializable {

	/**
	 * The paging context.
	 */
	private PagingContext pagingContext;

	/**
	 * The collection of user activity.
	 */
	private List<AccountActivityResponse> activity;

	/**
	 * @return the pagingContext
	 */
	public PagingContext getPagingContext() {
		return pagingContext;
	}

	/**
	 * @param pagingContext the pagingContext to set
	 */
	public void setPagingContext(PagingContext pagingContext) {
		this.pagingContext = pagingContext;
	}

	/**
	 * @return the activity
	 */
	public List<AccountActivityResponse> getActivity() {
		return activity;
	}

	/**
	 * @param activity the activity to set
	 */
	public void setActivity(List<AccountActivityResponse> activity) {
		this.activity = activity;
	}
}
