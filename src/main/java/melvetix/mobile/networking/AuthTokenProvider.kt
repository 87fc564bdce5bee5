/*
 * Supplies a token through a suspending call; the result may be null.
 */
package melvetix.mobile.networking

interface AuthTokenProvider {
    suspend fun getToken(): String?
}
