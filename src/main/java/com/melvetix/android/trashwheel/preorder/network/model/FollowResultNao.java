/*
 * Follow record with its id, follower, followee, followee type and time; boxed ids may be null.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import org.joda.time.DateTime;

public class FollowResultNao {
    public Long id;
    public Long followerId;
    public Long followeeId;
    public String followeeType;
    public DateTime dateFollowed;
}
