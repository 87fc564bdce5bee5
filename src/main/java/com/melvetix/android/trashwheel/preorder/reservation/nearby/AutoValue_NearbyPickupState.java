/*
 * Immutable value holding the nearby pickup dispensary list, its load state and an optional error,
 * with a builder for creating and changing it. Dispensaries and load state are required: their
 * setters reject null at once and build() rejects either one left unset, while the error may stay
 * null. toBuilder() copies every field so a caller can change one and rebuild, which is how load
 * state actions produce new states. equals and hashCode both cover all three fields.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

final class AutoValue_NearbyPickupState extends NearbyPickupState {

  private final ImmutableList<Dispensary> nearbyPickupDispensaries;
  private final LoadState nearbyPickupLoadState;
  private final Throwable nearbyPickupError;

  /**
   * Private; instances come only from Builder.build(), which has already checked the two required
   * fields.
   */
  private AutoValue_NearbyPickupState(
      ImmutableList<Dispensary> nearbyPickupDispensaries,
      LoadState nearbyPickupLoadState,
      @Nullable Throwable nearbyPickupError) {
    this.nearbyPickupDispensaries = nearbyPickupDispensaries;
    this.nearbyPickupLoadState = nearbyPickupLoadState;
    this.nearbyPickupError = nearbyPickupError;
  }

  @Override
  public ImmutableList<Dispensary> getNearbyPickupDispensaries() {
    return nearbyPickupDispensaries;
  }

  @Override
  public LoadState getNearbyPickupLoadState() {
    return nearbyPickupLoadState;
  }

  @Nullable
  @Override
  public Throwable getNearbyPickupError() {
    return nearbyPickupError;
  }

  @Override
  public String toString() {
    return "NearbyPickupState{"
        + "nearbyPickupDispensaries=" + nearbyPickupDispensaries + ", "
        + "nearbyPickupLoadState=" + nearbyPickupLoadState + ", "
        + "nearbyPickupError=" + nearbyPickupError
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any NearbyPickupState through its getters, not only this class, so another
    // implementation with equal fields counts as equal.
    if (o instanceof NearbyPickupState) {
      NearbyPickupState that = (NearbyPickupState) o;
      return (this.nearbyPickupDispensaries.equals(that.getNearbyPickupDispensaries()))
           && (this.nearbyPickupLoadState.equals(that.getNearbyPickupLoadState()))
           && (this.nearbyPickupError == null ? that.getNearbyPickupError() == null : this.nearbyPickupError.equals(that.getNearbyPickupError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn by multiplying by 1000003 and XOR-ing in its hash; a null error
    // adds 0, so the result stays consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= nearbyPickupDispensaries.hashCode();
    h *= 1000003;
    h ^= nearbyPickupLoadState.hashCode();
    h *= 1000003;
    h ^= (nearbyPickupError == null) ? 0 : nearbyPickupError.hashCode();
    return h;
  }

  @Override
  public NearbyPickupState.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends NearbyPickupState.Builder {
    private ImmutableList<Dispensary> nearbyPickupDispensaries;
    private LoadState nearbyPickupLoadState;
    private Throwable nearbyPickupError;
    Builder() {
    }
    /**
     * Starts from an existing state's values, any of which can be overwritten before build().
     */
    private Builder(NearbyPickupState source) {
      this.nearbyPickupDispensaries = source.getNearbyPickupDispensaries();
      this.nearbyPickupLoadState = source.getNearbyPickupLoadState();
      this.nearbyPickupError = source.getNearbyPickupError();
    }
    @Override
    public NearbyPickupState.Builder setNearbyPickupDispensaries(ImmutableList<Dispensary> nearbyPickupDispensaries) {
      if (nearbyPickupDispensaries == null) {
        throw new NullPointerException("Null nearbyPickupDispensaries");
      }
      this.nearbyPickupDispensaries = nearbyPickupDispensaries;
      return this;
    }
    @Override
    public NearbyPickupState.Builder setNearbyPickupLoadState(LoadState nearbyPickupLoadState) {
      if (nearbyPickupLoadState == null) {
        throw new NullPointerException("Null nearbyPickupLoadState");
      }
      this.nearbyPickupLoadState = nearbyPickupLoadState;
      return this;
    }
    /**
     * Null is accepted and clears the error.
     */
    @Override
    public NearbyPickupState.Builder setNearbyPickupError(@Nullable Throwable nearbyPickupError) {
      this.nearbyPickupError = nearbyPickupError;
      return this;
    }
    @Override
    public NearbyPickupState build() {
      // Collects the name of each required field still unset; with neither set the message reads
      // "Missing required properties: nearbyPickupDispensaries nearbyPickupLoadState".
      String missing = "";
      if (nearbyPickupDispensaries == null) {
        missing += " nearbyPickupDispensaries";
      }
      if (nearbyPickupLoadState == null) {
        missing += " nearbyPickupLoadState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_NearbyPickupState(
          this.nearbyPickupDispensaries,
          this.nearbyPickupLoadState,
          this.nearbyPickupError);
    }
  }

}
