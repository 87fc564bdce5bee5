/*
 * Holds the success flag and message of a call that sends back no data; success is a boxed
 * Boolean, so it is null until set, and unboxing it then throws NullPointerException.
 */
package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * The outcome of a request that returns no data.
 */
public class GenericResponse implements Serializable {
    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
