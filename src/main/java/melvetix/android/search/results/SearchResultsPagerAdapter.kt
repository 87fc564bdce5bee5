/*
 * Turns each entry of SearchResultTabType.Companion.entries into one pager page. The page count,
 * titles and detail fragments all index the same list, so a position means the same tab
 * everywhere. Only the visible page's fragment is resumed.
 */
package melvetix.android.search.results

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.search.results.detail.SearchResultsDetailFragment
import melvetix.mobile.models.SearchResultType
import melvetix.mobile.ui.search.SearchResultTabType
import java.util.Locale

class SearchResultsPagerAdapter(
  fragmentManager: FragmentManager,
  private val localeProvider: LocaleProvider
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val items = SearchResultTabType.Companion.entries

  /**
   * Passes true only when the locale equals Locale.CANADA (en_CA); every other locale, fr_CA
   * included, gets the false variant.
   */
  override fun getPageTitle(position: Int): CharSequence {
    return items[position].getPluralTitle(
      localeProvider.getLocale().locale == Locale.CANADA
    )
  }

  override fun getItem(pos: Int): Fragment {
    val tabType = items[pos]
    return SearchResultsDetailFragment.newInstance(tabType)
  }

  override fun getCount() = items.size

  /**
   * A linear scan returns the first position whose associatedType matches, or -1 when none does,
   * so callers must check for -1 before using it as a page.
   */
  fun getItemIndexForSearchResultType(searchResultType: SearchResultType): Int {
    items.forEachIndexed { pos, item ->
      if (item.associatedType == searchResultType) {
        return pos
      }
    }

    return -1
  }
}
