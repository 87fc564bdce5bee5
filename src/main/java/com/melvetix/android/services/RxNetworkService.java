/*
 * Shares one stream of network connectivity changes across the app and logs each change.
 */
package com.melvetix.android.services;

import android.app.Application;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import rx.Observable;

import timber.log.Timber;

public class RxNetworkService {

    private final Observable<Connectivity> mRxNetworkConnectivity;

    public RxNetworkService(Application application) {

        // The constructor's own subscribe starts the shared stream, and replay(1) gives each later
        // subscriber the most recent connectivity value.
        mRxNetworkConnectivity = ReactiveNetwork
                .observeNetworkConnectivity(application)
                .replay(1)
                .autoConnect();

        mRxNetworkConnectivity.subscribe(connectivity -> Timber.i(connectivity.toString()));
    }

    public Observable<Connectivity> observeInternetConnectivity() {
        return mRxNetworkConnectivity;
    }
}
