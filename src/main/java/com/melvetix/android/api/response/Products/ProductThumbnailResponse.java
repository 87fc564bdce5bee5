/*
 * Minimal Serializable product entry with names, slug and thumbnail URL, used as the element type
 * of BrandDetailResponse's product list.
 */
package com.melvetix.android.api.response.Products;

import java.io.Serializable;

public class ProductThumbnailResponse implements Serializable {
    public String productName;
    public String brandName;
    public String slug;
    public String productThumbnailUrl;
}
