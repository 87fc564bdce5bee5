/*
 * Carries the editable account settings. The date of birth is a string here, while
 * UserSettingsResponse holds it as a Date, so the caller formats the date before sending it.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * The account settings the user saves.
 */
public class UserSettingsRequest implements Serializable {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Gender")
    private String gender;
    /**
     * Sent exactly as the caller formatted it; nothing here checks the format.
     */
    @JsonProperty("DateOfBirth")
    private String dateOfBirth;
    /**
     * A primitive, so it is false unless the constructor sets it.
     */
    @JsonProperty("EmailNotifications")
    private boolean emailNotifications;

    /**
     * Jackson creates instances through this no-argument constructor.
     */
    public UserSettingsRequest() {
    }

    public UserSettingsRequest(String name, String gender, String dateOfBirth, boolean emailNotifications) {
        this.name = name;
        this.gender = gender;
        this.dateOfBirth = dateOfBirth;
        this.emailNotifications = emailNotifications;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public boolean getEmailNotifications() {
        return emailNotifications;
    }

}
