package com.melvetix.android.api.response.Products;

/**
 * Summary fields for one product in a list, such as a brand's products.
 */
public class ProductThumbnailResponse {
    public String productName;
    public String brandName;
    public String slug;
    public String productThumbnailUrl;
}
