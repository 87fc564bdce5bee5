/*
 * Immutable deal with id, image, title, details and fine-print text. No property is @Nullable and
 * builder() supplies no defaults, so AutoValue's builder requires all five to be set before
 * build() succeeds.
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Deal {

  public abstract String getDealId();

  public abstract String getImage();

  public abstract String getTitle();

  public abstract String getDetails();

  public abstract String getFinePrint();

  public static Builder builder() {
    return new AutoValue_Deal.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setDealId(String dealId);

    public abstract Builder setImage(String image);

    public abstract Builder setTitle(String title);

    public abstract Builder setDetails(String details);

    public abstract Builder setFinePrint(String fineprint);

    public abstract Deal build();

  }

}
