/*
 * Dispensary review with an overall rating and per-aspect ratings as floats, yes/no answers, text,
 * language and moderation status. It also holds dispute and response text, vote counts, timestamps
 * and optional reviewer display data.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import android.support.annotation.Nullable;

import org.joda.time.DateTime;

public class DispensaryReviewNao {
    public long id;
    public long userId;
    public long dispensaryId;
    public String reviewType;
    public float rating;
    public float qualityRating;
    public boolean wouldShopAgain;
    public float serviceRating;
    public float packagingQualityRating;
    public float atmosphereRating;
    public float easeOfRegistrationRating;
    public String text;
    public boolean isPrivate;
    public String language;
    public String moderationStatus;
    public DateTime created;
    public DateTime lastModified;

    public String disputeText;
    public String responseText;

    public boolean wouldRecommend;
    public boolean isFirstOrder;
    public boolean isLicensedProvider;
    public boolean isFirstVisit;

    public int upvoteCount;
    public int downvoteCount;

    /**
     * userAvatar, username and likedByCurrentUser may be null. likedByCurrentUser is boxed, so
     * null stays distinct from false.
     */
    @Nullable
    public String userAvatar;
    @Nullable
    public String username;
    @Nullable
    public Boolean likedByCurrentUser;
}
