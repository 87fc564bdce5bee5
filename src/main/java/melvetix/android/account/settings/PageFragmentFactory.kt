/*
 * Pairs a page title with a way to build that page's fragment.
 */
package melvetix.android.account.settings

import androidx.fragment.app.Fragment

interface PageFragmentFactory {
    fun createPage(): Fragment
    val title: String
}
