/*
 * Holds one immutable follow record: its id, when it was made, the followee's id and type, and the
 * follower's id. The nested Builder collects values through setters that reject null, and build()
 * checks that all five were set before creating the instance. There is no toBuilder(), so an
 * existing record cannot be copied and edited through this class.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import org.joda.time.DateTime;

final class AutoValue_FollowResult extends FollowResult {

  private final Long id;
  private final DateTime dateFollowed;
  private final Long followeeId;
  private final String followeeType;
  private final Long followerId;

  /**
   * Private, so records come only from build(), which makes sure all five fields are non-null.
   */
  private AutoValue_FollowResult(
      Long id,
      DateTime dateFollowed,
      Long followeeId,
      String followeeType,
      Long followerId) {
    this.id = id;
    this.dateFollowed = dateFollowed;
    this.followeeId = followeeId;
    this.followeeType = followeeType;
    this.followerId = followerId;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public DateTime getDateFollowed() {
    return dateFollowed;
  }

  @Override
  public Long getFolloweeId() {
    return followeeId;
  }

  @Override
  public String getFolloweeType() {
    return followeeType;
  }

  @Override
  public Long getFollowerId() {
    return followerId;
  }

  @Override
  public String toString() {
    return "FollowResult{"
        + "id=" + id + ", "
        + "dateFollowed=" + dateFollowed + ", "
        + "followeeId=" + followeeId + ", "
        + "followeeType=" + followeeType + ", "
        + "followerId=" + followerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FollowResult) {
      FollowResult that = (FollowResult) o;
      return this.id.equals(that.getId())
          && this.dateFollowed.equals(that.getDateFollowed())
          && this.followeeId.equals(that.getFolloweeId())
          && this.followeeType.equals(that.getFolloweeType())
          && this.followerId.equals(that.getFollowerId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= dateFollowed.hashCode();
    h *= 1000003;
    h ^= followeeId.hashCode();
    h *= 1000003;
    h ^= followeeType.hashCode();
    h *= 1000003;
    h ^= followerId.hashCode();
    return h;
  }

  /**
   * Starts with every field null. Each setter fails fast on null, so build() can only meet a gap
   * when a setter was never called.
   */
  static final class Builder extends FollowResult.Builder {
    private Long id;
    private DateTime dateFollowed;
    private Long followeeId;
    private String followeeType;
    private Long followerId;
    Builder() {
    }
    @Override
    public FollowResult.Builder setId(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FollowResult.Builder setDateFollowed(DateTime dateFollowed) {
      if (dateFollowed == null) {
        throw new NullPointerException("Null dateFollowed");
      }
      this.dateFollowed = dateFollowed;
      return this;
    }
    @Override
    public FollowResult.Builder setFolloweeId(Long followeeId) {
      if (followeeId == null) {
        throw new NullPointerException("Null followeeId");
      }
      this.followeeId = followeeId;
      return this;
    }
    @Override
    public FollowResult.Builder setFolloweeType(String followeeType) {
      if (followeeType == null) {
        throw new NullPointerException("Null followeeType");
      }
      this.followeeType = followeeType;
      return this;
    }
    @Override
    public FollowResult.Builder setFollowerId(Long followerId) {
      if (followerId == null) {
        throw new NullPointerException("Null followerId");
      }
      this.followerId = followerId;
      return this;
    }
    @Override
    public FollowResult build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (dateFollowed == null) {
        missing += " dateFollowed";
      }
      if (followeeId == null) {
        missing += " followeeId";
      }
      if (followeeType == null) {
        missing += " followeeType";
      }
      if (followerId == null) {
        missing += " followerId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FollowResult(
          id,
          dateFollowed,
          followeeId,
          followeeType,
          followerId);
    }
  }

}
