/*
 * Holds a list of search results together with the PagingContext for them. Both start as null and
 * are set only through setters.
 */
package com.melvetix.android.api.response.search;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    private PagingContext pagingContext;
    /**
     * getResults returns this list itself, not a copy.
     */
    private List<SearchResultResponse> results;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<SearchResultResponse> getResults() {
        return results;
    }

    public void setResults(List<SearchResultResponse> results) {
        this.results = results;
    }
}
