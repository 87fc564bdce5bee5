package com.melvetix.android.api.response.common;

import java.io.Serializable;

/** Whether the signed-in user has favourited a strain, review or article. */
public class FavoriteResponse implements Serializable {

    private boolean favorite;

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
