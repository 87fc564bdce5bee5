/*
 * Carries one brand's name, description, slug, hero and logo image URLs, and a list of product
 * thumbnails. The thumbnail element type is also Serializable.
 */
package com.melvetix.android.api.response.Brands;

import com.melvetix.android.api.response.Products.ProductThumbnailResponse;

import java.io.Serializable;
import java.util.List;

public class BrandDetailResponse implements Serializable {
    // Brand
    //
    public String brandName;
    public String description;
    public String slug;
    public String heroImageUrl;
    public String logoImageUrl;

    // Products
    //
    public List<ProductThumbnailResponse> products;
}
