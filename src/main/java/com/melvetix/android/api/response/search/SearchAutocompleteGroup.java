/*
 * Pairs one group label with its list of autocomplete results; SearchAutocompleteResponse holds a
 * list of these in groupList.
 */
package com.melvetix.android.api.response.search;

import java.util.List;

public class SearchAutocompleteGroup {

    /**
     * Kept as received; no check is made on its value.
     */
    private String group;
    private List<SearchAutocompleteGroupResults> results;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<SearchAutocompleteGroupResults> getResults() {
        return results;
    }

    public void setResults(List<SearchAutocompleteGroupResults> results) {
        this.results = results;
    }
}
