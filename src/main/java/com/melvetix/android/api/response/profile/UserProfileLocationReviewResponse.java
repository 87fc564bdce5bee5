/*
 * Adapts a user's review of a location to the ReviewResponse view. getId returns reviewId and
 * getOverallRating returns rating, while getUsername and getAvatar read the store's name and logo.
 * It carries the Moderatable pending flag and is Serializable. Voting is not supported here: every
 * count and the score are 0, the vote checks are false, getSupportsVoteCounts returns FALSE, and
 * upVote and downVote change nothing.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.ReviewResponse;

import java.io.Serializable;
import java.util.Date;

public class UserProfileLocationReviewResponse implements ReviewResponse, Moderatable, Serializable {

    private Long reviewId;
    private Date date;
    private Float rating;
    private String comments;
    private String starImage;
    /**
     * getUsername and getAvatar dereference this reference, so both throw NullPointerException
     * while it is null.
     */
    private UserProfileLocationInfoReviewResponse store;
    private Boolean pending;

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    /**
     * Returns the same value as getReviewId, so the interface id and reviewId are one field.
     */
    @Override
    public Long getId() {
        return reviewId;
    }

    @Override
    public String getUsername() {
        // The store's name is what the interface reports as the username.
        return store.getName();
    }

    @Override
    public Date getDate() {
        return date;
    }

    /**
     * getOverallRating and getRating both return the one rating field.
     */
    @Override
    public Float getOverallRating() {
        return rating;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    @Override
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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
        // The store's logo is what the interface reports as the avatar.
        return store.getLogo();
    }

    public UserProfileLocationInfoReviewResponse getStore() {
        return store;
    }

    public void setStore(UserProfileLocationInfoReviewResponse store) {
        this.store = store;
    }

    @Override
    public Boolean getPending() {
        return pending;
    }

    @Override
    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    /**
     * Fixed at 0, like getDownVotes and getScore, because this type keeps no vote data.
     */
    @Override
    public Long getUpVotes() {
        return 0L;
    }

    @Override
    public Long getDownVotes() {
        return 0L;
    }

    @Override
    public Long getScore() { return 0L; }

    @Override
    public Boolean getSupportsVoteCounts() { return Boolean.FALSE; }

    @Override
    public boolean hasVoted() { return false; }

    @Override
    public boolean hasUpVoted() { return false; }

    @Override
    public boolean hasDownVoted() { return false; }

    /**
     * Does nothing, so hasVoted and hasUpVoted stay false after a call.
     */
    @Override
    public void upVote() {

    }

    @Override
    public void downVote() {

    }
}
