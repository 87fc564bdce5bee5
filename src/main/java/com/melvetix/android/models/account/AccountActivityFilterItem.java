package com.melvetix.android.models.account;

import java.io.Serializable;

/**
 * One choice of the account activity filter: its title is a string resource; type says which activity it shows.
 */
public class AccountActivityFilterItem implements Serializable {
    private int title;
    private int type;
    private boolean selected;

    public AccountActivityFilterItem(int title, int type, boolean selected) {
        this.title = title;
        this.type = type;
        this.selected = selected;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
