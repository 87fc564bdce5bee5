package com.melvetix.android.api.response.account;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

/**
 * One page of followed users with its paging context. Like AccountActivityListResponse, both
 * fields are null until set.
 */
public class UserFollowingListResponse implements Serializable {

	private PagingContext pagingContext;

	private List<UserFollowingResponse> following;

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
	 * @return the following
	 */
	public List<UserFollowingResponse> getFollowing() {
		return following;
	}

	/**
	 * @param following the following to set
	 */
	public void setFollowing(List<UserFollowingResponse> following) {
		this.following = following;
	}
}
