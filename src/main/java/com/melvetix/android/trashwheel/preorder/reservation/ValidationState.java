/*
 * Validation outcome with a third value, UNKNOWN, besides valid and invalid.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

public enum ValidationState {
    UNKNOWN, VALID, INVALID
}
