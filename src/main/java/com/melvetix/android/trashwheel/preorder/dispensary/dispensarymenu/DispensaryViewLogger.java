/*
 * Optional logging hooks, keyed by dispensary id, that the base dispensary presenter calls for
 * follow, review, directions and call actions.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

interface DispensaryViewLogger {
    void logMapTap(long dispensaryId);
    void logReviewTap(long dispensaryId);
    void logPhoneTap(long dispensaryId);
    void logToggleFollow(long dispensaryId, boolean followed);
}
