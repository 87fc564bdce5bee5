/*
 * Loads dispensaries offering pickup near a coordinate and turns the outcome into store actions:
 * first an in-progress load state, then either the loaded list with success or an error load
 * state.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.support.annotation.NonNull;

import com.groupon.grox.Action;
import com.groupon.grox.commands.rxjava1.Command;
import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.store.ActionReducer;

import rx.Observable;

/**
 * Get list of dispensaries with preorder pickup that are near the user
 */

public class LoadNearbyWithPickupCommand implements Command {

  private final double latitude;
  private final double longitude;
  private DispensaryApiClient dispensaryApiClient = new DispensaryApiClient();

  /**
   * Takes longitude before latitude, while the API call below receives latitude first.
   */
  public LoadNearbyWithPickupCommand(double longitude, double latitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public Observable<? extends Action> actions() {
    // concat subscribes to the request only after the in-progress action is emitted, so
    // IN_PROGRESS always precedes the outcome.
    return Observable.concat(
        Observable.just(new SetNearbyPickupLoadStateAction(LoadState.IN_PROGRESS)), getNearbyWithPickup());
  }

  @NonNull
  private Observable<? extends Action> getNearbyWithPickup() {
    // A failed request emits an ERROR load state action. A success emits one action that
    // applies the dispensaries and SUCCESS together.
    return dispensaryApiClient.getNearbyWithPickup(latitude, longitude)
        .map(dispensaries -> (Action) ActionReducer.reduceActionsAsAction(
            new UpdateNearbyAction(dispensaries),
            new SetNearbyPickupLoadStateAction(LoadState.SUCCESS)))
        .onErrorReturn(error -> new SetNearbyPickupLoadStateAction(LoadState.ERROR));
  }

  public class SetNearbyPickupLoadStateAction implements Action<NearbyPickupState> {

    private final LoadState loadState;

    public SetNearbyPickupLoadStateAction(LoadState loadState) {
      this.loadState = loadState;
    }

    @Override
    public NearbyPickupState newState(NearbyPickupState current) {
      return current.toBuilder().setNearbyPickupLoadState(loadState).build();
    }
  }
}
