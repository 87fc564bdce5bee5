/*
 * Gives a review response a boxed pending flag to read and set; it may be null.
 */
package com.melvetix.android.api.response.profile;

public interface Moderatable {

    Boolean getPending();

    void setPending(Boolean pending);
}
