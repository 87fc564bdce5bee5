/*
 * Creates a MelvetixNotificationManagerImpl from the application and the system
 * NotificationManager, returning a new instance on each get().
 */
package melvetix.android.core

import android.app.Application
import android.app.NotificationManager
import java.util.Objects
import javax.inject.Provider
import melvetix.android.core.notification.MelvetixNotificationManager
import melvetix.android.core.notification.MelvetixNotificationManagerImpl

class MelvetixNotificationManagerProvider(private val application: Application) :
    Provider<MelvetixNotificationManager> {

    override fun get(): MelvetixNotificationManager {
        val systemService = application.getSystemService(NotificationManager::class.java)

        // getSystemService can return null; requireNonNull turns that into a NullPointerException
        // here instead of inside the manager.
        return MelvetixNotificationManagerImpl(application, Objects.requireNonNull(systemService))
    }
}
