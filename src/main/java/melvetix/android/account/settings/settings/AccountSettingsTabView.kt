/*
 * Presenter pushes state in through render; the two observables report each user toggle as its new
 * checked value.
 */
package melvetix.android.account.settings.settings

import io.reactivex.Observable

interface AccountSettingsTabView {
  fun render(vm: AccountSettingsTabVM)

  fun observeEmailUpdatesChanged(): Observable<Boolean>

  fun observeDealNotificationsChanged(): Observable<Boolean>
}
