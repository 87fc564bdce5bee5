/*
 * An immutable reviews state holding the review list, the take and skip paging values and two load
 * states, built only through its nested Builder. A Builder either starts empty or starts from an
 * existing state via toBuilder. The review list is given either whole through setReviews or piece
 * by piece through reviewsBuilder(), and the two routes are mutually exclusive. build fills in an
 * empty list when no reviews were given and rejects a state missing any other property. equals and
 * hashCode use all five values.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

final class AutoValue_DispensaryReviewsState extends DispensaryReviewsState {

  private final ImmutableList<DispensaryReview> reviews;

  private final int take;

  private final int skip;

  private final LoadState reviewsLoadState;

  private final LoadState voteLoadState;

  /**
   * This constructor is private and is only called from Builder.build, which guarantees that no
   * field is null. equals, hashCode and toString rely on that guarantee.
   */
  private AutoValue_DispensaryReviewsState(
      ImmutableList<DispensaryReview> reviews,
      int take,
      int skip,
      LoadState reviewsLoadState,
      LoadState voteLoadState) {
    this.reviews = reviews;
    this.take = take;
    this.skip = skip;
    this.reviewsLoadState = reviewsLoadState;
    this.voteLoadState = voteLoadState;
  }

  @Override
  public ImmutableList<DispensaryReview> getReviews() {
    return reviews;
  }

  @Override
  public int getTake() {
    return take;
  }

  @Override
  public int getSkip() {
    return skip;
  }

  @Override
  public LoadState getReviewsLoadState() {
    return reviewsLoadState;
  }

  @Override
  public LoadState getVoteLoadState() {
    return voteLoadState;
  }

  @Override
  public String toString() {
    return "DispensaryReviewsState{"
        + "reviews=" + reviews
        + ", take=" + take
        + ", skip=" + skip
        + ", reviewsLoadState=" + reviewsLoadState
        + ", voteLoadState=" + voteLoadState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract DispensaryReviewsState, not this concrete class, so any
    // implementation with equal getter values compares equal.
    if (o instanceof DispensaryReviewsState) {
      DispensaryReviewsState that = (DispensaryReviewsState) o;
      return (this.reviews.equals(that.getReviews()))
           && (this.take == that.getTake())
           && (this.skip == that.getSkip())
           && (this.reviewsLoadState.equals(that.getReviewsLoadState()))
           && (this.voteLoadState.equals(that.getVoteLoadState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in the next property. The
    // first step therefore gives 1000003 ^ reviews.hashCode(). Overflow wraps silently as int
    // arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= reviews.hashCode();
    h$ *= 1000003;
    h$ ^= take;
    h$ *= 1000003;
    h$ ^= skip;
    h$ *= 1000003;
    h$ ^= reviewsLoadState.hashCode();
    h$ *= 1000003;
    h$ ^= voteLoadState.hashCode();
    return h$;
  }

  @Override
  public DispensaryReviewsState.Builder toBuilder() {
    // The builder receives a copy of every value, so changes made through it never alter this
    // instance.
    return new AutoValue_DispensaryReviewsState.Builder(this);
  }

  static final class Builder extends DispensaryReviewsState.Builder {
    private ImmutableList<DispensaryReview> reviews;
    /**
     * Only one of reviews and reviewsBuilder$ holds the list at any time. Once reviewsBuilder()
     * has been called, reviews is null and the list is produced from the builder in build.
     */
    private ImmutableList.Builder<DispensaryReview> reviewsBuilder$;
    /**
     * take and skip are boxed so that null can mean "never set", which build reports as missing.
     * Their setters take int and autobox.
     */
    private Integer take;
    private Integer skip;
    private LoadState reviewsLoadState;
    private LoadState voteLoadState;
    /**
     * An empty builder, in which everything except reviews must be set before build.
     */
    Builder() {
    }
    private Builder(DispensaryReviewsState source) {
      this.reviews = source.getReviews();
      this.take = source.getTake();
      this.skip = source.getSkip();
      this.reviewsLoadState = source.getReviewsLoadState();
      this.voteLoadState = source.getVoteLoadState();
    }
    @Override
    public DispensaryReviewsState.Builder setReviews(ImmutableList<DispensaryReview> reviews) {
      if (reviews == null) {
        throw new NullPointerException("Null reviews");
      }
      // Once reviewsBuilder() has been handed out, a direct list would conflict with items already
      // added, so the call is rejected.
      if (reviewsBuilder$ != null) {
        throw new IllegalStateException("Cannot set reviews after calling reviewsBuilder()");
      }
      this.reviews = reviews;
      return this;
    }
    @Override
    ImmutableList.Builder<DispensaryReview> reviewsBuilder() {
      if (reviewsBuilder$ == null) {
        if (reviews == null) {
          reviewsBuilder$ = new ImmutableList.Builder<DispensaryReview>();
        } else {
          // The builder is seeded with the existing items, and reviews is cleared so that build
          // takes the list only from the builder.
          reviewsBuilder$ = reviews.toBuilder();
          reviews = null;
        }
      }
      return reviewsBuilder$;
    }
    @Override
    public DispensaryReviewsState.Builder setTake(int take) {
      this.take = take;
      return this;
    }
    @Override
    public DispensaryReviewsState.Builder setSkip(int skip) {
      this.skip = skip;
      return this;
    }
    @Override
    public DispensaryReviewsState.Builder setReviewsLoadState(LoadState reviewsLoadState) {
      if (reviewsLoadState == null) {
        throw new NullPointerException("Null reviewsLoadState");
      }
      this.reviewsLoadState = reviewsLoadState;
      return this;
    }
    @Override
    public DispensaryReviewsState.Builder setVoteLoadState(LoadState voteLoadState) {
      if (voteLoadState == null) {
        throw new NullPointerException("Null voteLoadState");
      }
      this.voteLoadState = voteLoadState;
      return this;
    }
    @Override
    public DispensaryReviewsState build() {
      // The list builder wins if it was used. Otherwise an unset list becomes empty rather than
      // being reported as missing.
      if (reviewsBuilder$ != null) {
        this.reviews = reviewsBuilder$.build();
      } else if (this.reviews == null) {
        this.reviews = new ImmutableList.Builder<DispensaryReview>().build();
      }
      // For example, a new Builder with only take set fails with "Missing required properties:
      // skip reviewsLoadState voteLoadState".
      String missing = "";
      if (take == null) {
        missing += " take";
      }
      if (skip == null) {
        missing += " skip";
      }
      if (reviewsLoadState == null) {
        missing += " reviewsLoadState";
      }
      if (voteLoadState == null) {
        missing += " voteLoadState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing take and skip here cannot throw, because the checks above have ruled out null.
      return new AutoValue_DispensaryReviewsState(
          reviews,
          take,
          skip,
          reviewsLoadState,
          voteLoadState);
    }
  }

}
