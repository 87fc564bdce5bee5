/*
 * A session-expired signal whose instances all compare equal and share one hash.
 */
package melvetix.android.core.auth.v2

class SessionExpired : AuthException() {
    override fun equals(other: Any?): Boolean = other is SessionExpired

    override fun hashCode(): Int = SessionExpired::class.hashCode()
}
