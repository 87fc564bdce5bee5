/*
 * The persistence contract AuthStateManager uses to load and save AuthState.
 */
package melvetix.android.core.auth

import net.openid.appauth.AuthState

interface AuthStateStore {
    fun read(): AuthState
    fun write(authState: AuthState?)
}
