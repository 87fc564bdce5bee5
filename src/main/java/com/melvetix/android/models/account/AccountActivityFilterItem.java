package com.melvetix.android.models.account;

import java.io.Serializable;

/**
 * One choice of the account activity filter; type says which activity it shows.
 */
public class AccountActivityFilterItem implements Serializable {
    private String title;
    private int type;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
