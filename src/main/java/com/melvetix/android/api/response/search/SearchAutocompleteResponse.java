/*
 * Wraps the autocomplete groups. When Jackson's root unwrapping is enabled, the value is read from
 * under a root key named response.
 */
package com.melvetix.android.api.response.search;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;
import java.util.List;

@JsonRootName("response")
public class SearchAutocompleteResponse implements Serializable {

    /**
     * Package-private, but Jackson binds it through the public getter and setter.
     */
    List<SearchAutocompleteGroup> groupList;

    public List<SearchAutocompleteGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<SearchAutocompleteGroup> groupList) {
        this.groupList = groupList;
    }

}
