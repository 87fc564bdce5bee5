/*
 * Strain classification with a display label for each constant, read through getHumanReadableName.
 * UNKNOWN is the fallback for labels that are not recognised.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

public enum StrainType {
    HYBRID("Hybrid"),
    INDICA("Indica"),
    SATIVA("Sativa"),
    UNKNOWN("Unknown");

    private String humanReadableName;

    StrainType(String humanReadableName) {
        this.humanReadableName = humanReadableName;
    }

    public String getHumanReadableName() {
        return humanReadableName;
    }
}
