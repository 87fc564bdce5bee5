/*
 * Supplies FirebaseAnalytics for the Application held in the scope; getInstance returns the SDK's
 * shared instance on every get().
 */
package melvetix.android.core.reporting.analytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Provider
import toothpick.Scope

class FirebaseAnalyticsProvider constructor(
    private val scope: Scope
) : Provider<FirebaseAnalytics> {
    override fun get(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(scope.getInstance(Application::class.java))
    }
}
