/*
 * Holds a list of a user's strain favorites with the PagingContext delivered alongside it. Unlike
 * the two review lists in this package, it implements no shared interface, only Serializable.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class UserProfileStrainFavoriteListResponse implements Serializable {

    private PagingContext pagingContext;
    /**
     * Null until setFavorites runs; getFavorites returns this same list, not a copy.
     */
    private List<UserProfileStrainFavoriteResponse> favorites;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<UserProfileStrainFavoriteResponse> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<UserProfileStrainFavoriteResponse> favorites) {
        this.favorites = favorites;
    }

}
