package melvetix.android.nav.destinations

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import melvetix.android.nav.NavigationDestination

/**
 * Opens this app's own page in the system settings, where its permissions can be changed.
 */
class AppSettingsDestination(private val context: Context) : NavigationDestination {
    override val intent: Intent
        get() = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
}
