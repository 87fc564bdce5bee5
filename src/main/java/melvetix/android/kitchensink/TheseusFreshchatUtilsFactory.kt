package melvetix.android.kitchensink

import android.app.Application
import android.app.NotificationManager
import com.freshchat.consumer.sdk.Freshchat
import toothpick.Factory
import toothpick.Scope

@Suppress("unused") // looked up by class name by Toothpick
class `TheseusFreshchatUtils$$Factory` : Factory<TheseusFreshchatUtils> {
    override fun createInstance(input: Scope): TheseusFreshchatUtils {
        val scope = getTargetScope(input)
        return TheseusFreshchatUtils(
                scope.getInstance(Freshchat::class.java),
                scope.getInstance(NotificationManager::class.java),
                scope.getInstance(Application::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope.rootScope

    /**
     * Scoped to the root scope, so every lookup shares one instance and its processor. Counts
     * published on it reach every observer.
     */
    override fun hasScopeAnnotation() = true
    override fun hasProvidesSingletonInScopeAnnotation() = false
}
