/*
 * Immutable dispensary review: author details, an overall rating and per-aspect ratings, vote
 * counts, whether it has been up-voted, down-voted or flagged, recommendation answers, moderation
 * and dispute data, and response text. No property is @Nullable, so each must be set before
 * build() succeeds; builder() presets only the three has-flags.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

import org.joda.time.DateTime;

@AutoValue
public abstract class DispensaryReview {

  /**
   * Presets only hasUpVoted, hasDownVoted and hasFlagged to false. The vote counts and every other
   * property get no default, so omitting one, such as setUpvoteCount, makes build() throw
   * IllegalStateException.
   */
  public static Builder builder() {
    return new AutoValue_DispensaryReview.Builder()
        .setHasUpVoted(false)
        .setHasDownVoted(false)
        .setHasFlagged(false);
  }

  public abstract long getId();

  public abstract long getDispensaryId();

  public abstract float getRating();

  public abstract String getText();

  public abstract long getUserId();

  public abstract String getUserName();

  public abstract DateTime getCreated();

  public abstract DateTime getLastModified();

  public abstract String getUserAvatarUrl();

  public abstract int getUpvoteCount();

  public abstract int getDownvoteCount();

  /**
   * Uses a get prefix on a boolean where some others use is. AutoValue strips the prefix and links
   * setHasUpVoted to the property name hasUpVoted, so the getter and setter must be renamed
   * together.
   */
  public abstract boolean getHasUpVoted();

  public abstract boolean getHasDownVoted();

  public abstract boolean getHasFlagged();

  public abstract boolean isLicensedProvider();

  public abstract boolean isFirstOrder();

  public abstract boolean isFirstVisit();

  public abstract String getModerationStatus();

  public abstract float getAtmosphereRating();

  public abstract float getServiceRating();

  public abstract float getQualityRating();

  public abstract float getPackagingQualityRating();

  public abstract float getEaseOfRegistrationRating();

  public abstract boolean isWouldRecommend();

  public abstract boolean isWouldShopAgain();

  public abstract String getResponseText();

  public abstract String getLanguage();

  /**
   * Once the is prefix is dropped the property name is private, which is why the builder method is
   * setPrivate.
   */
  public abstract boolean isPrivate();

  public abstract String getDisputeText();

  public abstract String getReviewType();

  /**
   * Returns a builder seeded with this review's values, so one property, such as a vote count, can
   * change without re-supplying the rest.
   */
  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setId(long id);

    public abstract Builder setDispensaryId(long dispensaryId);

    public abstract Builder setRating(float rating);

    public abstract Builder setText(String text);

    public abstract Builder setUserId(long userId);

    public abstract Builder setUserName(String userName);

    public abstract Builder setUserAvatarUrl(String userAvatarUrl);

    public abstract Builder setUpvoteCount(int upvoteCount);

    public abstract Builder setDownvoteCount(int downvoteCount);

    public abstract Builder setHasUpVoted(boolean hasUpVoted);

    public abstract Builder setHasDownVoted(boolean hasDownVoted);

    public abstract Builder setHasFlagged(boolean hasFlagged);

    public abstract Builder setLicensedProvider(boolean licensedProvider);

    public abstract Builder setFirstOrder(boolean firstOrder);

    public abstract Builder setFirstVisit(boolean firstVisit);

    public abstract Builder setModerationStatus(String moderationStatus);

    public abstract Builder setCreated(DateTime created);

    public abstract Builder setLastModified(DateTime lastModified);

    public abstract Builder setAtmosphereRating(float atmosphereRating);

    public abstract Builder setServiceRating(float serviceRating);

    public abstract Builder setQualityRating(float qualityRating);

    public abstract Builder setPackagingQualityRating(float packagingQualityRating);

    public abstract Builder setEaseOfRegistrationRating(float easeOfRegistrationRating);

    public abstract Builder setWouldRecommend(boolean wouldRecommend);

    public abstract Builder setWouldShopAgain(boolean wouldShopAgain);

    public abstract Builder setResponseText(String responseText);

    public abstract Builder setLanguage(String language);

    public abstract Builder setPrivate(boolean isPrivate);

    public abstract Builder setDisputeText(String disputeText);

    public abstract Builder setReviewType(String reviewType);

    /**
     * Checks that every property was set; the float and int properties get no implicit zero here.
     */
    public abstract DispensaryReview build();

  }

}
