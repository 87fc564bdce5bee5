package com.melvetix.android.trashwheel.preorder.network;

import com.melvetix.android.trashwheel.preorder.network.model.AddBagItemRequest;
import com.melvetix.android.trashwheel.preorder.network.model.BagResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit endpoints of the user's bag, relative to the reservations base URL. As in Bag, the API
 * calls the bag a cart.
 */
public interface BagApi {

    @GET("cart")
    Observable<BagResponse> getBag();

    @POST("cart_items")
    Observable<BagResponse> addItem(@Body AddBagItemRequest request);

    @PUT("cart_items/{itemId}")
    Observable<BagResponse> updateItem(@Path("itemId") long itemId, @Body AddBagItemRequest request);
}
