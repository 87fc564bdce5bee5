/*
 * One product review with author name, avatar URL, text, creation date, float rating and star
 * image URL.
 */
package com.melvetix.android.api.response.Products;

import java.util.Date;

public class ProductReviewResponse {
    public String userName;
    public String avatarImageUrl;
    public String text;
    public Date createDate;
    public float rating;
    public String starImageUrl;
}
