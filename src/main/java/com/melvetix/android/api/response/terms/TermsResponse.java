/*
 * Carries a single int version with a plain getter and setter; it reads 0 until set.
 */
package com.melvetix.android.api.response.terms;

import java.io.Serializable;

/**
 * The current terms of use version.
 */
public class TermsResponse implements Serializable {
    private int version;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
