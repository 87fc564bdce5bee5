/*
 * A Toothpick module that binds the activity, its lifecycle, a Navigator and a PermissionManager.
 * Both providers reopen the scope named by the activity when they are first asked for an instance.
 * They resolve their dependencies from that scope, so it must already be able to supply them.
 */
package melvetix.android.core.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import melvetix.android.core.navigation.NavControllerProvider
import melvetix.android.core.navigation.NavigatorImpl
import melvetix.android.core.notification.MelvetixNotificationManager
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.core.permission.PermissionEventBus
import melvetix.android.core.ui.permission.PermissionManager
import melvetix.android.core.ui.permission.PermissionManagerImpl
import melvetix.android.nav.NavigationRouter
import melvetix.android.nav.Navigator

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

class MelvetixActivityModule(activity: AppCompatActivity, navControllerProvider: NavControllerProvider?) : Module() {

    init {
        bind(AppCompatActivity::class.java).toInstance(activity)
        bind(Lifecycle::class.java).toInstance(activity.lifecycle) // Bind the activity's lifecycle

        // This provider has no singleton marker, so every lookup builds a new NavigatorImpl, and
        // navControllerProvider may be null.
        bind(Navigator::class.java).toProviderInstance {
            val scope: Scope = Toothpick.openScope(activity)
            NavigatorImpl(
                activity,
                scope.getInstance(NavigationRouter::class.java),
                navControllerProvider
            )
        }

        // providesSingletonInScope builds one PermissionManagerImpl per scope and reuses it for
        // every later lookup.
        bind(PermissionManager::class.java).toProviderInstance {
            val scope: Scope = Toothpick.openScope(activity)
            PermissionManagerImpl(
                activity = activity,
                notificationManager = scope.getInstance(MelvetixNotificationManager::class.java),
                permissionEventBus = scope.getInstance(PermissionEventBus::class.java),
                onesignal = scope.getInstance(MelvetixOneSignal::class.java)
            )
        }.providesSingletonInScope()
    }
}
