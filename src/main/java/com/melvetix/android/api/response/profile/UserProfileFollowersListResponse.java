/*
 * Holds a list of followers together with the PagingContext that came with it. Both fields start
 * as null and are filled only through their setters.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class UserProfileFollowersListResponse implements Serializable {

    private PagingContext pagingContext;
    /**
     * getFollowers returns this list itself rather than a copy, so callers that edit it change
     * this object.
     */
    private List<UserProfileFollowersResponse> followers;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<UserProfileFollowersResponse> getFollowers() {
        return followers;
    }

    public void setFollowers(List<UserProfileFollowersResponse> followers) {
        this.followers = followers;
    }

}
