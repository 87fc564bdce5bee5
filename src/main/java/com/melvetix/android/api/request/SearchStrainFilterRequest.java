/*
 * Holds eight string lists, one per filter kind, each serialized under the capitalized key in its
 * annotation. The constructor stores the lists it is given by reference, and the getters return
 * those same lists, so later changes the caller makes show up in the request.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * The filters of a strain search; a null list filters nothing.
 */
public class SearchStrainFilterRequest implements Serializable {
    @JsonProperty("Category")
    private List<String> category;
    @JsonProperty("Conditions")
    private List<String> conditions;
    @JsonProperty("Exclude")
    private List<String> exclude;
    @JsonProperty("Flavors")
    private List<String> flavors;
    @JsonProperty("Symptoms")
    private List<String> symptoms;
    @JsonProperty("Tags")
    private List<String> tags;
    @JsonProperty("Personal")
    private List<String> personal;
    @JsonProperty("NegativeEffects")
    private List<String> negativeEffects;

    /**
     * Jackson creates instances through this no-argument constructor; every list stays null until
     * set.
     */
    public SearchStrainFilterRequest() {
    }

    /**
     * All eight parameters have the same type. Swapping two arguments still compiles but sends
     * those filters under the wrong JSON keys, so the order must match the field order: category,
     * conditions, exclude, flavors, symptoms, tags, personal, negativeEffects.
     */
    public SearchStrainFilterRequest(List<String> category, List<String> conditions, List<String> exclude, List<String> flavors, List<String> symptoms, List<String> tags, List<String> personal, List<String> negativeEffects) {
        this.category = category;
        this.conditions = conditions;
        this.exclude = exclude;
        this.flavors = flavors;
        this.symptoms = symptoms;
        this.tags = tags;
        this.personal = personal;
        this.negativeEffects = negativeEffects;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getCategory() {
        return category;
    }

    public List<String> getConditions() {
        return conditions;
    }

    public List<String> getExclude() {
        return exclude;
    }

    public List<String> getFlavors() {
        return flavors;
    }

    public List<String> getSymptoms() {
        return symptoms;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getPersonal() {
        return personal;
    }

    public List<String> getNegativeEffects() {
        return negativeEffects;
    }

}
