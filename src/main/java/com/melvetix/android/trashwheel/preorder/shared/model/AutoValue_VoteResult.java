/*
 * Immutable record of one vote on a review: the review and user ids, whether it was an up vote,
 * and when it was created and last modified. The nested Builder rejects null in every setter and,
 * in build(), names any property never set. As a result, an instance reaching the private
 * constructor has all six fields non-null, which lets equals and hashCode dereference them without
 * checks.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import org.joda.time.DateTime;

final class AutoValue_VoteResult extends VoteResult {

  private final Long id;
  private final Long reviewId;
  private final Long userId;
  private final Boolean isUpVote;
  private final DateTime created;
  private final DateTime lastModified;

  private AutoValue_VoteResult(
      final Long id,
      final Long reviewId,
      final Long userId,
      final Boolean isUpVote,
      final DateTime created,
      final DateTime lastModified) {
    this.id = id;
    this.reviewId = reviewId;
    this.userId = userId;
    this.isUpVote = isUpVote;
    this.created = created;
    this.lastModified = lastModified;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public Long getReviewId() {
    return reviewId;
  }

  @Override
  public Long getUserId() {
    return userId;
  }

  @Override
  public Boolean getIsUpVote() {
    return isUpVote;
  }

  @Override
  public DateTime getCreated() {
    return created;
  }

  @Override
  public DateTime getLastModified() {
    return lastModified;
  }

  @Override
  public String toString() {
    return "VoteResult{"
        + "id=" + id + ", "
        + "reviewId=" + reviewId + ", "
        + "userId=" + userId + ", "
        + "isUpVote=" + isUpVote + ", "
        + "created=" + created + ", "
        + "lastModified=" + lastModified
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VoteResult) {
      final VoteResult that = (VoteResult) o;
      // Compares field by field with equals, so boxed Long and Boolean values match by value
      // rather than by identity, and any VoteResult implementation holding the same six values
      // counts as equal.
      return this.id.equals(that.getId())
          && this.reviewId.equals(that.getReviewId())
          && this.userId.equals(that.getUserId())
          && this.isUpVote.equals(that.getIsUpVote())
          && this.created.equals(that.getCreated())
          && this.lastModified.equals(that.getLastModified());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the six field hashes in declaration order, multiplying by 1000003 before each XOR and
    // letting int overflow wrap, so equal objects always get equal hashes, as equals requires.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= reviewId.hashCode();
    h *= 1000003;
    h ^= userId.hashCode();
    h *= 1000003;
    h ^= isUpVote.hashCode();
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= lastModified.hashCode();
    return h;
  }

  /**
   * Builder fields start null and calling a setter twice keeps only the later value.
   */
  static final class Builder extends VoteResult.Builder {
    private Long id;
    private Long reviewId;
    private Long userId;
    private Boolean isUpVote;
    private DateTime created;
    private DateTime lastModified;

    Builder() {
    }

    /**
     * Each setter throws NullPointerException immediately on null instead of leaving the problem
     * for build(), and returns this so calls can be chained in any order.
     */
    @Override
    public VoteResult.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public VoteResult.Builder reviewId(Long reviewId) {
      if (reviewId == null) {
        throw new NullPointerException("Null reviewId");
      }
      this.reviewId = reviewId;
      return this;
    }

    @Override
    public VoteResult.Builder userId(Long userId) {
      if (userId == null) {
        throw new NullPointerException("Null userId");
      }
      this.userId = userId;
      return this;
    }

    @Override
    public VoteResult.Builder isUpVote(Boolean isUpVote) {
      if (isUpVote == null) {
        throw new NullPointerException("Null isUpVote");
      }
      this.isUpVote = isUpVote;
      return this;
    }

    @Override
    public VoteResult.Builder created(DateTime created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }

    @Override
    public VoteResult.Builder lastModified(DateTime lastModified) {
      if (lastModified == null) {
        throw new NullPointerException("Null lastModified");
      }
      this.lastModified = lastModified;
      return this;
    }

    @Override
    public VoteResult build() {
      // Appends a space and the name of each missing property in declaration order; for example,
      // with only id and created set the message is "Missing required properties: reviewId userId
      // isUpVote lastModified".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (reviewId == null) {
        missing += " reviewId";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (isUpVote == null) {
        missing += " isUpVote";
      }
      if (created == null) {
        missing += " created";
      }
      if (lastModified == null) {
        missing += " lastModified";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when missing is empty, so every argument passed here is non-null.
      return new AutoValue_VoteResult(
          this.id,
          this.reviewId,
          this.userId,
          this.isUpVote,
          this.created,
          this.lastModified);
    }
  }

}
