/*
 * Wraps a MapView in a support Fragment. newInstance stores the map options in the arguments,
 * onCreateView builds the MapView from them, and each lifecycle callback is forwarded to it.
 * Requests through getMapAsync made while there is no view wait in pending until the next view is
 * created. Ahead of those requests, the fragment registers its own listener, which notifies the
 * optional MapReadyCallback.
 */
package com.melvetix.android.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.torvoto.rxgooglemap.MapObservableProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The finder maps' map for the oldest screens' support fragments: a MapView that follows the fragment's lifecycle
 * (the served SupportMapFragment is an androidx fragment). The callback hears when the map is ready.
 */
public class GoogleMapFragment extends Fragment implements MapObservableProvider.MapSource {

    public interface MapReadyCallback {
        void onMapReady();
    }

    private static final String ARG_OPTIONS = "map_options";

    private MapView mapView;

    private MapReadyCallback callback;

    /**
     * Filled only while mapView is null, including after onDestroyView, and emptied in
     * onCreateView.
     */
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public static GoogleMapFragment newInstance() {
        return newInstance(new GoogleMapOptions());
    }

    public static GoogleMapFragment newInstance(GoogleMapOptions options) {
        GoogleMapFragment fragment = new GoogleMapFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments bundle, so the options survive when the system recreates the
        // fragment.
        arguments.putParcelable(ARG_OPTIONS, options);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setCallback(MapReadyCallback callback) {
        this.callback = callback;
    }

    /** Hands the map over once it is ready; asked before the view exists, it waits for the view. */
    @Override
    public void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        if (mapView != null) {
            mapView.getMapAsync(onMapReadyCallback);
        } else {
            pending.add(onMapReadyCallback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to default options when the arguments or the stored options are missing.
        GoogleMapOptions options = getArguments() != null ? getArguments().getParcelable(ARG_OPTIONS) : null;
        mapView = new MapView(requireContext(), options != null ? options : new GoogleMapOptions());
        // Hands the saved state to the MapView so it can restore its own state.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::onMapReady);
        for (OnMapReadyCallback waiting : pending) {
            mapView.getMapAsync(waiting);
        }
        pending.clear();
        return mapView;
    }

    /**
     * The map itself is not passed on, and a callback set after the map is ready is not called for
     * it.
     */
    private void onMapReady(GoogleMap map) {
        if (callback != null) {
            callback.onMapReady();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Stopping calls reach the MapView before super, mirroring onStart and onResume, which
        // call super first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Cleared so that a later getMapAsync waits in pending instead of using a destroyed view.
        mapView = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // This can arrive when no view exists, hence the null check.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }
}
