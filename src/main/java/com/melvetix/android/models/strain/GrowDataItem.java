package com.melvetix.android.models.strain;

import java.io.Serializable;

/**
 * One labelled line of a strain's grow data.
 */
public class GrowDataItem implements Serializable {
    private String label;
    private String text;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
