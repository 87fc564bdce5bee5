/*
 * Supplies the account pager with one fragment per MyAccountTab value, each given its tab under
 * the "tab" argument. Each page title comes from the locale provider with its first character
 * upper-cased, and only the current page is resumed.
 */
package melvetix.android.account

import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.Locale

import melvetix.android.account.tabs.MyAccountTab
import melvetix.android.account.tabs.MyAccountTabFragment
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.ext.setArguments

class MyAccountAdapter(
        fragmentManager: FragmentManager,
        private val localeProvider: LocaleProvider)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
    /**
     * Uses enum declaration order and is fixed at construction, so pager positions index this list
     * directly.
     */
    val tabs = MyAccountTab.values().toList()

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return MyAccountTabFragment().apply { setArguments("tab" to tab) }
    }

    @SuppressLint("DefaultLocale")
    override fun getPageTitle(position: Int): CharSequence {
        val tab = tabs[position]
        // Capitalize the first letter of the localized title
        return localeProvider.formatResourceForLocale(tab.title)
                .let { if (it.isEmpty()) return@let it
                    val first = it.substring(0, 1)
                    // Locale.ROOT keeps the case mapping independent of the device locale, so
                    // "saved" becomes "Saved".
                    val firstUpper = first.uppercase(Locale.ROOT)
                    val rest = it.substring(1)
                    return@let "$firstUpper$rest"}
    }
}
