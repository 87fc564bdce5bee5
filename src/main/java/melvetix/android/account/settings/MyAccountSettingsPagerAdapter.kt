/*
 * Feeds a view pager two pages, profile then settings, each made on demand by a factory that also
 * supplies its tab title, and only the visible page is resumed.
 */
package melvetix.android.account.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import melvetix.android.core.ResourceProvider

class MyAccountSettingsPagerAdapter(
    fragmentManager: FragmentManager,
    resProvider: ResourceProvider
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages: List<PageFragmentFactory> = listOf(
        ProfilePageFactory(resProvider),
        SettingsPageFactory(resProvider)
    )

    override fun getItem(position: Int): Fragment = pages[position].createPage()

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].title

    /**
     * Positions outside the list yield false rather than an exception, because getOrNull returns
     * null.
     */
    fun isProfileTab(position: Int) = pages.getOrNull(position) is ProfilePageFactory
    fun isSettingsTab(position: Int) = pages.getOrNull(position) is SettingsPageFactory
}
