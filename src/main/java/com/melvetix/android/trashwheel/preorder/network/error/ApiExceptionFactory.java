/*
 * Builds ApiException instances from the server's error list. Only the first error is classified:
 * its title picks a string resource id and an error code, and its detail text refines the two cart
 * cases. Resource ids become text through the ResourceProvider, and the whole list is kept on the
 * exception.
 */
package com.melvetix.android.trashwheel.preorder.network.error;

import android.support.v4.util.Pair;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.network.model.ApiError;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.List;

public class ApiExceptionFactory {
    /**
     * Server error titles, matched exactly and case-sensitively by the switch in getErrorInfo.
     */
    public final static String ITEM_UNAVAILABLE_ERROR = "CartItemService::Errors::ItemUnavailableError";
    public final static String INVALID_CART_ERROR = "CartItemService::Errors::InvalidCartError";
    public final static String RESERVATION_INVALID_CART_ERROR = "ReservationService::InvalidCartError";
    public final static String INVALID_REQUEST_ERROR = "ApplicationController::InvalidRequest";

    /**
     * A null or empty list yields the unknown-error title, the unknown-error message and code
     * UNKNOWN. Otherwise the title is always the generic error title and the message comes from
     * the first error's mapping.
     */
    public static ApiException create(List<ApiError> errors, ResourceProvider resourceProvider) {
        if (errors != null && !errors.isEmpty()) {
            Pair<Integer, ApiException.ApiErrorCode> error = getErrorInfo(errors.get(0));
            return create(resourceProvider.getString(R.string.error_title), resourceProvider.getString(error.first), error.second, errors);
        } else {
            return create(resourceProvider.getString(R.string.unknown_error), resourceProvider.getString(R.string.unknown_error_msg), ApiException.ApiErrorCode.UNKNOWN, errors);
        }
    }

    public static ApiException create(String title, String msg, ApiException.ApiErrorCode errorCode, List<ApiError> errors) {
        return new ApiException(title, msg, errors, errorCode);

    }

    /**
     * Maps one error to a message resource id and a code. Any title not listed falls to UNKNOWN.
     * The switch needs a non-null title, and the two contains checks need a non-null detail.
     */
    private static Pair<Integer, ApiException.ApiErrorCode> getErrorInfo(ApiError error) {
        Pair<Integer, ApiException.ApiErrorCode> result;
        switch (error.title) {
            case ITEM_UNAVAILABLE_ERROR:
                result = new Pair<>(R.string.menu_item_unavailable, ApiException.ApiErrorCode.MENU_ITEM_NOT_AVAILABLE);
                break;
            case INVALID_CART_ERROR:
                // A detail containing "cart_mismatch_error" gives CART_ALREADY_EXISTS, which
                // isBagMismatchError reports; any other detail gives CART_ERROR.
                if(error.detail.contains("cart_mismatch_error")) {
                    result = new Pair<>(R.string.mismatch_cart_msg, ApiException.ApiErrorCode.CART_ALREADY_EXISTS);
                } else {
                    result = new Pair<>(R.string.cart_error, ApiException.ApiErrorCode.CART_ERROR);
                }
                break;
            case RESERVATION_INVALID_CART_ERROR:
                if (error.detail.contains("dispensary_unavailable")) {
                    result = new Pair<>(R.string.dispensary_unavailable, ApiException.ApiErrorCode.DISPENSARY_UNAVAILABLE);
                } else {
                    result = new Pair<>(R.string.cart_error, ApiException.ApiErrorCode.CART_ERROR);
                }
                break;
            case INVALID_REQUEST_ERROR:
                result = new Pair<>(R.string.invalid_request, ApiException.ApiErrorCode.INVALID_REQUEST);
                break;
            default:
                result = new Pair<>(R.string.unknown_error_msg, ApiException.ApiErrorCode.UNKNOWN);
                break;
        }
        return result;
    }
}
