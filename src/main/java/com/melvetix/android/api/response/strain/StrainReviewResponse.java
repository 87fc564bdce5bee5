/*
 * Carries one strain review and presents it as a ReviewResponse. The interface getters map onto
 * differently named fields through the class's own getters: getDate returns dateAdded,
 * getOverallRating returns rating and getComments returns text. Votes are kept in the nested
 * LogRatingResponse. Every vote query and action is forwarded to it, and getSupportsVoteCounts
 * returns true.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.response.common.ReviewResponse;

import java.io.Serializable;
import java.util.Date;

public class StrainReviewResponse implements ReviewResponse, Serializable {

    /**
     * SORT_HELPFUL holds the string rating, so its name and its value differ. Pass the constant
     * rather than a literal built from its name.
     */
    public static final String SORT_DATE = "date";
    public static final String SORT_HELPFUL = "rating";

    private Long id;
    private String username;
    private String avatar;
    private String text;
    private Date dateAdded;
    private Float rating;
    private String locationSlug;
    private String locationName;
    private String starImage;
    /**
     * Must be non-null before any vote method is called, since each one dereferences it without a
     * check.
     */
    private LogRatingResponse logRating;

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Date getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getLocationSlug() {
        return locationSlug;
    }

    public void setLocationSlug(String locationSlug) {
        this.locationSlug = locationSlug;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public Date getDate() {
        // Goes through getDateAdded, so overriding that getter also changes what getDate returns.
        return getDateAdded();
    }

    @Override
    public Float getOverallRating() {
        return getRating();
    }

    @Override
    public String getComments() {
        return getText();
    }

    @Override
    public String getStarImage() {
        return starImage;
    }

    public void setStarImage(String starImage) {
        this.starImage = starImage;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public LogRatingResponse getLogRating() {
        return logRating;
    }

    public void setLogRating(LogRatingResponse logRating) {
        this.logRating = logRating;
    }

    @Override
    public Long getUpVotes() {
        // Returns the boxed Long from logRating, which is null if that count was never set.
        return logRating.getUpVotes();
    }

    @Override
    public Long getDownVotes() {
        return logRating.getDownVotes();
    }

    @Override
    public Long getScore() {
        return logRating.getScore();
    }

    @Override
    public boolean hasVoted() {
        return logRating.hasVoted();
    }

    @Override
    public boolean hasUpVoted() {
        return logRating.hasUpVoted();
    }

    @Override
    public boolean hasDownVoted() {
        return logRating.hasDownVoted();
    }

    @Override
    public void upVote() {
        // Changes the shared LogRatingResponse, so getLogRating callers see the new counts too.
        // For example, from DOWN with 1 up, 4 down and a score of -3, it gives 2 up, 3 down and a
        // score of -1.
        logRating.upVote();
    }

    @Override
    public void downVote() {
        // A second downVote in a row leaves the counts as they were and keeps the vote at DOWN.
        logRating.downVote();
    }

    @Override
    public Boolean getSupportsVoteCounts() {
        return true;
    }
}
