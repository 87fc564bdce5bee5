/*
 * Reducer that returns a copy of the given MainState with selectedNavAction replaced by the
 * constructor's action.
 */
package com.melvetix.android.activities.home.state

import melvetix.android.nav.NavMenuAction

class UpdateSelectedNavCommand(private val selectedNavAction: NavMenuAction) : (MainState) -> MainState {
  override fun invoke(oldState: MainState): MainState = oldState.copy(
      selectedNavAction = selectedNavAction
  )
}
