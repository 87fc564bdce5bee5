/*
 * Receives the list position of a review whose avatar or name was tapped.
 */
package com.melvetix.android.adapters.common;

public interface ReviewsAvatarCallback {
    void onAvatarClick(int position);
}
