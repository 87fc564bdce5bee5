/*
 * Builds main-state commands, passing each one the preference manager and legal client this
 * factory holds, so callers never handle either dependency.
 */
package com.melvetix.android.activities.home.state

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.android.state.SapphireCommand

class MainStateCommandFactory(
  private val generalPrefsManager: GeneralPrefsManager,
  private val legalApiClient: LegalApiClient
) {
  fun newGetTermsOfUseCommand(): SapphireCommand<MainState> =
    GetTermsOfUseCommand(generalPrefsManager, legalApiClient)
}
