package com.melvetix.android.models.strain;

import java.io.Serializable;

/**
 * One labelled line of a strain's grow data: the label is a string resource.
 */
public class GrowDataItem implements Serializable {
    private int label;
    private String text;

    public GrowDataItem(int label, String text) {
        this.label = label;
        this.text = text;
    }

    public int getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

}
