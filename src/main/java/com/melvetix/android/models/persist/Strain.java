package com.melvetix.android.models.persist;

import com.melvetix.android.api.response.strain.MinimalStrain;

/**
 * A strain as the strains cache keeps it: the fields of the minimal strain dump that fills the cache. The cache keeps
 * the rating as its star image; the number stays 0.
 */
public class Strain extends MinimalStrain implements com.melvetix.android.api.response.strain.Strain {

    private float rating;

    @Override
    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    @Override
    public String getStrainSlug() {
        return getSlug();
    }
}
