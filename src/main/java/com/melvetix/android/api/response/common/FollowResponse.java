package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * Whether the user follows the thing asked about.
 */
public class FollowResponse implements Serializable {
    private boolean following;

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

}
