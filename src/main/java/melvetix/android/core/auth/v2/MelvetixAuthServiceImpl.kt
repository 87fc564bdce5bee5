/*
 * Keeps the app's sign-in state on top of AppAuth. completeLogin turns an authorization response
 * into tokens and a fetched user profile, refreshToken renews tokens on demand, and logout clears
 * both. Every change goes through saveAuthState or saveUser, which write to the persister and then
 * push to a subject. The persister answers direct reads such as loggedIn, token and user, while
 * the subjects feed the observable streams. Hooks hear of logins and logouts through the
 * subscription that initialize starts, plus direct calls around logout.
 */
package melvetix.android.core.auth.v2

import android.app.Application
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import melvetix.android.core.auth.util.getAuthToken
import melvetix.android.core.auth.util.tokenType
import melvetix.android.core.model.auth.AuthToken
import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.mobile.logging.Logger
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import toothpick.Lazy

class MelvetixAuthServiceImpl(
    private val persister: MelvetixAuthPersister,
    private val application: Application,
    private val userApiClient: Lazy<UserApiClient>,
    private val loggingFramework: Lazy<LoggingFramework>,
    private val createAuthorizationService: () -> AuthorizationService = {
        // With the melvetix.backend setting, the sign-in service is this machine's stand-in, reached over http.
        System.getProperty("melvetix.backend")?.let {
            AuthorizationService(application, AppAuthConfiguration.Builder()
                .setConnectionBuilder { uri -> URL(uri.toString()).openConnection() as HttpURLConnection }.build())
        } ?: AuthorizationService(application)
    },
) : MelvetixAuthService {

    private val logger = Logger.withContext("MelvetixAuthServiceImpl")

    // The list is read at each emission, so hooks registered after initialize still get later
    // events, but not ones already delivered.
    private val hooks = mutableListOf<AuthHook>()
    private val authStateSubject = createAuthStateSubject()
    private val userSubject = BehaviorSubject.createDefault(persister.user)
    private val authExceptionSubject = PublishSubject.create<AuthException>()

    // Yields User.NONE while logged out, otherwise the latest user. Comparing by id means a
    // profile update that keeps id 42 does not rerun the hooks. Each access builds a new chain.
    private val loggedInUser
        get() =
            Observables.combineLatest(
                observeLoggedIn(),
                userSubject,
            ) { isLoggedIn, user -> if (isLoggedIn) user else User.NONE }
                .distinctUntilChanged { user -> user.id }

    override val user: User
        get() = persister.user

    override val loggedIn
        get() = persister.authState?.isAuthorized ?: false

    override fun isTokenValid() =
        persister.authState?.let { !it.needsTokenRefresh && !it.accessToken.isNullOrBlank() } ?: false

    override val token: AuthToken
        get() = persister.authState?.let { it.getAuthToken() } ?: AuthToken.NONE

    override val authState: AuthState?
        get() = persister.authState

    // Each call adds another subscription, so calling this twice makes every hook run twice per
    // change.
    override fun initialize() {
        runHooksOnLoggedInUserChanged()
    }

    override fun registerHook(hook: AuthHook) {
        hooks.add(hook)
    }

    // startWith covers a subject that has no value yet. When the subject does replay a value, it
    // usually equals that flag, and distinctUntilChanged drops the repeat. A cleared state arrives
    // as an empty AuthState, which maps to false.
    override fun observeLoggedIn(): Observable<Boolean> = authStateSubject
        .map { authState -> authState.isAuthorized }
        .startWith(loggedIn)
        .distinctUntilChanged()

    override fun observeUser(): Observable<User> = userSubject

    override fun observeAuthException(): Observable<AuthException> = authExceptionSubject

    // An authorization error is recorded in the stored state, yet the Completable still completes.
    // Only a token exchange or profile fetch failure reaches the subscriber as an error.
    override fun completeLogin(response: AuthorizationResponse?, error: AuthorizationException?): Completable {
        val authState = persister.authState ?: AuthState()
        return when {
            error != null -> {
                logger.error("Failed to authenticate user!", error)
                authState.update(null as AuthorizationResponse?, error)
                saveAuthState(authState)
                Completable.complete()
            }

            response == null -> {
                logger.error("Unable to complete login because the auth response is null and error is null!")
                Completable.complete()
            }

            else -> {
                // This update is stored only when exchangeToken saves the state, after a success
                // or an AuthorizationException.
                authState.update(response, null)
                exchangeToken(authState, response)
                    .flatMapCompletable { tokenResponse -> fetchAndSaveUser(token = tokenResponse.getAuthToken()) }
                    .subscribeOn(Schedulers.io())
            }
        }
    }

    // Does nothing when logged out. Fetch errors are logged and swallowed, so the Completable
    // completes either way.
    override fun refreshUser(): Completable =
        if (loggedIn.not()) Completable.complete()
        else
            userApiClient.get()
                .getUserProfile()
                .doOnSuccess { user -> saveUser(user = user) }
                .doOnError { e -> logger.error("Unable to refresh user profile", e) }
                .ignoreElement()
                .onErrorComplete()

    override fun updateUser(user: User) = saveUser(user = user)

    // Returns null when no state is stored or AppAuth hands back no access token. Errors are
    // rethrown from the coroutine.
    override suspend fun refreshToken(): AuthToken? {
        val authState =
            persister.authState
                ?: return null

        val appAuthService =
            createAuthorizationService()

        return suspendCoroutine { continuation ->
            authState.performActionWithFreshTokens(appAuthService) { accessToken, _, e ->
                if (e != null && e.isSessionInvalid()) {
                    saveUser(User.NONE)
                    saveAuthState(null)
                    if (e.isSessionExpired()) authExceptionSubject.onNext(SessionExpired())
                    else authExceptionSubject.onNext(UnknownSessionError(e))
                } else {
                    // Stores the state as AppAuth left it, including any refreshed tokens, even
                    // when a non-session error occurred.
                    saveAuthState(authState)
                }

                when {
                    e != null -> continuation.resumeWithException(e)
                    accessToken != null -> continuation.resume(
                        AuthToken(
                            type = authState.tokenType,
                            token = accessToken,
                        ),
                    )

                    else -> continuation.resume(null)
                }

                appAuthService.dispose()
            }
        }
    }

    // Clearing also sends User.NONE through loggedInUser, so the hooks' onLoggedOut runs later on
    // an io thread, apart from onAfterLogout.
    override suspend fun logout() {
        hooks.forEach { hook -> hook.onBeforeLogout() }

        saveUser(User.NONE)
        saveAuthState(null)

        hooks.forEach { hook -> hook.onAfterLogout() }
    }

    // doFinally disposes the service whether the Single succeeds, fails or is disposed. Only
    // AuthorizationException failures are written into the stored state, and every error still
    // passes to the caller.
    private fun exchangeToken(authState: AuthState, response: AuthorizationResponse): Single<TokenResponse> {
        val service = createAuthorizationService()
        return service
            .performTokenRequest(response.createTokenExchangeRequest())
            .doOnSuccess { tokenResponse ->
                loggingFramework.get().logEvent(LogEvent.create("login"))
                authState.update(tokenResponse, null)
                saveAuthState(authState)
            }
            .doOnError { e ->
                logger.error("Token exchange failed!", e)
                if (e is AuthorizationException) {
                    authState.update(null as TokenResponse?, e)
                    saveAuthState(authState)
                }
            }
            .doFinally {
                service.dispose()
            }
    }

    // Uses the token from the exchange directly. A failed fetch fails the login Completable and
    // leaves the user unchanged.
    private fun fetchAndSaveUser(token: AuthToken) =
        userApiClient
            .get()
            .getUserProfile(token)
            .doOnSuccess { user -> saveUser(user = user) }
            .ignoreElement()

    // Persists before notifying, so subscribers that read loggedIn or token see the new state.
    // null is sent as an empty AuthState because Rx subjects cannot carry null.
    private fun saveAuthState(authState: AuthState?) {
        persister.saveAuthState(authState)
        authStateSubject.onNext(authState ?: AuthState())
    }

    private fun saveUser(user: User) {
        persister.user = user
        userSubject.onNext(user)
    }

    // With nothing persisted the subject stays empty until the first save.
    private fun createAuthStateSubject() = persister.authState?.let { BehaviorSubject.createDefault(it) } ?: BehaviorSubject.create()

    private fun runHooksOnLoggedInUserChanged() {
        loggedInUser
            .observeOn(Schedulers.io())
            .subscribeBy { user ->
                if (user == User.NONE) hooks.forEach { hook -> hook.onLoggedOut() }
                else hooks.forEach { hook -> hook.onLoggedIn(user = user) }
            }
    }
}
