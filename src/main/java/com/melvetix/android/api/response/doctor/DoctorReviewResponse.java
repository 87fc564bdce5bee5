/*
 * Holds one doctor review as a serializable bean: date, recommendation flag, office cleanliness
 * and ease-of-scheduling scores with their own star-image strings, overall rating, comments and
 * wait time, each read and written through plain getters and setters. It also implements
 * ReviewResponse, but every member that interface adds returns a fixed value: null for id,
 * username, avatar and star image, 0 for the vote counts and score, and false for every vote flag,
 * while the vote actions do nothing. Code that handles reviews generically therefore sees an
 * anonymous entry with no votes.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.common.ReviewResponse;

import java.io.Serializable;
import java.util.Date;

public class DoctorReviewResponse implements ReviewResponse, Serializable {

    private Date date;
    private Boolean wouldRecommend;
    private Float officeCleanliness;
    private Float easeOfScheduling;
    private Float overallRating;
    private String comments;
    /**
     * Stored as text rather than a number; nothing in this class parses it.
     */
    private String waitTime;
    private String officeCleanlinessStarImage;
    private String easeOfSchedulingStarImage;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Boolean getWouldRecommend() {
        return wouldRecommend;
    }

    public void setWouldRecommend(Boolean wouldRecommend) {
        this.wouldRecommend = wouldRecommend;
    }

    public Float getOfficeCleanliness() {
        return officeCleanliness;
    }

    public void setOfficeCleanliness(Float officeCleanliness) {
        this.officeCleanliness = officeCleanliness;
    }

    public Float getEaseOfScheduling() {
        return easeOfScheduling;
    }

    public void setEaseOfScheduling(Float easeOfScheduling) {
        this.easeOfScheduling = easeOfScheduling;
    }

    public Float getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(Float overallRating) {
        this.overallRating = overallRating;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }

    public String getOfficeCleanlinessStarImage() {
        return officeCleanlinessStarImage;
    }

    public void setOfficeCleanlinessStarImage(String officeCleanlinessStarImage) {
        this.officeCleanlinessStarImage = officeCleanlinessStarImage;
    }

    public String getEaseOfSchedulingStarImage() {
        return easeOfSchedulingStarImage;
    }

    public void setEaseOfSchedulingStarImage(String easeOfSchedulingStarImage) {
        this.easeOfSchedulingStarImage = easeOfSchedulingStarImage;
    }

    /**
     * A fixed null, not a stored value, so any caller keying reviews by id gets null for every
     * doctor review.
     */
    @Override
    public Long getId() {
        return null;
    }

    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    /**
     * Always null, even when the two per-category star-image fields are set; those are reached
     * only through their own getters.
     */
    @Override
    public String getStarImage() {
        return null;
    }

    @Override
    public Long getUpVotes() {
        return 0L;
    }

    @Override
    public Long getDownVotes() {
        return 0L;
    }

    @Override
    public Long getScore() {
        return 0L;
    }

    /**
     * False here, together with the zero counts and score above, marks these reviews as having no
     * vote data.
     */
    @Override
    public Boolean getSupportsVoteCounts() {
        return false;
    }

    @Override
    public boolean hasUpVoted() {
        return false;
    }

    @Override
    public boolean hasDownVoted() {
        return false;
    }

    @Override
    public boolean hasVoted() {
        return false;
    }

    /**
     * Both vote actions are empty, so calling them changes nothing and the vote flags stay false.
     */
    @Override
    public void downVote() {

    }

    @Override
    public void upVote() {

    }
}
