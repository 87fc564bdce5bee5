/*
 * Adds to the fields inherited from StrainReviewResponse the review's effect and flavor names,
 * form and method codes, notes, permalink, photo and the strain it is about. All are plain fields
 * with pass-through accessors, so each reads null until set.
 */
package com.melvetix.android.api.response.strain;

import java.io.Serializable;
import java.util.List;

/**
 * A strain review with all it tells.
 */
public class StrainReviewDetailResponse extends StrainReviewResponse implements Serializable {
    /**
     * Effects and flavors are bare strings here, without the scores that StrainAttributesResponse
     * carries.
     */
    private List<String> effects;
    private List<String> flavors;
    /**
     * form, method and strainId are boxed Integers, so an absent value stays null. Assigning one
     * to an int unboxes it, which throws NullPointerException when the value is null.
     */
    private Integer form;
    private Integer method;
    private String notes;
    private String permalink;
    private String photo;
    private Integer strainId;
    private String strainName;

    public List<String> getEffects() {
        return effects;
    }

    public void setEffects(List<String> effects) {
        this.effects = effects;
    }

    public List<String> getFlavors() {
        return flavors;
    }

    public void setFlavors(List<String> flavors) {
        this.flavors = flavors;
    }

    public Integer getForm() {
        return form;
    }

    public void setForm(Integer form) {
        this.form = form;
    }

    public Integer getMethod() {
        return method;
    }

    public void setMethod(Integer method) {
        this.method = method;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getStrainId() {
        return strainId;
    }

    public void setStrainId(Integer strainId) {
        this.strainId = strainId;
    }

    public String getStrainName() {
        return strainName;
    }

    public void setStrainName(String strainName) {
        this.strainName = strainName;
    }

}
