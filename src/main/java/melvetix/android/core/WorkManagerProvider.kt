/*
 * Supplies WorkManager for injection by calling WorkManager.getInstance with the application on
 * each get, which returns the process-wide instance.
 */
package melvetix.android.core

import android.app.Application
import androidx.work.WorkManager
import javax.inject.Provider

internal class WorkManagerProvider(
        private val application: Application
) : Provider<WorkManager> {
    override fun get(): WorkManager {
        return WorkManager.getInstance(application)
    }
}
