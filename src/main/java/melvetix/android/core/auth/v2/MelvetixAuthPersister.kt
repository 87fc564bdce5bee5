/*
 * Contract for storing the signed-in user and the AppAuth state between sessions.
 */
package melvetix.android.core.auth.v2

import melvetix.android.core.model.user.User
import net.openid.appauth.AuthState

interface MelvetixAuthPersister {
    var user: User
    fun saveAuthState(authState: AuthState?)
    val authState: AuthState?
}
