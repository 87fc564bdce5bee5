/*
 * Keeps MyAccountSettingsState in a SapphireStore that starts from the all-default state.
 */
package melvetix.android.account.settings

import melvetix.android.core.ActivitySingleton
import melvetix.android.state.SapphireStore

@ActivitySingleton
class MyAccountSettingsStore : SapphireStore<MyAccountSettingsState>(MyAccountSettingsState())
