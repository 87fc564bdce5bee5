package melvetix.android.core.auth.v2

/**
 * Both callbacks default to no-ops; override only the ones needed.
 */
interface AuthHook {
  fun onLoggedIn() {}
  fun onLoggedOut() {}
}
