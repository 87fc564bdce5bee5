/*
 * Reducer that records the accepted terms version and country, leaving current terms and
 * navigation unchanged.
 */
package com.melvetix.android.activities.home.state

class SetAcceptedTermsOfUseAction(
  private val version: Int,
  private val country: String
) : (MainState) -> MainState {
  override fun invoke(oldState: MainState) = oldState.copy(
    acceptedTermsOfUseCountry = country,
    acceptedTermsOfUseVersion = version
  )
}
