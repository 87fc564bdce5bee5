/*
 * Keeps the single AppAuth AuthState, saves it through AuthStateStore and publishes a simpler
 * login view of it. Every change ends in updateStoreAndState, whether it is an assignment, an
 * in-place update or a clear. That method writes the state to the store, then sets
 * melvetixAuthState. Its setter pushes the value into a BehaviorProcessor, which replays the
 * latest value to new subscribers.
 */
package melvetix.android.core.auth

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Singleton

import melvetix.android.core.auth.error.MelvetixAuthException

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

@Singleton
class AuthStateManager(
    private val authStore: AuthStateStore
) {
    /**
     * Assigning a new AuthState persists it and emits a new MelvetixAuthState.
     */
    var authState: AuthState = authStore.read()
        set(newAuthState) {
            field = newAuthState
            updateStoreAndState()
        }

    /**
     * The initializer fills the backing field directly and skips the setter, so nothing is emitted
     * here; the first emission comes from init.
     */
    var melvetixAuthState: MelvetixAuthState =
        MelvetixAuthState(
            authState.isAuthorized,
            MelvetixAuthException.from(authState.authorizationException)
        )
        private set(newMelvetixAuthState) {
            field = newMelvetixAuthState
            (melvetixAuthStateObservable as BehaviorProcessor<MelvetixAuthState>).onNext(field)
        }

    val melvetixAuthStateObservable: Flowable<MelvetixAuthState> = BehaviorProcessor.create()

    /**
     * This must stay below melvetixAuthStateObservable. Otherwise the setter would run before the
     * processor exists and fail, and no initial state would reach subscribers.
     */
    init {
        // Also writes the state that was just read straight back to the store.
        updateStoreAndState()
    }

    val isAuthorized: Boolean
        get() = authState.isAuthorized

    internal fun update(
        tokenResponse: AuthorizationResponse?,
        authException: AuthorizationException?
    ) {
        authState.update(tokenResponse, authException)
        // An in-place update does not run the authState setter, so storing and emitting must be
        // triggered here.
        updateStoreAndState()
    }

    internal fun update(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?
    ) {
        authState.update(tokenResponse, authException)
        updateStoreAndState()
    }

    private fun updateStoreAndState() {
        authStore.write(authState)
        melvetixAuthState = MelvetixAuthState(
            authState.isAuthorized,
            MelvetixAuthException.from(authState.authorizationException)
        )
    }

    fun clearState() {
        // Goes through the setter, which saves the fresh, unauthorized state and emits a
        // logged-out value.
        authState = AuthState()
    }

    fun clearState(config: AuthorizationServiceConfiguration) {
        authState = AuthState(config)
    }
}
