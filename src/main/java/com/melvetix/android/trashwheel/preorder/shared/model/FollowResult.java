/*
 * Immutable result of a follow: its id, the follower and followee ids, the followee type and the
 * follow time. builder() sets no defaults and no property is @Nullable, so all five must be set
 * before build().
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

import org.joda.time.DateTime;

@AutoValue
public abstract class FollowResult {

  public static Builder builder() {
    return new AutoValue_FollowResult.Builder();
  }

  public abstract Long getId();

  public abstract Long getFollowerId();

  public abstract Long getFolloweeId();

  public abstract String getFolloweeType();

  public abstract DateTime getDateFollowed();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setId(Long id);

    public abstract Builder setFollowerId(Long id);

    public abstract Builder setFolloweeId(Long id);

    public abstract Builder setFolloweeType(String type);

    public abstract Builder setDateFollowed(DateTime dateFollowed);

    public abstract FollowResult build();

  }

}
