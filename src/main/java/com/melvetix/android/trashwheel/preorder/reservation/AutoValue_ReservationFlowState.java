/*
 * Immutable value for the reservation flow: its load state, validation state, current reservation,
 * current page number and an optional error. Instances come only from the Builder, whose build
 * call checks that the four required properties were set. toBuilder copies an existing state into
 * a new Builder, so a change to one field starts from the current state, sets that field and
 * builds a new state. equals and hashCode cover all five properties, and a null error is handled
 * on both sides.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

/**
 * Every property except error is non-null in any built instance, because the setters reject null
 * and build rejects unset properties; equals and hashCode depend on this and call methods on those
 * fields directly.
 */
final class AutoValue_ReservationFlowState extends ReservationFlowState {

  private final LoadState loadState;

  private final ValidationState validationState;

  private final Reservation reservation;

  private final int currentPage;

  private final Throwable error;

  private AutoValue_ReservationFlowState(
      LoadState loadState,
      ValidationState validationState,
      Reservation reservation,
      int currentPage,
      @Nullable Throwable error) {
    this.loadState = loadState;
    this.validationState = validationState;
    this.reservation = reservation;
    this.currentPage = currentPage;
    this.error = error;
  }

  @Override
  public LoadState getLoadState() {
    return loadState;
  }

  @Override
  public ValidationState getValidationState() {
    return validationState;
  }

  @Override
  public Reservation getReservation() {
    return reservation;
  }

  @Override
  public int getCurrentPage() {
    return currentPage;
  }

  /**
   * Null means no error is recorded; the failure action below is the only place in this document
   * that sets one.
   */
  @Nullable
  @Override
  public Throwable getError() {
    return error;
  }

  @Override
  public String toString() {
    return "ReservationFlowState{"
        + "loadState=" + loadState + ", "
        + "validationState=" + validationState + ", "
        + "reservation=" + reservation + ", "
        + "currentPage=" + currentPage + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any ReservationFlowState, not only this concrete class, so
    // instances of another subclass with equal properties are equal to this one.
    if (o instanceof ReservationFlowState) {
      ReservationFlowState that = (ReservationFlowState) o;
      return (this.loadState.equals(that.getLoadState()))
           && (this.validationState.equals(that.getValidationState()))
           && (this.reservation.equals(that.getReservation()))
           && (this.currentPage == that.getCurrentPage())
           && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in by multiplying the running value by 1000003 and then XOR-ing in
    // that property's hash. For example, with currentPage 3 the fourth step XORs 3 into the
    // product. A null error contributes 0, which keeps this consistent with equals treating two
    // null errors as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= loadState.hashCode();
    h$ *= 1000003;
    h$ ^= validationState.hashCode();
    h$ *= 1000003;
    h$ ^= reservation.hashCode();
    h$ *= 1000003;
    h$ ^= currentPage;
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

  @Override
  public ReservationFlowState.Builder toBuilder() {
    return new AutoValue_ReservationFlowState.Builder(this);
  }

  static final class Builder extends ReservationFlowState.Builder {
    private LoadState loadState;
    private ValidationState validationState;
    private Reservation reservation;
    /**
     * Boxed so that null can mean the page was never set; build reports that case, which a
     * primitive int defaulting to 0 could not do.
     */
    private Integer currentPage;
    private Throwable error;
    Builder() {
    }
    /**
     * Copies every property, so a builder from toBuilder passes the checks in build without any
     * further setter calls.
     */
    private Builder(ReservationFlowState source) {
      this.loadState = source.getLoadState();
      this.validationState = source.getValidationState();
      this.reservation = source.getReservation();
      this.currentPage = source.getCurrentPage();
      this.error = source.getError();
    }
    @Override
    public ReservationFlowState.Builder setLoadState(LoadState loadState) {
      if (loadState == null) {
        throw new NullPointerException("Null loadState");
      }
      this.loadState = loadState;
      return this;
    }
    @Override
    public ReservationFlowState.Builder setValidationState(ValidationState validationState) {
      if (validationState == null) {
        throw new NullPointerException("Null validationState");
      }
      this.validationState = validationState;
      return this;
    }
    @Override
    public ReservationFlowState.Builder setReservation(Reservation reservation) {
      if (reservation == null) {
        throw new NullPointerException("Null reservation");
      }
      this.reservation = reservation;
      return this;
    }
    @Override
    public ReservationFlowState.Builder setCurrentPage(int currentPage) {
      this.currentPage = currentPage;
      return this;
    }
    @Override
    public ReservationFlowState.Builder setError(@Nullable Throwable error) {
      this.error = error;
      return this;
    }
    @Override
    public ReservationFlowState build() {
      // Collects the names of all unset required properties before failing. For example, with
      // loadState and currentPage unset the message reads "Missing required properties: loadState
      // currentPage".
      String missing = "";
      if (loadState == null) {
        missing += " loadState";
      }
      if (validationState == null) {
        missing += " validationState";
      }
      if (reservation == null) {
        missing += " reservation";
      }
      if (currentPage == null) {
        missing += " currentPage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // currentPage is unboxed here, which cannot fail because the check above already rejected
      // null.
      return new AutoValue_ReservationFlowState(
          loadState,
          validationState,
          reservation,
          currentPage,
          error);
    }
  }

}
