/*
 * Pairs an attribute name with a float score in a serializable holder. The score reads 0.0 until
 * set, and nothing here bounds its range.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;

/**
 * One attribute of a strain with its score.
 */
public class StrainAttributesResponse implements Serializable {
    private String name;
    private float score;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

}
