/*
 * Serializable bean for a doctor search result: a list of DoctorResponse entries and a
 * PagingContext, both exposed through plain getters and setters.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class DoctorSearchResponse implements Serializable {
    private List<DoctorResponse> results;
    private PagingContext pagingContext;

    public DoctorSearchResponse() {

    }

    /**
     * Keeps the given list reference as it is and leaves pagingContext null until setPagingContext
     * runs; the no-argument constructor leaves both fields null.
     */
    public DoctorSearchResponse(List<DoctorResponse> results) {
        this.results = results;
    }

    public List<DoctorResponse> getResults() {
        return results;
    }

    public void setResults(List<DoctorResponse> results) {
        this.results = results;
    }

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

}
