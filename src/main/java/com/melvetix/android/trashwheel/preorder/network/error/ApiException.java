/*
 * Runtime exception that carries a UI title and message, the server's error list and a classified
 * error code. The superclass message is the title and message joined by ": ", so "Error: Cart
 * failed" becomes the text shown in logs and stack traces.
 */
package com.melvetix.android.trashwheel.preorder.network.error;

import com.melvetix.android.trashwheel.preorder.network.model.ApiError;

import java.util.List;

/**
 * Contains collection of Melvetix UI error messages.
 */
public class ApiException extends RuntimeException {
    private final String titles;
    private final String messages;
    private final List<ApiError> errors;
    private final ApiErrorCode errorCode;

    /**
     * Package-private, so code outside this package obtains instances through
     * ApiExceptionFactory.create.
     */
    ApiException(String title, String msg, List<ApiError> errors, ApiErrorCode errorCode) {
        super(title + ": " + msg);
        this.titles = title;
        this.messages = msg;
        this.errors = errors;
        this.errorCode = errorCode;
    }

    public String getTitles() {
        return titles;
    }

    public String getMessages() {
        return messages;
    }

    public List<ApiError> getErrors() {
        return errors;
    }

    /**
     * True only for CART_ALREADY_EXISTS; every other code, including UNKNOWN, gives false.
     */
    public boolean isBagMismatchError() {
        return errorCode == ApiErrorCode.CART_ALREADY_EXISTS;
    }

    /**
     * Appends each error's title and detail with a space after each. For example, one error with
     * title "A" and detail "B" gives "A B ". An empty list gives "", and the list must be
     * non-null.
     */
    public String getApiErrorMessages() {
        StringBuilder messages = new StringBuilder();
        for (ApiError pnvApiError : errors) {
            messages.append(pnvApiError.title).append(" ").append(pnvApiError.detail).append(" ");
        }
        return messages.toString();
    }

    public enum ApiErrorCode {
        UNKNOWN,
        MENU_ITEM_NOT_AVAILABLE,
        CART_ERROR,
        CART_ALREADY_EXISTS, //mismatch while adding to cart
        INVALID_REQUEST,
        DISPENSARY_UNAVAILABLE
    }
}
