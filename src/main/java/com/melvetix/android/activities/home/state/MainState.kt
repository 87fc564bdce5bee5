/*
 * Holds the home screen's accepted and current terms-of-use country and version, plus the selected
 * navigation action.
 */
package com.melvetix.android.activities.home.state

import melvetix.android.core.model.legal.Terms
import melvetix.android.nav.NavMenuAction

data class MainState(
  // Attributes
  val acceptedTermsOfUseCountry: String = "",
  val acceptedTermsOfUseVersion: Int = 0,
  val currentTermsOfUseCountry: String = "",
  val currentTermsOfUseVersion: Int = 0,
  val selectedNavAction: NavMenuAction? = null
) {
  companion object {
    /**
     * Returns a reducer instead of a new state, so fetched Terms can be mapped into updates
     * applied to whatever state is current; accepted fields stay untouched.
     */
    fun setTerms(terms: Terms): (MainState) -> MainState = { oldState ->
      oldState.copy(
        currentTermsOfUseCountry = terms.country,
        currentTermsOfUseVersion = terms.version
      )
    }
  }
}
