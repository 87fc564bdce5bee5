/*
 * Fetches the current terms of use, records the fetch time in general preferences, and turns each
 * received Terms into a state reducer; a failed request ends the stream without emitting anything.
 */
package com.melvetix.android.activities.home.state

import io.reactivex.Observable
import java.time.ZonedDateTime
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.android.state.SapphireCommand

class GetTermsOfUseCommand(
  private val generalPrefsManager: GeneralPrefsManager,
  private val legalApiClient: LegalApiClient
) : SapphireCommand<MainState> {
  override fun actions() = legalApiClient.getCurrentTerms()
    .doOnNext { generalPrefsManager.lastFetchedTermsOfUse = ZonedDateTime.now() }
    .map(MainState::setTerms)
    .onErrorResumeNext(Observable.empty()) // TODO Handle this error?
}
