/*
 * Builds the settings tab's fragment and supplies its title from the tab_title_settings string
 * resource.
 */
package melvetix.android.account.settings

import androidx.fragment.app.Fragment
import melvetix.android.account.R
import melvetix.android.account.settings.settings.AccountSettingsTabFragment
import melvetix.android.core.ResourceProvider

class SettingsPageFactory(resProvider: ResourceProvider) : PageFragmentFactory {

    override val title: String = resProvider.getString(R.string.tab_title_settings)

    /**
     * Each call returns a fresh fragment, so no page instance is held here.
     */
    override fun createPage(): Fragment = AccountSettingsTabFragment()
}
