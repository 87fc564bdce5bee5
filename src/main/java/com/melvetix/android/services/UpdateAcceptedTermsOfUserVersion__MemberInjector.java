/*
 * Toothpick member injector that sets the preference manager and legal API client fields on
 * UpdateAcceptedTermsOfUserVersion from the given scope.
 */
package com.melvetix.android.services;

import melvetix.android.core.GeneralPrefsManager;
import melvetix.android.core.network.clients.LegalApiClient;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link UpdateAcceptedTermsOfUserVersion}.
 */
@SuppressWarnings({
    "UNCHECKED_CAST",
    "DEPRECATION"
})
public final class UpdateAcceptedTermsOfUserVersion__MemberInjector implements MemberInjector<UpdateAcceptedTermsOfUserVersion> {
  @Override
  public void inject(UpdateAcceptedTermsOfUserVersion target, Scope scope) {
    // Fields are assigned in order, so a failed GeneralPrefsManager lookup leaves legalApiClient
    // unset.
    target.preferenceManager = scope.getInstance(GeneralPrefsManager.class);
    target.legalApiClient = scope.getInstance(LegalApiClient.class);
  }
}
