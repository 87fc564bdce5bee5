/*
 * Wraps a list of MinimalStrain entries; getEntries returns that list directly, and it is null
 * until setEntries runs.
 */
package com.melvetix.android.api.response.strain;

import java.util.List;

public class MinimalStrainDumpResponse {

    private List<MinimalStrain> entries;

    public List<MinimalStrain> getEntries() {
        return entries;
    }

    public void setEntries(List<MinimalStrain> entries) {
        this.entries = entries;
    }
}
