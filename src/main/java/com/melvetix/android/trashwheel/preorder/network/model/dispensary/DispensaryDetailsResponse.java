package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

/**
 * Full details of one dispensary plus whether the current user follows it.
 */
public class DispensaryDetailsResponse {
    public DispensaryDetails dispensary;
    public boolean followedByCurrentUser;
}
