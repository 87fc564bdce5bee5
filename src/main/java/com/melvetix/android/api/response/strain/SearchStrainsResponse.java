/*
 * Holds strain search results, their facets and the PagingContext from one response. The
 * JsonProperty names bind these fields to the capitalised JSON keys Strains, Facets and
 * PagingContext, so Jackson maps those keys here instead of the lower-case field names.
 */
package com.melvetix.android.api.response.strain;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class SearchStrainsResponse implements Serializable {

    /**
     * Annotating the private field is enough for Jackson to use this name for the field, its
     * getter and its setter. A payload that uses a lower-case strains key does not fill it.
     */
    @JsonProperty("Strains") private List<StrainSearchResponse> strains;
    @JsonProperty("Facets") private List<StrainFacetsItemResponse> facets;
    @JsonProperty("PagingContext") private PagingContext pagingContext;

    public List<StrainSearchResponse> getStrains() {
        return strains;
    }

    public void setStrains(List<StrainSearchResponse> strains) {
        this.strains = strains;
    }

    public List<StrainFacetsItemResponse> getFacets() {
        return facets;
    }

    public void setFacets(List<StrainFacetsItemResponse> facets) {
        this.facets = facets;
    }

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

}
