/*
 * Carries the data for creating a user account: username, password and email, a password question
 * and answer, notification and deals preferences, an optional position and optional token fields.
 * A short constructor covers a basic sign-up, and a long one fills all thirteen fields; getters
 * and setters then expose each field. Nothing here checks input, so null or empty values pass
 * through to whatever reads the object.
 */
package com.melvetix.android.api.request;

public class UserRegistrationRequest {

    private String username;

    private String password;

    private String email;

    private String passwordquestion;

    private String passwordanswer;

    /**
     * notifications and deals are Boolean wrappers, so besides true and false each may be null
     * when not given.
     */
    private Boolean notifications;

    private Boolean deals;

    private Double latitude;

    private Double longitude;

    /**
     * fbaccesstoken, twittertoken, twittersecret and twitterId stay null unless the long
     * constructor or their setters fill them.
     */
    private String fbaccesstoken;

    private String twittertoken;

    private String twittersecret;

    private Long twitterId;

    /**
     * Sets only the six account fields; deals, latitude, longitude and all token fields remain
     * null.
     */
    public UserRegistrationRequest(String username, String password, String email, String passwordquestion, String passwordanswer, Boolean notifications) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.passwordquestion = passwordquestion;
        this.passwordanswer = passwordanswer;
        this.notifications = notifications;
    }

    /**
     * Copies all thirteen arguments as given, with no check that any of them is present, so a
     * caller may leave password or the question-and-answer pair null and those fields stay null.
     */
    public UserRegistrationRequest(String username, String password, String email, String passwordquestion, String passwordanswer, Boolean notifications, Boolean deals, Double latitude, Double longitude, String fbaccesstoken, String twittertoken, String twittersecret, Long twitterId) {
        this.username = username;
        this.password = password;
        this.email = email;
        this.passwordquestion = passwordquestion;
        this.passwordanswer = passwordanswer;
        this.notifications = notifications;
        this.deals = deals;
        this.latitude = latitude;
        this.longitude = longitude;
        this.fbaccesstoken = fbaccesstoken;
        this.twittertoken = twittertoken;
        this.twittersecret = twittersecret;
        this.twitterId = twitterId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPasswordquestion() {
        return passwordquestion;
    }

    public void setPasswordquestion(String passwordquestion) {
        this.passwordquestion = passwordquestion;
    }

    public String getPasswordanswer() {
        return passwordanswer;
    }

    public void setPasswordanswer(String passwordanswer) {
        this.passwordanswer = passwordanswer;
    }

    public Boolean getNotifications() {
        return notifications;
    }

    public void setNotifications(Boolean notifications) {
        this.notifications = notifications;
    }

    public String getFbaccesstoken() {
        return fbaccesstoken;
    }

    public void setFbaccesstoken(String fbaccesstoken) {
        this.fbaccesstoken = fbaccesstoken;
    }

    public String getTwittertoken() {
        return twittertoken;
    }

    public void setTwittertoken(String twittertoken) {
        this.twittertoken = twittertoken;
    }

    public String getTwittersecret() {
        return twittersecret;
    }

    public void setTwittersecret(String twittersecret) {
        this.twittersecret = twittersecret;
    }

    public Long getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(Long twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * deals, latitude and longitude have no parameter in the six-argument constructor, so on an
     * object built that way these setters are the only way to fill them.
     */
    public Boolean getDeals() {
        return deals;
    }

    public void setDeals(Boolean deals) {
        this.deals = deals;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
