package melvetix.android.core.auth.v2

import melvetix.android.core.model.user.User

/**
 * Every callback defaults to a no-op; override only the ones needed.
 */
interface AuthHook {
  fun onLoggedIn(user: User) {}
  fun onLoggedOut() {}
  suspend fun onBeforeLogout() {}
  fun onAfterLogout() {}
}
