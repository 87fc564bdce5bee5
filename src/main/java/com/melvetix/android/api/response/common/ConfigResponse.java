package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * The app config the server hands out.
 */
public class ConfigResponse implements Serializable {
    private String stylesheet;

    public String getStylesheet() {
        return stylesheet;
    }

    public void setStylesheet(String stylesheet) {
        this.stylesheet = stylesheet;
    }

}
