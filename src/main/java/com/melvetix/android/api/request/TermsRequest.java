/*
 * Carries the accepted terms version number together with the user's id and username, each
 * serialized under the capitalized key in its annotation.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The terms of use version a user accepted.
 */
public class TermsRequest implements Serializable {
    @JsonProperty("Version")
    private int version;
    @JsonProperty("UserId")
    private String userId;
    @JsonProperty("Username")
    private String username;

    /**
     * Jackson creates instances through this no-argument constructor; version stays 0 until read.
     */
    public TermsRequest() {
    }

    public TermsRequest(int version, String userId, String username) {
        this.version = version;
        this.userId = userId;
        this.username = username;
    }

    public int getVersion() {
        return version;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

}
