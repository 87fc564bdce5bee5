/*
 * Holds a strain review being written: rating, comments and privacy flag, chosen and custom tags,
 * symptoms, conditions and flavors, numeric form and method codes, and a store's URL name. Each is
 * serialized under the capitalized key in its annotation. The three-argument constructor sets only
 * rating, comments and privacy. Every other field starts null or zero and is filled through its
 * setter.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A strain review as the user writes it; id is the saved review's once the server has it.
 */
public class StrainReviewRequest implements Serializable {
    /**
     * Long rather than long, so a review with no assigned id can leave this null.
     */
    @JsonProperty("Id")
    private Long id;
    /**
     * A float, so ratings with fractions pass through unchanged.
     */
    @JsonProperty("Rating")
    private float rating;
    @JsonProperty("Comments")
    private String comments;
    /**
     * A primitive, so it is false unless set. The getter is getIsPrivate, not isPrivate.
     */
    @JsonProperty("IsPrivate")
    private boolean isPrivate;
    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList instances.
     * Setters store the list by reference, so the caller's later changes appear in the request.
     */
    @JsonProperty("Tags")
    private ArrayList<String> tags;
    /**
     * Each Custom list sits beside its chosen-value list and goes out under its own key.
     */
    @JsonProperty("CustomTags")
    private ArrayList<String> customTags;
    @JsonProperty("Symptoms")
    private ArrayList<String> symptoms;
    @JsonProperty("CustomSymptoms")
    private ArrayList<String> customSymptoms;
    @JsonProperty("Conditions")
    private ArrayList<String> conditions;
    @JsonProperty("CustomConditions")
    private ArrayList<String> customConditions;
    @JsonProperty("Flavors")
    private ArrayList<String> flavors;
    /**
     * The form and method codes are plain ints with no meaning defined here; both are 0 when never
     * set.
     */
    @JsonProperty("Form")
    private int form;
    @JsonProperty("Method")
    private int method;
    /**
     * Null unless setStoreUrlName is called.
     */
    @JsonProperty("StoreUrlName")
    private String storeUrlName;

    /**
     * Jackson creates instances through this no-argument constructor; all fields keep their
     * defaults.
     */
    public StrainReviewRequest() {
    }

    /**
     * Every list stays null and every code stays 0 until its setter is called.
     */
    public StrainReviewRequest(float rating, String comments, boolean isPrivate) {
        this.rating = rating;
        this.comments = comments;
        this.isPrivate = isPrivate;
    }

    public Long getId() {
        return id;
    }

    /**
     * The setters replace values with no checks, so null is accepted.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<String> getCustomTags() {
        return customTags;
    }

    public void setCustomTags(ArrayList<String> customTags) {
        this.customTags = customTags;
    }

    public ArrayList<String> getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(ArrayList<String> symptoms) {
        this.symptoms = symptoms;
    }

    public ArrayList<String> getCustomSymptoms() {
        return customSymptoms;
    }

    public void setCustomSymptoms(ArrayList<String> customSymptoms) {
        this.customSymptoms = customSymptoms;
    }

    public ArrayList<String> getConditions() {
        return conditions;
    }

    public void setConditions(ArrayList<String> conditions) {
        this.conditions = conditions;
    }

    public ArrayList<String> getCustomConditions() {
        return customConditions;
    }

    public void setCustomConditions(ArrayList<String> customConditions) {
        this.customConditions = customConditions;
    }

    public ArrayList<String> getFlavors() {
        return flavors;
    }

    public void setFlavors(ArrayList<String> flavors) {
        this.flavors = flavors;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getStoreUrlName() {
        return storeUrlName;
    }

    public void setStoreUrlName(String storeUrlName) {
        this.storeUrlName = storeUrlName;
    }

}
