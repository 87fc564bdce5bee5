package com.melvetix.android.api.response.strain;

import java.io.Serializable;

/**
 * A curated strain list, shown under its group.
 */
public class StrainListResponse implements Serializable {
    private String name;
    private String group;
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
