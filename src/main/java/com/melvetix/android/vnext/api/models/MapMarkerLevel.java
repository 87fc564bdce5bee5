/*
 * Five map marker levels; declaration order fixes each ordinal.
 */
package com.melvetix.android.vnext.api.models;

public enum MapMarkerLevel {
    info,
    basic,
    standard,
    pro,
    custom
}
