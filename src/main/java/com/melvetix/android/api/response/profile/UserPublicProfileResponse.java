/*
 * Holds a user's public profile: id, username, avatar, follower count and review count; the
 * numbers are primitives and read 0 until set.
 */
package com.melvetix.android.api.response.profile;

import java.io.Serializable;

/**
 * A user's public profile.
 */
public class UserPublicProfileResponse implements Serializable {
    private int id;
    private String username;
    private String avatar;
    /**
     * Primitive int, so a missing count and a real zero look the same;
     * UserProfileFollowersResponse keeps these counts boxed instead.
     */
    private int followerCount;
    private int reviewCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

}
