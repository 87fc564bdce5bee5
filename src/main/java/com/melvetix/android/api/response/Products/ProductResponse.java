/*
 * Public-field holder for one product's detail: name, slug, numeric rating with review count,
 * several text blocks, image URLs, embedded reviews, one affiliate link and the brand name.
 */
package com.melvetix.android.api.response.Products;

import java.util.List;

public class ProductResponse {
    public String productName;
    public String slug;
    /**
     * Rating is a double here, while each embedded review carries a float.
     */
    public double rating;
    public int reviewCount;
    public String blurb;
    public String shortDescription;
    public String productImageUrl;
    public String starImageUrl;
    public String geographicAvailabilityText;
    public List<ProductReviewResponse> reviews;
    public ProductAffiliateLinkResponse affiliateLink;

    public String brandName;
}
