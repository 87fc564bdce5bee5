/*
 * Declares the app's authentication contract, combining the current snapshot (login flag, user,
 * AppAuth state, token) with Rx streams that announce changes to login, user and auth errors.
 * Login finishes with completeLogin, and token and user refresh, logout and hooks work on that
 * same state.
 */
package melvetix.android.core.auth.v2

import io.reactivex.Completable
import io.reactivex.Observable
import melvetix.android.core.model.auth.AuthToken
import melvetix.android.core.model.user.User
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

interface MelvetixAuthService {
    val loggedIn: Boolean
    val user: User
    val authState: AuthState?
    val token: AuthToken
    fun isTokenValid(): Boolean
    fun observeLoggedIn(): Observable<Boolean>
    fun observeUser(): Observable<User>
    fun observeAuthException(): Observable<AuthException>
    fun updateUser(user: User)
    /**
     * Both arguments are nullable, so either the response or the error may be absent.
     */
    fun completeLogin(response: AuthorizationResponse?, error: AuthorizationException?): Completable
    suspend fun refreshToken(): AuthToken?
    fun refreshUser(): Completable
    fun initialize()
    suspend fun logout()
    fun registerHook(hook: AuthHook)
}
