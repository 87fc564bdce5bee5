/*
 * Drives the nearby-pickup list screen. init records the header text, then subscribes to row
 * clicks from the view and to state changes from a private NearbyPickupStore. loadNearby first
 * shows a list holding only the header. When the device location is known, it runs
 * LoadNearbyWithPickupCommand and dispatches each resulting action into the store. States that
 * pass the filter are rendered as header rows followed by one row per dispensary, so init must run
 * before loadNearby.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import android.location.Location;
import android.support.annotation.StringRes;

import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NearbyPickupPresenter extends BasePresenter<NearbyPickupView> {
    private final NearbyPickupStore nearbyStore= new NearbyPickupStore();
    private final LocationService locationService = MelvetixApplication.getInstance().getLegacyLocationService();

    @StringRes
    private int headerText;

    public void init(@StringRes int headerText) {
        this.headerText = headerText;
        observeView();
        observeStore();
    }

    public void loadNearby() {
        // The header is shown on its own first, so the screen has content even with no location or
        // before any result arrives.
        view.renderNearbyList(Arrays.asList(new NearbyPickupInfoHeaderVM(headerText)));

        Location location = locationService.getLocation();
        // With no known location nothing is loaded, and the header-only list stays.
        if (location != null) {
            new LoadNearbyWithPickupCommand(location.getLongitude(), location.getLatitude())
                    .actions()
                    .lift(addToSubscription())
                    .subscribe(action -> nearbyStore.dispatch(action), UnknownErrorHandler::throwUnknown);
        }

    }

    private void observeView() {
        showDispensaryOnNearbyItemClick();
    }

    private void observeStore() {
        renderViewOnNearbyPickupLocations();
    }

    private void showDispensaryOnNearbyItemClick() {
        view.observeNearbyItemClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(viewHolderModelClickEvent -> viewHolderModelClickEvent.viewModel.getSlug())
                .lift(addToSubscription())
                .subscribe(view::navigateToDispensaryDetail, UnknownErrorHandler::throwUnknown);
    }

    private void renderViewOnNearbyPickupLocations() {
        nearbyStore.states()
                .filter(state -> ignoreLoadingAndErrorState(state.getNearbyPickupLoadState()))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::renderNearbyPickupLocations, UnknownErrorHandler::throwUnknown);
    }

    private void renderNearbyPickupLocations(NearbyPickupState nearbyPickupState){
        // Only a SUCCESS state with at least one dispensary replaces the list; INIT or an empty
        // result leaves the header-only list from loadNearby.
        if(nearbyPickupState.getNearbyPickupLoadState() == LoadState.SUCCESS) {
            if(nearbyPickupState.getNearbyPickupDispensaries().size() > 0)
                view.renderNearbyList(createNearbyViewModels(nearbyPickupState));
        }
    }

    private boolean ignoreLoadingAndErrorState(LoadState state){
        return !(state == LoadState.IN_PROGRESS || state == LoadState.ERROR);
    }

    private List<MappingAdapter.MappingModel> createNearbyViewModels(NearbyPickupState nearbyPickupState){
        List<MappingAdapter.MappingModel> models = new ArrayList<>();
        // Rows go in this order: info header, available header, then one row per dispensary, so
        // three dispensaries give five models.
        models.addAll(Arrays.asList(new NearbyPickupInfoHeaderVM(headerText), new NearbyPickupAvailableHeaderVM()));
        for(Dispensary dispensary : nearbyPickupState.getNearbyPickupDispensaries()){
            models.add(new NearbyPickupLocationVM(dispensary));
        }

        return models;
    }
}
