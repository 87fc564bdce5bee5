/*
 * Wraps the bag endpoints, subscribes each call on the io scheduler and converts every response
 * into a MyBagState. getBag treats HTTP 404 as an empty bag; other errors are logged and passed
 * on. Add and update send a BagItem built from a ProductVariant. convert throws an ApiException
 * when the response carries errors, which reaches subscribers as onError. A caller-supplied full
 * dispensary is reused; otherwise the dispensary and products are rebuilt from the response's own
 * data.
 */
package com.melvetix.android.trashwheel.preorder.network;

import android.support.annotation.NonNull;

import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.logging.ExceptionLogger;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.network.error.ApiExceptionFactory;
import com.melvetix.android.trashwheel.preorder.network.model.AddBagItemRequest;
import com.melvetix.android.trashwheel.preorder.network.model.Bag;
import com.melvetix.android.trashwheel.preorder.network.model.BagItem;
import com.melvetix.android.trashwheel.preorder.network.model.BagResponse;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import retrofit2.HttpException;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BagApiClient {
    private static final int NOT_FOUND = 404;

    private final BagApi bagApi;

    public BagApiClient() {
        // The API is fetched from the application singleton at construction, so the application
        // instance must already exist when this client is created.
        this.bagApi = MelvetixApplication.getInstance().getBagApi();
    }

    public Observable<MyBagState> getBag() {
        return bagApi.getBag()
                .subscribeOn(Schedulers.io())
                .map(bagResponse -> convert(bagResponse, Dispensary.NONE))
                .onErrorResumeNext(this::ignoreBagNotFound);
    }

    private Observable<MyBagState> ignoreBagNotFound(final Throwable throwable) {
        // if HTTP 404, nothing in cart
        if (throwable instanceof HttpException && (((HttpException) throwable).code() == NOT_FOUND)) {
            return Observable.just(MyBagState.builder().build());
        } else {
            ExceptionLogger.logException(throwable);
            return Observable.error(throwable);
        }
    }

    public Observable<MyBagState> addToBag(final ProductVariant product, final Dispensary dispensary, final boolean forceUpdate) {
        AddBagItemRequest addBagItemRequest = new AddBagItemRequest();
        addBagItemRequest.bagItem = buildBagItem(product);
        // forceUpdate is sent as given; this client does not interpret it.
        addBagItemRequest.forceUpdate = forceUpdate;

        return bagApi.addItem(addBagItemRequest)
                .subscribeOn(Schedulers.io())
                .map(bagResponse -> convert(bagResponse, dispensary));
    }

    public Observable<MyBagState> updateBagItem(final Dispensary dispensary, final ProductVariant productVariant, final int quantity) {
        AddBagItemRequest addBagItemRequest = new AddBagItemRequest();
        addBagItemRequest.bagItem = buildBagItem(productVariant);
        // This overrides the quantity buildBagItem copied from the variant. For example, a variant
        // holding quantity 1 updated with quantity 3 sends 3.
        addBagItemRequest.bagItem.quantity = quantity;

        return bagApi.updateItem(productVariant.getId(), addBagItemRequest)
                .subscribeOn(Schedulers.io())
                .map(bagResponse -> convert(bagResponse, dispensary));
    }

    private MyBagState convert(BagResponse response, Dispensary dispensary) {
        // Errors are checked before data is read. Throwing inside map turns the exception into
        // onError for the subscriber.
        if (response.errors != null) {
            ApiException apiException = ApiExceptionFactory.create(response.errors, ResourceProvider.getInstance());
            ExceptionLogger.logException(apiException);
            throw apiException;
        }

        Bag bag = response.data;

        return MyBagState.builder()
                .setId(bag.id)
                .setDispensary(Dispensary.isFullDispensary(dispensary) ? dispensary : ConversionUtil.convertBagToDispensary(bag))
                .setItems(ConversionUtil.convertBagItemsToProductVariants(bag.bagItems, dispensary).build())
                .build();
    }

    @NonNull
    private BagItem buildBagItem(final ProductVariant productVariant) {
        BagItem bagItem = new BagItem();
        bagItem.menuItemId = productVariant.getProduct().getId();
        bagItem.packagePrice = productVariant.getUnit().getPrice();
        bagItem.packageSize = productVariant.getUnit().getPackageSize();
        bagItem.packageUnit = productVariant.getUnit().getSize();
        bagItem.quantity = productVariant.getQuantity();
        return bagItem;
    }
}
