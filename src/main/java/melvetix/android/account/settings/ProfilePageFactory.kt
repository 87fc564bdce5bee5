/*
 * Builds the profile tab's fragment and supplies its title.
 */
package melvetix.android.account.settings

import androidx.fragment.app.Fragment
import melvetix.android.account.R
import melvetix.android.account.settings.profile.AccountProfileFragment
import melvetix.android.core.ResourceProvider

class ProfilePageFactory(resProvider: ResourceProvider) : PageFragmentFactory {

    /**
     * Resolved once at construction, whereas createPage returns a new fragment on each call.
     */
    override val title: String = resProvider.getString(R.string.profile)

    override fun createPage(): Fragment = AccountProfileFragment()
}
