/*
 * Launches the device's general system settings screen, building a fresh Intent on each access of
 * intent.
 */
package melvetix.android.nav.destinations

import android.content.Intent
import android.provider.Settings
import melvetix.android.nav.NavigationDestination

/**
 * Opens the system settings page.
 */
class DeviceSettingsDestination : NavigationDestination {
    override val intent: Intent get() = Intent(Settings.ACTION_SETTINGS)
}
