package com.melvetix.android.api.response.account;

import java.io.Serializable;

public interface UserResponse extends Serializable
{
    /**
     * UserFollowingResponse returns 0 here when its raw id will not parse.
     */
    int getId();

    String getName();

    String getUsername();

    /**
     * The number of reviews the user has written.
     */
    Integer getReviewCount();

    /**
     * The number of users following this user.
     */
    Integer getFollowerCount();
    
    /**
     * Get avatar
     */
    String getAvatar();
}
