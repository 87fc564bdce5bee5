/*
 * Holds one follower row of a profile: a numeric id, name, username, review and follower counts,
 * and avatar. It implements UserResponse so that code written against that interface can accept
 * it.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.account.UserResponse;

import java.io.Serializable;

/**
 * One user of a profile's followers list.
 */
public class UserProfileFollowersResponse implements UserResponse, Serializable {
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int id;
    private String name;
    private String username;
    /**
     * Boxed Integer, so it is null when unset; unboxing it to int then throws
     * NullPointerException. UserPublicProfileResponse keeps the same counts as primitive ints
     * instead.
     */
    private Integer reviewCount;
    /**
     * Boxed like reviewCount, so it can be null and must be checked before unboxing.
     */
    private Integer followerCount;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
