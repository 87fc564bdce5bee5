/*
 * Adds an Authorization header to outgoing OkHttp requests whose Retrofit service method carries
 * RequiresAuth, but only while the auth service reports a login. sign filters the requests,
 * synchronizedSign uses the current token or refreshes it, and Request.sign writes the header.
 * Every failure path returns the original request instead of throwing.
 */
package melvetix.android.core.auth.interceptor

import kotlinx.coroutines.runBlocking
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.auth.AuthToken
import melvetix.android.core.model.auth.isNone
import melvetix.android.core.model.auth.toAuthHeader
import melvetix.android.core.network.RequiresAuth
import melvetix.mobile.logging.Logger
import okhttp3.Request
import retrofit2.Invocation

internal class MelvetixRequestSigner(
    private val authService: MelvetixAuthService
) : RequestSigner {

    private val logger = Logger.withContext("MelvetixRequestSigner")

    override fun sign(request: Request): Request {
        if (!authService.loggedIn) return request
        // Only requests whose service method is annotated with RequiresAuth get signed
        val requiresAuth = request.tag(Invocation::class.java)?.requiresAuthAnnotation() ?: return request
        return try {
            synchronizedSign(request)
        } catch (throwable: Throwable) {
            // With optional auth the failure is dropped silently; otherwise it is logged. Either
            // way the request goes out unsigned rather than failing the call.
            when (requiresAuth.optional) {
                true -> request
                else -> {
                    logger.error("Failed to sign request: ${request.url}", throwable)
                    request
                }
            }
        }
    }

    /**
     * Synchronized on this signer, so concurrent requests check and refresh the token one at a
     * time, and each blocks its OkHttp thread while a refresh runs.
     */
    @Synchronized private fun synchronizedSign(request: Request): Request {
        logger.info("Signing request ${request.url}")
        val authToken = when {
            authService.isTokenValid() -> authService.token
            else -> runBlocking { authService.refreshToken() }
        }

        return when {
            authToken == null -> {
                logger.error("Resulting token is null!")
                request
            }

            else -> request.sign(authToken)
        }
    }
}

private fun Invocation.requiresAuthAnnotation(): RequiresAuth? =
    method()?.getAnnotation(RequiresAuth::class.java)

internal fun Request.sign(authToken: AuthToken): Request =
    when {
        // A none token leaves the request unchanged; otherwise header() replaces any Authorization
        // value already set.
        authToken.isNone -> this
        else -> {
            newBuilder()
                .header(AUTHORIZATION_HEADER, authToken.toAuthHeader())
                .build()
        }
    }

private const val AUTHORIZATION_HEADER = "Authorization"
