/*
 * Toothpick member injector that gives the hook both a LoggingFramework and a
 * ReservationsApiClient from the given scope, setting its two fields directly.
 */
package com.melvetix.android.reporting;

import melvetix.android.core.network.clients.ReservationsApiClient;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link TrackOrdersPlacedAuthHook}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class TrackOrdersPlacedAuthHook__MemberInjector implements MemberInjector<TrackOrdersPlacedAuthHook> {
  @Override
  public void inject(TrackOrdersPlacedAuthHook target, Scope scope) {
    // The assignments run in order, so if this lookup throws, reservationsApiClient is left unset.
    target.loggingFramework = scope.getInstance(LoggingFramework.class);
    target.reservationsApiClient = scope.getInstance(ReservationsApiClient.class);
  }
}
