/*
 * Holds the account settings read back, filled through setters. Besides the four fields that
 * UserSettingsRequest sends (name, gender, date of birth and notifications), it also carries the
 * user id, username and email, which the request never sends.
 */
package com.melvetix.android.api.response.account;

import java.io.Serializable;
import java.util.Date;

/**
 * The signed-in user's account settings.
 */
public class UserSettingsResponse implements Serializable {
    private String userId;
    private String username;
    private String name;
    private String email;
    private String gender;
    /**
     * A Date here, while UserSettingsRequest sends the date of birth as a string, so the value
     * must be formatted before being sent back.
     */
    private Date dateOfBirth;
    /**
     * A primitive, so it is false if never set.
     */
    private boolean emailNotifications;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public boolean getEmailNotifications() {
        return emailNotifications;
    }

    public void setEmailNotifications(boolean emailNotifications) {
        this.emailNotifications = emailNotifications;
    }

}
