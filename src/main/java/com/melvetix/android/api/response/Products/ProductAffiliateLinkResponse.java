/*
 * Holds a product link's URL and the text shown for it.
 */
package com.melvetix.android.api.response.Products;

public class ProductAffiliateLinkResponse {
    public String url;
    public String text;
}
