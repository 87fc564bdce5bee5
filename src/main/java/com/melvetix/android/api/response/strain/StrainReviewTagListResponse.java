/*
 * Holds five separate lists of StrainReviewTagResponse, one per tag kind, each set and read on its
 * own with no link between them. Any list is null if its setter was never called. The getters
 * return the stored lists directly, so changes made through them alter this object.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;
import java.util.List;

public class StrainReviewTagListResponse implements Serializable {

    /**
     * All five lists share one element type, so a tag's kind is known only from the list it sits
     * in.
     */
    private List<StrainReviewTagResponse> flavors;
    private List<StrainReviewTagResponse> effects;
    private List<StrainReviewTagResponse> symptoms;
    private List<StrainReviewTagResponse> negatives;
    private List<StrainReviewTagResponse> conditions;

    public List<StrainReviewTagResponse> getFlavors() {
        return flavors;
    }

    public void setFlavors(List<StrainReviewTagResponse> flavors) {
        this.flavors = flavors;
    }

    public List<StrainReviewTagResponse> getEffects() {
        return effects;
    }

    public void setEffects(List<StrainReviewTagResponse> effects) {
        this.effects = effects;
    }

    public List<StrainReviewTagResponse> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(List<StrainReviewTagResponse> symptoms) {
        this.symptoms = symptoms;
    }

    public List<StrainReviewTagResponse> getNegatives() {
        return negatives;
    }

    public void setNegatives(List<StrainReviewTagResponse> negatives) {
        this.negatives = negatives;
    }

    public List<StrainReviewTagResponse> getConditions() {
        return conditions;
    }

    public void setConditions(List<StrainReviewTagResponse> conditions) {
        this.conditions = conditions;
    }
}
