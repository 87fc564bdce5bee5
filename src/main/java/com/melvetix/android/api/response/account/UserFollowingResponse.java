package com.melvetix.android.api.response.account;

import java.io.Serializable;
import java.util.Date;

public class UserFollowingResponse implements AccountFavoriteResponse, UserResponse, Serializable
{
	/**
	 * The alternately formatted Id.
	 */
    private String id;

    /**
     * The deep link.
     */
    private String applink;

    /**
     * The user's name.
     */
    private String name;

    /**
     * The slug, also used as the username.
     */
    private String slug;

    /**
     * The avatar image.
     */
    private String image;

    /**
     * The star rating image.
     */
    private String starImage;
    
    /**
     * The number of reviews created by the user.
     */
    private Integer reviewCount;

    /**
     * The number of followers for this user.
     */
    private Integer followerCount;

    private Date date;

    /**
     * The user id, supporting both string and integer.
     * 
     * <P>Because some response users are "stores-10173", used for recent
     *   reviews and recent photos, whereas others are "10173".
     */
    public int getId() 
    {
    	// id must be set first; a null id throws NullPointerException here.
    	if (id.startsWith("stores-")) {
    		try {
    			// Parses everything after the first hyphen, so "stores-10173" gives 10173.
    			return Integer.parseInt( id.substring(id.indexOf('-') + 1) );
    		}
    		catch (NumberFormatException ex) {
        		// Here 0 means the id could not be parsed, e.g. "stores-abc".
        		return 0;
        	}
    	}
    	
    	try {
    		return Integer.parseInt(id);
    	}
    	catch (NumberFormatException ex) {
    		// Plain ids such as "10173" parse directly; text like "abc" also yields 0.
    		return 0;
    	}
    }
    
    public void setId(String id) {
    	this.id = id;
    }
    
    public String getApplink() {
        return applink;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }
    

    /**
     * Reads the same field as getSlug, so setSlug changes both.
     */
    public String getUsername() {
        return slug;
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

    /**
     * Shares the image field with getImage, so one value serves both UserResponse and
     * AccountFavoriteResponse.
     */
    public String getAvatar() {
        return image;
    }

    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
}
