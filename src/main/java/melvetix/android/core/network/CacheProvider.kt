/*
 * Provides the OkHttp response cache, or null when caching is turned off or cannot be created.
 */
package melvetix.android.core.network

import android.app.Application
import android.content.Context
import okhttp3.Cache
import toothpick.Scope
import java.io.File
import javax.inject.Provider

class CacheProvider(private val scope: Scope, private val isDebugEnabled: Boolean) :
    Provider<Cache> {
    override fun get(): Cache? {
        val application = scope.getInstance(Application::class.java)
        // In debug builds caching is opt-in through the enable_cache flag in the Config
        // preferences. Outside debug the cache is always attempted, and any exception while
        // creating it also yields null. The size is 10 × 1024 × 1024 = 10,485,760 bytes.
        if (isDebugEnabled && !application.getSharedPreferences("Config", Context.MODE_PRIVATE)
                .getBoolean("enable_cache", false)
        ) {
            return null
        }
        return try {
            Cache(
                directory = File(application.cacheDir, "cache-default"),
                maxSize = 10L * 1024 * 1024
            )
        } catch (exception: Exception) {
            null
        }
    }

}
