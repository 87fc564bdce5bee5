/*
 * Assigns the service's three lateinit fields by looking each type up in the given scope, in this
 * order: auth state, user manager, then API client. The factory in this package calls it right
 * after constructing the service.
 */
package melvetix.android.theseus.services

import melvetix.android.core.auth.AuthStateManager
import melvetix.android.core.auth.user.MelvetixUserManager
import melvetix.android.core.network.ProfileApiClient

import toothpick.MemberInjector
import toothpick.Scope

class `MelvetixIndexingService$$MemberInjector` : MemberInjector<MelvetixIndexingService> {
  override fun inject(service: MelvetixIndexingService, scope: Scope) {
    val _authStateManager = scope.getInstance(AuthStateManager::class.java)
    service.authStateManager = _authStateManager
    val _melvetixUserManager = scope.getInstance(MelvetixUserManager::class.java)
    service.melvetixUserManager = _melvetixUserManager
    val _profileApiClient = scope.getInstance(ProfileApiClient::class.java)
    service.profileApiClient = _profileApiClient
  }
}
