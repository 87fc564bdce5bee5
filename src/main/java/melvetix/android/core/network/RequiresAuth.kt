package melvetix.android.core.network

/**
 * Marks an endpoint whose requests need auth tokens injected into their headers.
 * With [optional] set, the token is added only when one is available.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
public annotation class RequiresAuth(val optional: Boolean = false)
