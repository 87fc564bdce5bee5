/*
 * Stores two primitive flags that place one page within a longer list; both read false until their
 * setters run.
 */
package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * Where a page stands in its list.
 */
public class PagingContext implements Serializable {
    /**
     * False marks this page as the last, so no further page follows it.
     */
    private boolean hasNextPage;
    private boolean isFirstPage;

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean getIsFirstPage() {
        return isFirstPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

}
