/*
 * Immutable value holding the reservation history screen's data: the active and past reservation
 * lists, the current reservation with its load state and optional error, and the history load
 * state with its optional error. Instances come only from the nested Builder, either empty or
 * seeded from an existing state by toBuilder. Each list can be set whole or grown through a lazily
 * created list builder, but not both. build fills an unset list with an empty one and rejects a
 * state missing the current reservation or either load state. equals and hashCode compare all
 * seven fields and treat the two error fields as nullable.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

final class AutoValue_ReservationHistoryState extends ReservationHistoryState {

  /**
   * The active and past lists are never null in a built instance, because build substitutes an
   * empty list when neither a list nor a list builder was supplied.
   */
  private final ImmutableList<Reservation> activeReservations;

  private final ImmutableList<Reservation> pastReservations;

  private final Reservation currentReservation;

  private final LoadState currentReservationLoadState;

  /**
   * The two error fields are the only properties allowed to be null; the builder refuses null for
   * the other five.
   */
  private final Throwable currentReservationError;

  private final LoadState historyLoadState;

  private final Throwable historyError;

  /**
   * Private, so instances can only be made by Builder.build after it has checked the required
   * fields.
   */
  private AutoValue_ReservationHistoryState(
      ImmutableList<Reservation> activeReservations,
      ImmutableList<Reservation> pastReservations,
      Reservation currentReservation,
      LoadState currentReservationLoadState,
      @Nullable Throwable currentReservationError,
      LoadState historyLoadState,
      @Nullable Throwable historyError) {
    this.activeReservations = activeReservations;
    this.pastReservations = pastReservations;
    this.currentReservation = currentReservation;
    this.currentReservationLoadState = currentReservationLoadState;
    this.currentReservationError = currentReservationError;
    this.historyLoadState = historyLoadState;
    this.historyError = historyError;
  }

  @Override
  public ImmutableList<Reservation> getActiveReservations() {
    return activeReservations;
  }

  @Override
  public ImmutableList<Reservation> getPastReservations() {
    return pastReservations;
  }

  @Override
  public Reservation getCurrentReservation() {
    return currentReservation;
  }

  @Override
  public LoadState getCurrentReservationLoadState() {
    return currentReservationLoadState;
  }

  @Nullable
  @Override
  public Throwable getCurrentReservationError() {
    return currentReservationError;
  }

  @Override
  public LoadState getHistoryLoadState() {
    return historyLoadState;
  }

  @Nullable
  @Override
  public Throwable getHistoryError() {
    return historyError;
  }

  @Override
  public String toString() {
    return "ReservationHistoryState{"
         + "activeReservations=" + activeReservations + ", "
         + "pastReservations=" + pastReservations + ", "
         + "currentReservation=" + currentReservation + ", "
         + "currentReservationLoadState=" + currentReservationLoadState + ", "
         + "currentReservationError=" + currentReservationError + ", "
         + "historyLoadState=" + historyLoadState + ", "
         + "historyError=" + historyError
        + "}";
  }

  /**
   * Accepts any ReservationHistoryState, not only this class, and reads the other side through its
   * getters; only the two error fields get a null-safe comparison, since every other field is
   * non-null by construction.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReservationHistoryState) {
      ReservationHistoryState that = (ReservationHistoryState) o;
      return (this.activeReservations.equals(that.getActiveReservations()))
           && (this.pastReservations.equals(that.getPastReservations()))
           && (this.currentReservation.equals(that.getCurrentReservation()))
           && (this.currentReservationLoadState.equals(that.getCurrentReservationLoadState()))
           && ((this.currentReservationError == null) ? (that.getCurrentReservationError() == null) : this.currentReservationError.equals(that.getCurrentReservationError()))
           && (this.historyLoadState.equals(that.getHistoryLoadState()))
           && ((this.historyError == null) ? (that.getHistoryError() == null) : this.historyError.equals(that.getHistoryError()));
    }
    return false;
  }

  /**
   * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, using 0 for a null error. After the first step h is 1000003 ^
   * activeReservations.hashCode(). Because the same seven fields feed equals, equal states get
   * equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= activeReservations.hashCode();
    h *= 1000003;
    h ^= pastReservations.hashCode();
    h *= 1000003;
    h ^= currentReservation.hashCode();
    h *= 1000003;
    h ^= currentReservationLoadState.hashCode();
    h *= 1000003;
    h ^= (currentReservationError == null) ? 0 : currentReservationError.hashCode();
    h *= 1000003;
    h ^= historyLoadState.hashCode();
    h *= 1000003;
    h ^= (historyError == null) ? 0 : historyError.hashCode();
    return h;
  }

  /**
   * Returns a builder holding this instance's values, so a caller can change a few fields and
   * rebuild while this instance keeps its own fields.
   */
  @Override
  public ReservationHistoryState.Builder toBuilder() {
    return new AutoValue_ReservationHistoryState.Builder(this);
  }

  /**
   * Mutable collector of the seven fields; each setter returns this for chaining, and build can be
   * called once all required fields are present.
   */
  static final class Builder extends ReservationHistoryState.Builder {
    private ImmutableList<Reservation> activeReservations;
    private ImmutableList<Reservation> pastReservations;
    private Reservation currentReservation;
    private LoadState currentReservationLoadState;
    private Throwable currentReservationError;
    private LoadState historyLoadState;
    private Throwable historyError;
    /**
     * Starts empty: the lists fall back to empty ones in build, but currentReservation,
     * currentReservationLoadState and historyLoadState must be set before build or it throws.
     */
    Builder() {
    }
    /**
     * Copies every value from source, including errors that may be null, so an unchanged rebuild
     * equals the source.
     */
    private Builder(ReservationHistoryState source) {
      this.activeReservations = source.getActiveReservations();
      this.pastReservations = source.getPastReservations();
      this.currentReservation = source.getCurrentReservation();
      this.currentReservationLoadState = source.getCurrentReservationLoadState();
      this.currentReservationError = source.getCurrentReservationError();
      this.historyLoadState = source.getHistoryLoadState();
      this.historyError = source.getHistoryError();
    }
    /**
     * Created lazily by activeReservationsBuilder; once non-null it owns the active list's
     * contents and build reads from it instead of the activeReservations field.
     */
    private ImmutableList.Builder<Reservation> activeReservationsBuilder$;
    @Override
    public ReservationHistoryState.Builder setActiveReservations(ImmutableList<Reservation> activeReservations) {
      // Null is rejected at once rather than at build, so the failing call is the one that passed
      // it.
      if (activeReservations == null) {
        throw new NullPointerException("Null activeReservations");
      }
      // A whole list set after the list builder was taken would be ignored, because build prefers
      // the list builder, so the call is refused instead.
      if (activeReservationsBuilder$ != null) {
        throw new IllegalStateException("Cannot set activeReservations after calling activeReservationsBuilder()");
      }
      this.activeReservations = activeReservations;
      return this;
    }
    @Override
    public ImmutableList.Builder<Reservation> activeReservationsBuilder() {
      // Made on the first call and reused afterwards, so repeated calls keep adding to the same
      // list builder.
      if (activeReservationsBuilder$ == null) {
        if (activeReservations == null) {
          activeReservationsBuilder$ = new ImmutableList.Builder<Reservation>();
        } else {
          // Seeds the list builder from the list already present, for example one copied by
          // toBuilder, then clears the field so only the list builder holds the contents.
          activeReservationsBuilder$ = activeReservations.toBuilder();
          activeReservations = null;
        }
      }
      return activeReservationsBuilder$;
    }
    /**
     * Same lazy pattern for past reservations, and setPastReservations is refused once this is
     * non-null.
     */
    private ImmutableList.Builder<Reservation> pastReservationsBuilder$;
    @Override
    public ReservationHistoryState.Builder setPastReservations(ImmutableList<Reservation> pastReservations) {
      if (pastReservations == null) {
        throw new NullPointerException("Null pastReservations");
      }
      if (pastReservationsBuilder$ != null) {
        throw new IllegalStateException("Cannot set pastReservations after calling pastReservationsBuilder()");
      }
      this.pastReservations = pastReservations;
      return this;
    }
    @Override
    public ImmutableList.Builder<Reservation> pastReservationsBuilder() {
      if (pastReservationsBuilder$ == null) {
        // With no existing list the list builder starts empty; otherwise it is seeded from the
        // list, which is then cleared.
        if (pastReservations == null) {
          pastReservationsBuilder$ = new ImmutableList.Builder<Reservation>();
        } else {
          pastReservationsBuilder$ = pastReservations.toBuilder();
          pastReservations = null;
        }
      }
      return pastReservationsBuilder$;
    }
    @Override
    public ReservationHistoryState.Builder setCurrentReservation(Reservation currentReservation) {
      // Required property: null fails here, and never setting it fails in build.
      if (currentReservation == null) {
        throw new NullPointerException("Null currentReservation");
      }
      this.currentReservation = currentReservation;
      return this;
    }
    @Override
    public ReservationHistoryState.Builder setCurrentReservationLoadState(LoadState currentReservationLoadState) {
      // Required property checked the same way as the current reservation.
      if (currentReservationLoadState == null) {
        throw new NullPointerException("Null currentReservationLoadState");
      }
      this.currentReservationLoadState = currentReservationLoadState;
      return this;
    }
    @Override
    public ReservationHistoryState.Builder setCurrentReservationError(@Nullable Throwable currentReservationError) {
      // Null is accepted and replaces any earlier error, since the error is optional.
      this.currentReservationError = currentReservationError;
      return this;
    }
    @Override
    public ReservationHistoryState.Builder setHistoryLoadState(LoadState historyLoadState) {
      // Second required load state, checked here for null and in build for absence.
      if (historyLoadState == null) {
        throw new NullPointerException("Null historyLoadState");
      }
      this.historyLoadState = historyLoadState;
      return this;
    }
    @Override
    public ReservationHistoryState.Builder setHistoryError(@Nullable Throwable historyError) {
      // Optional like the current reservation error, so null is stored without a check.
      this.historyError = historyError;
      return this;
    }
    @Override
    public ReservationHistoryState build() {
      // A list builder, if taken, wins over the field; otherwise a still-unset list becomes an
      // empty one, so a built state never holds a null list.
      if (activeReservationsBuilder$ != null) {
        this.activeReservations = activeReservationsBuilder$.build();
      } else if (this.activeReservations == null) {
        this.activeReservations = new ImmutableList.Builder<Reservation>().build();
      }
      if (pastReservationsBuilder$ != null) {
        this.pastReservations = pastReservationsBuilder$.build();
      } else if (this.pastReservations == null) {
        this.pastReservations = new ImmutableList.Builder<Reservation>().build();
      }
      // Gathers the name of each missing required property so a single exception reports all of
      // them; with both load states unset the message ends "Missing required properties:
      // currentReservationLoadState historyLoadState".
      String missing = "";
      if (currentReservation == null) {
        missing += " currentReservation";
      }
      if (currentReservationLoadState == null) {
        missing += " currentReservationLoadState";
      }
      if (historyLoadState == null) {
        missing += " historyLoadState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The errors are passed through as set, possibly null; all other arguments have been checked
      // non-null above.
      return new AutoValue_ReservationHistoryState(
          this.activeReservations,
          this.pastReservations,
          this.currentReservation,
          this.currentReservationLoadState,
          this.currentReservationError,
          this.historyLoadState,
          this.historyError);
    }
  }

}
