package com.melvetix.android.api.response.account;

import java.util.Date;

/**
 * Interface for dual use with UserFollowingResponse / AccountFavoriteResponse
 */
public interface AccountFavoriteResponse 
{   
	/**
	 * Name of user, strain, or dispensary.
	 */
    public String getName();
    
    /**
     * The star rating image
     */
    public String getStarImage();

    /**
     * Slug of the user, strain or dispensary; for UserFollowingResponse it also serves as the
     * username.
     */
    public String getSlug();

    /**
     * The avatar image.
     */
    public String getImage();
    
    public Date getDate();
    
    /**
     * The deep link.
     */
    public String getApplink();
}
