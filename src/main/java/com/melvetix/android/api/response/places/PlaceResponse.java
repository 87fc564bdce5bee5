/*
 * Holds one place prediction as its display text and its place id; both are null until set.
 */
package com.melvetix.android.api.response.places;

import java.io.Serializable;

/**
 * One place autocomplete prediction.
 */
public class PlaceResponse implements Serializable {
    private String description;
    /**
     * Keep this id as given, since the place is looked up by it and not by the text.
     */
    private String placeId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

}
