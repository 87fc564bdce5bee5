/*
 * Gives the networking layer a token string from the auth service, reusing the stored token while
 * it is valid and refreshing it otherwise.
 */
package melvetix.android.core.auth

import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.auth.AuthToken
import melvetix.mobile.logging.Logger
import melvetix.mobile.networking.AuthTokenProvider

class MelvetixAuthTokenProvider(
    private val authService: MelvetixAuthService
) : AuthTokenProvider {

    private val logger = Logger.withContext("MelvetixAuthTokenProvider")

    override suspend fun getToken(): String {
        return try {
            // When the stored token is not valid, the service's refreshToken suspends to obtain a
            // new one.
            val result: AuthToken? = if (authService.isTokenValid()) {
                authService.token
            }  else {
                authService.refreshToken()
            }
            // A null token and any thrown error are both logged and turned into an empty string,
            // so callers must treat "" as no token.
            if (result == null) {
                logger.error("Resulting token is null!")
                ""
            } else {
                result.token
            }
        } catch (error: Throwable) {
            logger.error("Failed to get auth token!", error)
            ""
        }
    }
}
