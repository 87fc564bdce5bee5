package com.melvetix.android.models.account;

import java.io.Serializable;

/**
 * One choice of the account activity filter.
 */
public class AccountActivityFilterItem implements Serializable {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
