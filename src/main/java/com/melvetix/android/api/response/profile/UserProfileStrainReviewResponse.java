/*
 * Adapts a user's strain review to ReviewResponse: getId returns reviewId, getOverallRating
 * returns rating, getUsername returns the nested strain's name, and getAvatar always returns null.
 * Unlike the location review, it supports votes. Each vote query and action is forwarded to the
 * LogRatingResponse in logRating, which keeps the counts and the current vote, and
 * getSupportsVoteCounts returns true. It also carries the Moderatable pending flag.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.strain.LogRatingResponse;

import java.io.Serializable;
import java.util.Date;

public class UserProfileStrainReviewResponse implements ReviewResponse, Moderatable, Serializable {

    private Long reviewId;
    private Date date;
    private Float rating;
    private String comments;
    private String starImage;
    /**
     * Every vote getter and vote action dereferences this without a check, so it must be set
     * before any of them is called.
     */
    private LogRatingResponse logRating;
    /**
     * getUsername reads this, so it must be non-null for that call.
     */
    private UserProfileStrainInfoReviewResponse strain;
    private Boolean pending;

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    @Override
    public Long getId() {
        return reviewId;
    }

    @Override
    public String getUsername() {
        // The strain's name is reported in the username slot.
        return strain.getName();
    }

    @Override
    public Date getDate() {
        return date;
    }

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
        // Strain reviews have no avatar, so callers receive null and must handle it.
        return null;
    }

    public LogRatingResponse getLogRating() {
        return logRating;
    }

    public void setLogRating(LogRatingResponse logRating) {
        this.logRating = logRating;
    }

    public UserProfileStrainInfoReviewResponse getStrain() {
        return strain;
    }

    public void setStrain(UserProfileStrainInfoReviewResponse strain) {
        this.strain = strain;
    }

    @Override
    public Boolean getPending() {
        return pending;
    }

    @Override
    public void setPending(Boolean pending) {
        this.pending = pending;
    }

    @Override
    public Long getUpVotes() {
        // Returns the boxed count exactly as logRating stores it, which is null if that count was
        // never set.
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
        // Changes the shared LogRatingResponse, so later getUpVotes, getScore or hasUpVoted calls
        // on this object reflect it. For example, a first upVote on 3 up, 1 down and a score of 2
        // gives 4 up, 1 down and a score of 3.
        logRating.upVote();
    }

    @Override
    public void downVote() {
        logRating.downVote();
    }

    @Override
    public Boolean getSupportsVoteCounts() {
        // This is where this type differs from the location review, whose counts are all fixed at
        // zero.
        return true;
    }
}
