/*
 * Vote on a review: ids, direction and timestamps. isUpvote is a boxed Boolean, so it may be null.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import org.joda.time.DateTime;

public class VoteResultNao {
	public Long id;
	public Long userId;
	public Long reviewId;
	public Boolean isUpvote;
	public DateTime created;
	public DateTime lastModified;
}
