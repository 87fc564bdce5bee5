/*
 * Holds one review of a location as delivered by the API: reviewer, dates, per-aspect scores,
 * yes/no answers, comments, an optional store reply and vote data. The ReviewResponse methods read
 * these fields. Every vote query or vote action is forwarded to the attached LogRatingResponse, so
 * that object owns the vote counts and the current user's vote state. The class is Serializable,
 * so Java serialization of an instance needs each non-null field, logRating included, to be
 * serializable as well.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.strain.LogRatingResponse;

import java.io.Serializable;
import java.util.Date;

public class LocationReviewResponse implements ReviewResponse, Serializable {
    private Long id;
    private String username;
    private Date date;
    /**
     * Aspect scores are boxed Floats, so a score that was never set reads back as null rather than
     * zero, and callers must check before unboxing.
     */
    private Float meds, service, atmosphere, overallRating, easeOfRegistration, packagingQuality;
    /**
     * Three-state answers: true, false, or null when not given.
     */
    private Boolean shopAgain, wouldRecommend, firstVisit;
    /**
     * storeResponse and storeResponseDate together describe the store's reply, and both stay null
     * until set.
     */
    private String comments, storeResponse, avatar, starImage, locationName;
    /**
     * Backs every vote method below. Set it before calling any of them, since each one
     * dereferences it directly and a null here throws NullPointerException.
     */
    private LogRatingResponse logRating;
    private Date storeResponseDate;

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

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Float getMeds() {
        return meds;
    }

    public void setMeds(Float meds) {
        this.meds = meds;
    }

    public Float getService() {
        return service;
    }

    public void setService(Float service) {
        this.service = service;
    }

    public Float getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(Float atmosphere) {
        this.atmosphere = atmosphere;
    }

    @Override
    public Float getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(Float overallRating) {
        this.overallRating = overallRating;
    }

    public Boolean getShopAgain() {
        return shopAgain;
    }

    public void setShopAgain(Boolean shopAgain) {
        this.shopAgain = shopAgain;
    }

    public Boolean getWouldRecommend() {
        return wouldRecommend;
    }

    public void setWouldRecommend(Boolean wouldRecommend) {
        this.wouldRecommend = wouldRecommend;
    }

    public Boolean getFirstVisit() {
        return firstVisit;
    }

    public void setFirstVisit(Boolean firstVisit) {
        this.firstVisit = firstVisit;
    }

    @Override
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStoreResponse() {
        return storeResponse;
    }

    public void setStoreResponse(String storeResponse) {
        this.storeResponse = storeResponse;
    }

    public Date getStoreResponseDate() {
        return storeResponseDate;
    }

    public void setStoreResponseDate(Date storeResponseDate) {
        this.storeResponseDate = storeResponseDate;
    }

    public Float getEaseOfRegistration() {
        return easeOfRegistration;
    }

    public void setEaseOfRegistration(Float easeOfRegistration) {
        this.easeOfRegistration = easeOfRegistration;
    }

    public Float getPackagingQuality() {
        return packagingQuality;
    }

    public void setPackagingQuality(Float packagingQuality) {
        this.packagingQuality = packagingQuality;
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

    public LogRatingResponse getLogRating() {
        return logRating;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters, which return void.
     */
    public LocationReviewResponse setLogRating(LogRatingResponse logRating) {
        this.logRating = logRating;
        return this;
    }

    /**
     * The count comes from logRating, not from a field of this class, so it reflects whatever
     * upVote or downVote have changed there.
     */
    @Override
    public Long getUpVotes() {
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

    /**
     * Forwarded unchanged, so how a repeat vote or a switch from down to up is handled is decided
     * by LogRatingResponse.
     */
    @Override
    public void upVote() {
        logRating.upVote();
    }

    @Override
    public void downVote() {
        logRating.downVote();
    }

    /**
     * Fixed true for every location review, whatever logRating holds.
     */
    @Override
    public Boolean getSupportsVoteCounts() {
        return true;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
