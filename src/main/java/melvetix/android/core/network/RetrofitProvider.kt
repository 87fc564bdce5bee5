/*
 * Creates a Retrofit service of apiType, using the scope's Retrofit.Builder with this provider's
 * base URL set on each get().
 */
package melvetix.android.core.network

import javax.inject.Provider
import kotlin.reflect.KClass
import retrofit2.Retrofit
import toothpick.Scope

internal class RetrofitProvider<API : Any>(
    private val scope: Scope,
    private val apiType: KClass<*>,
    private val baseUrl: String,
) : Provider<API> {

    override fun get(): API {
        @Suppress("UNCHECKED_CAST")
        return scope.getInstance(Retrofit.Builder::class.java)
            .baseUrl(baseUrl.ensureTrailingSlash())
            .build()
            .create(apiType.java) as API
    }

    /**
     * Adds the trailing slash Retrofit needs on a base URL path: "host/api" becomes "host/api/".
     * An empty string throws NoSuchElementException from last().
     */
    private fun String.ensureTrailingSlash(): String {
        return if (this.last() != '/') {
            plus('/')
        } else {
            this
        }
    }

}
