package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * The outcome of a request that returns no data.
 */
public class GenericResponse implements Serializable {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
