/*
 * Represents one review as an immutable value of thirty properties: identifiers, author details,
 * two timestamps, text fields, six float ratings, two vote counts and a set of boolean flags.
 * Values are made only through the nested Builder. Each setter records one property, the String
 * and DateTime setters reject null at once, and build() refuses to construct until every property
 * has been set. equals() and hashCode() cover all thirty properties in the same order, so reviews
 * with identical contents compare equal and hash alike. toBuilder() copies an instance into a
 * fresh Builder for making a changed copy.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import android.support.annotation.NonNull;

import org.joda.time.DateTime;

final class AutoValue_DispensaryReview extends DispensaryReview {

  /**
   * The three identifiers are primitive longs, so a built review always has them. Until then the
   * Builder tracks them as boxed Long, so build() can tell an unset value from zero.
   */
  private final long id;
  private final long userId;
  private final String userName;
  private final String userAvatarUrl;
  private final long dispensaryId;
  /**
   * These are Joda-Time values. equals() relies on DateTime.equals, which compares both the
   * instant and the chronology. As a result, the same moment expressed in two different time zones
   * makes two otherwise identical reviews unequal.
   */
  private final DateTime created;
  private final DateTime lastModified;
  private final String text;
  private final String disputeText;
  private final String responseText;
  private final String reviewType;
  /**
   * The six ratings are floats with no range check anywhere shown. equals() and hashCode() compare
   * them by bit pattern rather than with ==.
   */
  private final float rating;
  private final float atmosphereRating;
  private final float serviceRating;
  private final float qualityRating;
  private final float packagingQualityRating;
  private final float easeOfRegistrationRating;
  /**
   * Vote counts are plain ints, and the Builder accepts any value, negative ones included.
   */
  private final int upvoteCount;
  private final int downvoteCount;
  private final boolean firstOrder;
  private final boolean firstVisit;
  private final boolean licensedProvider;
  /**
   * Named isPrivate in code, but toString() and build()'s missing-property message both label it
   * "private", and the builder setter is setPrivate. Search for both spellings when renaming.
   */
  private final boolean isPrivate;
  private final String language;
  private final String moderationStatus;
  private final boolean wouldRecommend;
  private final boolean wouldShopAgain;
  /**
   * hasUpVoted, hasDownVoted and hasFlagged are independent flags; nothing shown stops hasUpVoted
   * and hasDownVoted from both being true.
   */
  private final boolean hasUpVoted;
  private final boolean hasDownVoted;
  private final boolean hasFlagged;

  /**
   * Assigns every argument without validation. It is private and only build() calls it, after
   * confirming that all thirty properties are set. Because the reference setters have already
   * rejected null, every reference field here is non-null.
   */
  private AutoValue_DispensaryReview(
      long id,
      long userId,
      String userName,
      String userAvatarUrl,
      long dispensaryId,
      DateTime created,
      DateTime lastModified,
      String text,
      String disputeText,
      String responseText,
      String reviewType,
      float rating,
      float atmosphereRating,
      float serviceRating,
      float qualityRating,
      float packagingQualityRating,
      float easeOfRegistrationRating,
      int upvoteCount,
      int downvoteCount,
      boolean firstOrder,
      boolean firstVisit,
      boolean licensedProvider,
      boolean isPrivate,
      String language,
      String moderationStatus,
      boolean wouldRecommend,
      boolean wouldShopAgain,
      boolean hasUpVoted,
      boolean hasDownVoted,
      boolean hasFlagged) {
    this.id = id;
    this.userId = userId;
    this.userName = userName;
    this.userAvatarUrl = userAvatarUrl;
    this.dispensaryId = dispensaryId;
    this.created = created;
    this.lastModified = lastModified;
    this.text = text;
    this.disputeText = disputeText;
    this.responseText = responseText;
    this.reviewType = reviewType;
    this.rating = rating;
    this.atmosphereRating = atmosphereRating;
    this.serviceRating = serviceRating;
    this.qualityRating = qualityRating;
    this.packagingQualityRating = packagingQualityRating;
    this.easeOfRegistrationRating = easeOfRegistrationRating;
    this.upvoteCount = upvoteCount;
    this.downvoteCount = downvoteCount;
    this.firstOrder = firstOrder;
    this.firstVisit = firstVisit;
    this.licensedProvider = licensedProvider;
    this.isPrivate = isPrivate;
    this.language = language;
    this.moderationStatus = moderationStatus;
    this.wouldRecommend = wouldRecommend;
    this.wouldShopAgain = wouldShopAgain;
    this.hasUpVoted = hasUpVoted;
    this.hasDownVoted = hasDownVoted;
    this.hasFlagged = hasFlagged;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getUserId() {
    return userId;
  }

  @NonNull
  @Override
  public String getUserName() {
    return userName;
  }

  @NonNull
  @Override
  public String getUserAvatarUrl() {
    return userAvatarUrl;
  }

  @Override
  public long getDispensaryId() {
    return dispensaryId;
  }

  @NonNull
  @Override
  public DateTime getCreated() {
    return created;
  }

  @NonNull
  @Override
  public DateTime getLastModified() {
    return lastModified;
  }

  @NonNull
  @Override
  public String getText() {
    return text;
  }

  @NonNull
  @Override
  public String getDisputeText() {
    return disputeText;
  }

  @NonNull
  @Override
  public String getResponseText() {
    return responseText;
  }

  @NonNull
  @Override
  public String getReviewType() {
    return reviewType;
  }

  @Override
  public float getRating() {
    return rating;
  }

  @Override
  public float getAtmosphereRating() {
    return atmosphereRating;
  }

  @Override
  public float getServiceRating() {
    return serviceRating;
  }

  @Override
  public float getQualityRating() {
    return qualityRating;
  }

  @Override
  public float getPackagingQualityRating() {
    return packagingQualityRating;
  }

  @Override
  public float getEaseOfRegistrationRating() {
    return easeOfRegistrationRating;
  }

  @Override
  public int getUpvoteCount() {
    return upvoteCount;
  }

  @Override
  public int getDownvoteCount() {
    return downvoteCount;
  }

  @Override
  public boolean isFirstOrder() {
    return firstOrder;
  }

  @Override
  public boolean isFirstVisit() {
    return firstVisit;
  }

  @Override
  public boolean isLicensedProvider() {
    return licensedProvider;
  }

  @Override
  public boolean isPrivate() {
    return isPrivate;
  }

  @NonNull
  @Override
  public String getLanguage() {
    return language;
  }

  @NonNull
  @Override
  public String getModerationStatus() {
    return moderationStatus;
  }

  @Override
  public boolean isWouldRecommend() {
    return wouldRecommend;
  }

  @Override
  public boolean isWouldShopAgain() {
    return wouldShopAgain;
  }

  @Override
  public boolean getHasUpVoted() {
    return hasUpVoted;
  }

  @Override
  public boolean getHasDownVoted() {
    return hasDownVoted;
  }

  @Override
  public boolean getHasFlagged() {
    return hasFlagged;
  }

  @Override
  public String toString() {
    // Lists all thirty properties in declaration order. Reference fields print through their own
    // toString(), and the isPrivate field appears as "private".
    return "DispensaryReview{"
        + "id=" + id + ", "
        + "userId=" + userId + ", "
        + "userName=" + userName + ", "
        + "userAvatarUrl=" + userAvatarUrl + ", "
        + "dispensaryId=" + dispensaryId + ", "
        + "created=" + created + ", "
        + "lastModified=" + lastModified + ", "
        + "text=" + text + ", "
        + "disputeText=" + disputeText + ", "
        + "responseText=" + responseText + ", "
        + "reviewType=" + reviewType + ", "
        + "rating=" + rating + ", "
        + "atmosphereRating=" + atmosphereRating + ", "
        + "serviceRating=" + serviceRating + ", "
        + "qualityRating=" + qualityRating + ", "
        + "packagingQualityRating=" + packagingQualityRating + ", "
        + "easeOfRegistrationRating=" + easeOfRegistrationRating + ", "
        + "upvoteCount=" + upvoteCount + ", "
        + "downvoteCount=" + downvoteCount + ", "
        + "firstOrder=" + firstOrder + ", "
        + "firstVisit=" + firstVisit + ", "
        + "licensedProvider=" + licensedProvider + ", "
        + "private=" + isPrivate + ", "
        + "language=" + language + ", "
        + "moderationStatus=" + moderationStatus + ", "
        + "wouldRecommend=" + wouldRecommend + ", "
        + "wouldShopAgain=" + wouldShopAgain + ", "
        + "hasUpVoted=" + hasUpVoted + ", "
        + "hasDownVoted=" + hasDownVoted + ", "
        + "hasFlagged=" + hasFlagged
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DispensaryReview) {
      DispensaryReview that = (DispensaryReview) o;
      // Compares against any DispensaryReview through its getters, in declaration order, stopping
      // at the first mismatch. Reference fields of this instance are dereferenced without null
      // checks because the Builder guarantees they are non-null. If the other object returns null
      // from a getter, String.equals or DateTime.equals simply yields false.
      return (this.id == that.getId())
           && (this.userId == that.getUserId())
           && (this.userName.equals(that.getUserName()))
           && (this.userAvatarUrl.equals(that.getUserAvatarUrl()))
           && (this.dispensaryId == that.getDispensaryId())
           && (this.created.equals(that.getCreated()))
           && (this.lastModified.equals(that.getLastModified()))
           && (this.text.equals(that.getText()))
           && (this.disputeText.equals(that.getDisputeText()))
           && (this.responseText.equals(that.getResponseText()))
           && (this.reviewType.equals(that.getReviewType()))
           && (Float.floatToIntBits(this.rating) == Float.floatToIntBits(that.getRating()))
           && (Float.floatToIntBits(this.atmosphereRating) == Float.floatToIntBits(that.getAtmosphereRating()))
           && (Float.floatToIntBits(this.serviceRating) == Float.floatToIntBits(that.getServiceRating()))
           && (Float.floatToIntBits(this.qualityRating) == Float.floatToIntBits(that.getQualityRating()))
           && (Float.floatToIntBits(this.packagingQualityRating) == Float.floatToIntBits(that.getPackagingQualityRating()))
           && (Float.floatToIntBits(this.easeOfRegistrationRating) == Float.floatToIntBits(that.getEaseOfRegistrationRating()))
           && (this.upvoteCount == that.getUpvoteCount())
           && (this.downvoteCount == that.getDownvoteCount())
           && (this.firstOrder == that.isFirstOrder())
           && (this.firstVisit == that.isFirstVisit())
           && (this.licensedProvider == that.isLicensedProvider())
           && (this.isPrivate == that.isPrivate())
           && (this.language.equals(that.getLanguage()))
           && (this.moderationStatus.equals(that.getModerationStatus()))
           && (this.wouldRecommend == that.isWouldRecommend())
           && (this.wouldShopAgain == that.isWouldShopAgain())
           && (this.hasUpVoted == that.getHasUpVoted())
           && (this.hasDownVoted == that.getHasDownVoted())
           && (this.hasFlagged == that.getHasFlagged());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order as equals(), multiplies by 1000003 and
    // XORs in that property's hash. Overflow wraps, as Java int arithmetic does. Reordering the
    // steps changes every hash value but keeps hashes consistent with equals().
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits the way Long.hashCode does: high half XOR low half, then
    // the cast keeps the low 32 bits. Example: id 0x100000002 gives 1 ^ 0x100000002 = 0x100000003,
    // which casts to 3.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    h ^= userName.hashCode();
    h *= 1000003;
    h ^= userAvatarUrl.hashCode();
    h *= 1000003;
    h ^= (int) ((dispensaryId >>> 32) ^ dispensaryId);
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= lastModified.hashCode();
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    h ^= disputeText.hashCode();
    h *= 1000003;
    h ^= responseText.hashCode();
    h *= 1000003;
    h ^= reviewType.hashCode();
    h *= 1000003;
    // Ratings enter the hash as their raw IEEE bit patterns, consistent with the bit comparison in
    // equals().
    h ^= Float.floatToIntBits(rating);
    h *= 1000003;
    h ^= Float.floatToIntBits(atmosphereRating);
    h *= 1000003;
    h ^= Float.floatToIntBits(serviceRating);
    h *= 1000003;
    h ^= Float.floatToIntBits(qualityRating);
    h *= 1000003;
    h ^= Float.floatToIntBits(packagingQualityRating);
    h *= 1000003;
    h ^= Float.floatToIntBits(easeOfRegistrationRating);
    h *= 1000003;
    // Counts are ints and go in unchanged.
    h ^= upvoteCount;
    h *= 1000003;
    h ^= downvoteCount;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses.
    h ^= firstOrder ? 1231 : 1237;
    h *= 1000003;
    h ^= firstVisit ? 1231 : 1237;
    h *= 1000003;
    h ^= licensedProvider ? 1231 : 1237;
    h *= 1000003;
    h ^= isPrivate ? 1231 : 1237;
    h *= 1000003;
    h ^= language.hashCode();
    h *= 1000003;
    h ^= moderationStatus.hashCode();
    h *= 1000003;
    h ^= wouldRecommend ? 1231 : 1237;
    h *= 1000003;
    h ^= wouldShopAgain ? 1231 : 1237;
    h *= 1000003;
    h ^= hasUpVoted ? 1231 : 1237;
    h *= 1000003;
    h ^= hasDownVoted ? 1231 : 1237;
    h *= 1000003;
    h ^= hasFlagged ? 1231 : 1237;
    return h;
  }

  @Override
  public DispensaryReview.Builder toBuilder() {
    // Returns a Builder preloaded with every property of this review, so callers can change a few
    // fields and build() a new instance. This object is left untouched.
    return new Builder(this);
  }

  /**
   * A mutable accumulator for one review. It has no synchronization, so one Builder should not be
   * shared between threads while it is being filled. Every field is boxed so that null can mean
   * "not set yet".
   */
  static final class Builder extends DispensaryReview.Builder {
    private Long id;
    private Long userId;
    private String userName;
    private String userAvatarUrl;
    private Long dispensaryId;
    private DateTime created;
    private DateTime lastModified;
    private String text;
    private String disputeText;
    private String responseText;
    private String reviewType;
    private Float rating;
    private Float atmosphereRating;
    private Float serviceRating;
    private Float qualityRating;
    private Float packagingQualityRating;
    private Float easeOfRegistrationRating;
    private Integer upvoteCount;
    private Integer downvoteCount;
    private Boolean firstOrder;
    private Boolean firstVisit;
    private Boolean licensedProvider;
    private Boolean isPrivate;
    private String language;
    private String moderationStatus;
    private Boolean wouldRecommend;
    private Boolean wouldShopAgain;
    private Boolean hasUpVoted;
    private Boolean hasDownVoted;
    private Boolean hasFlagged;
    /**
     * Starts with every field null, so build() fails until all thirty setters have been called.
     */
    Builder() {
    }
    /**
     * Boxes each primitive getter result, so every field starts non-null. For a source built by
     * this class, build() therefore succeeds immediately, and setters called afterwards overwrite
     * single values.
     */
    private Builder(DispensaryReview source) {
      this.id = source.getId();
      this.userId = source.getUserId();
      this.userName = source.getUserName();
      this.userAvatarUrl = source.getUserAvatarUrl();
      this.dispensaryId = source.getDispensaryId();
      this.created = source.getCreated();
      this.lastModified = source.getLastModified();
      this.text = source.getText();
      this.disputeText = source.getDisputeText();
      this.responseText = source.getResponseText();
      this.reviewType = source.getReviewType();
      this.rating = source.getRating();
      this.atmosphereRating = source.getAtmosphereRating();
      this.serviceRating = source.getServiceRating();
      this.qualityRating = source.getQualityRating();
      this.packagingQualityRating = source.getPackagingQualityRating();
      this.easeOfRegistrationRating = source.getEaseOfRegistrationRating();
      this.upvoteCount = source.getUpvoteCount();
      this.downvoteCount = source.getDownvoteCount();
      this.firstOrder = source.isFirstOrder();
      this.firstVisit = source.isFirstVisit();
      this.licensedProvider = source.isLicensedProvider();
      this.isPrivate = source.isPrivate();
      this.language = source.getLanguage();
      this.moderationStatus = source.getModerationStatus();
      this.wouldRecommend = source.isWouldRecommend();
      this.wouldShopAgain = source.isWouldShopAgain();
      this.hasUpVoted = source.getHasUpVoted();
      this.hasDownVoted = source.getHasDownVoted();
      this.hasFlagged = source.getHasFlagged();
    }
    /**
     * Primitive setters need no null check. Each call overwrites any earlier value, and the value
     * is boxed into the Long field so build() sees it as set.
     */
    @Override
    public DispensaryReview.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public DispensaryReview.Builder setUserId(long userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public DispensaryReview.Builder setUserName(String userName) {
      // String and DateTime setters throw NullPointerException at the call that passed null,
      // rather than leaving the field unset for build() to report later. The same pattern repeats
      // for every reference property below.
      if (userName == null) {
        throw new NullPointerException("Null userName");
      }
      this.userName = userName;
      return this;
    }
    @Override
    public DispensaryReview.Builder setUserAvatarUrl(String userAvatarUrl) {
      if (userAvatarUrl == null) {
        throw new NullPointerException("Null userAvatarUrl");
      }
      this.userAvatarUrl = userAvatarUrl;
      return this;
    }
    @Override
    public DispensaryReview.Builder setDispensaryId(long dispensaryId) {
      this.dispensaryId = dispensaryId;
      return this;
    }
    /**
     * created and lastModified are checked only for null; nothing here requires lastModified to be
     * at or after created.
     */
    @Override
    public DispensaryReview.Builder setCreated(DateTime created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }
    @Override
    public DispensaryReview.Builder setLastModified(DateTime lastModified) {
      if (lastModified == null) {
        throw new NullPointerException("Null lastModified");
      }
      this.lastModified = lastModified;
      return this;
    }
    @Override
    public DispensaryReview.Builder setText(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public DispensaryReview.Builder setDisputeText(String disputeText) {
      if (disputeText == null) {
        throw new NullPointerException("Null disputeText");
      }
      this.disputeText = disputeText;
      return this;
    }
    @Override
    public DispensaryReview.Builder setResponseText(String responseText) {
      if (responseText == null) {
        throw new NullPointerException("Null responseText");
      }
      this.responseText = responseText;
      return this;
    }
    @Override
    public DispensaryReview.Builder setReviewType(String reviewType) {
      if (reviewType == null) {
        throw new NullPointerException("Null reviewType");
      }
      this.reviewType = reviewType;
      return this;
    }
    /**
     * No range or NaN check: any float, including NaN or a negative value, is stored and later
     * built.
     */
    @Override
    public DispensaryReview.Builder setRating(float rating) {
      this.rating = rating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setAtmosphereRating(float atmosphereRating) {
      this.atmosphereRating = atmosphereRating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setServiceRating(float serviceRating) {
      this.serviceRating = serviceRating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setQualityRating(float qualityRating) {
      this.qualityRating = qualityRating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setPackagingQualityRating(float packagingQualityRating) {
      this.packagingQualityRating = packagingQualityRating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setEaseOfRegistrationRating(float easeOfRegistrationRating) {
      this.easeOfRegistrationRating = easeOfRegistrationRating;
      return this;
    }
    @Override
    public DispensaryReview.Builder setUpvoteCount(int upvoteCount) {
      this.upvoteCount = upvoteCount;
      return this;
    }
    @Override
    public DispensaryReview.Builder setDownvoteCount(int downvoteCount) {
      this.downvoteCount = downvoteCount;
      return this;
    }
    @Override
    public DispensaryReview.Builder setFirstOrder(boolean firstOrder) {
      this.firstOrder = firstOrder;
      return this;
    }
    @Override
    public DispensaryReview.Builder setFirstVisit(boolean firstVisit) {
      this.firstVisit = firstVisit;
      return this;
    }
    @Override
    public DispensaryReview.Builder setLicensedProvider(boolean licensedProvider) {
      this.licensedProvider = licensedProvider;
      return this;
    }
    /**
     * Stores into isPrivate; build() reports this property as "private" when it is unset.
     */
    @Override
    public DispensaryReview.Builder setPrivate(boolean isPrivate) {
      this.isPrivate = isPrivate;
      return this;
    }
    @Override
    public DispensaryReview.Builder setLanguage(String language) {
      if (language == null) {
        throw new NullPointerException("Null language");
      }
      this.language = language;
      return this;
    }
    @Override
    public DispensaryReview.Builder setModerationStatus(String moderationStatus) {
      if (moderationStatus == null) {
        throw new NullPointerException("Null moderationStatus");
      }
      this.moderationStatus = moderationStatus;
      return this;
    }
    @Override
    public DispensaryReview.Builder setWouldRecommend(boolean wouldRecommend) {
      this.wouldRecommend = wouldRecommend;
      return this;
    }
    @Override
    public DispensaryReview.Builder setWouldShopAgain(boolean wouldShopAgain) {
      this.wouldShopAgain = wouldShopAgain;
      return this;
    }
    @Override
    public DispensaryReview.Builder setHasUpVoted(boolean hasUpVoted) {
      this.hasUpVoted = hasUpVoted;
      return this;
    }
    @Override
    public DispensaryReview.Builder setHasDownVoted(boolean hasDownVoted) {
      this.hasDownVoted = hasDownVoted;
      return this;
    }
    @Override
    public DispensaryReview.Builder setHasFlagged(boolean hasFlagged) {
      this.hasFlagged = hasFlagged;
      return this;
    }
    @Override
    public DispensaryReview build() {
      // Checks every property in declaration order and appends the name of each unset one, then
      // throws once with all of them. Example: a fresh Builder given everything except rating and
      // language throws IllegalStateException with "Missing required properties: rating language".
      // Each name carries a leading space, which separates it from the colon.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (userName == null) {
        missing += " userName";
      }
      if (userAvatarUrl == null) {
        missing += " userAvatarUrl";
      }
      if (dispensaryId == null) {
        missing += " dispensaryId";
      }
      if (created == null) {
        missing += " created";
      }
      if (lastModified == null) {
        missing += " lastModified";
      }
      if (text == null) {
        missing += " text";
      }
      if (disputeText == null) {
        missing += " disputeText";
      }
      if (responseText == null) {
        missing += " responseText";
      }
      if (reviewType == null) {
        missing += " reviewType";
      }
      if (rating == null) {
        missing += " rating";
      }
      if (atmosphereRating == null) {
        missing += " atmosphereRating";
      }
      if (serviceRating == null) {
        missing += " serviceRating";
      }
      if (qualityRating == null) {
        missing += " qualityRating";
      }
      if (packagingQualityRating == null) {
        missing += " packagingQualityRating";
      }
      if (easeOfRegistrationRating == null) {
        missing += " easeOfRegistrationRating";
      }
      if (upvoteCount == null) {
        missing += " upvoteCount";
      }
      if (downvoteCount == null) {
        missing += " downvoteCount";
      }
      if (firstOrder == null) {
        missing += " firstOrder";
      }
      if (firstVisit == null) {
        missing += " firstVisit";
      }
      if (licensedProvider == null) {
        missing += " licensedProvider";
      }
      if (isPrivate == null) {
        missing += " private";
      }
      if (language == null) {
        missing += " language";
      }
      if (moderationStatus == null) {
        missing += " moderationStatus";
      }
      if (wouldRecommend == null) {
        missing += " wouldRecommend";
      }
      if (wouldShopAgain == null) {
        missing += " wouldShopAgain";
      }
      if (hasUpVoted == null) {
        missing += " hasUpVoted";
      }
      if (hasDownVoted == null) {
        missing += " hasDownVoted";
      }
      if (hasFlagged == null) {
        missing += " hasFlagged";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed fields are unboxed into the constructor's primitive parameters. The checks above
      // ensure none is null at this point, so unboxing cannot throw.
      return new AutoValue_DispensaryReview(
          this.id,
          this.userId,
          this.userName,
          this.userAvatarUrl,
          this.dispensaryId,
          this.created,
          this.lastModified,
          this.text,
          this.disputeText,
          this.responseText,
          this.reviewType,
          this.rating,
          this.atmosphereRating,
          this.serviceRating,
          this.qualityRating,
          this.packagingQualityRating,
          this.easeOfRegistrationRating,
          this.upvoteCount,
          this.downvoteCount,
          this.firstOrder,
          this.firstVisit,
          this.licensedProvider,
          this.isPrivate,
          this.language,
          this.moderationStatus,
          this.wouldRecommend,
          this.wouldShopAgain,
          this.hasUpVoted,
          this.hasDownVoted,
          this.hasFlagged);
    }
  }

}
