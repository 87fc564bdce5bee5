/*
 * Supplies the dispensary tab fragments to a ViewPager, in the order that setTabs gives. Item ids
 * come from each tab's enum ordinal, so a tab keeps its fragment identity when the list is
 * reordered. Every fragment the pager instantiates is cached by tab. getItemPosition uses that
 * cache to tell the pager where an existing fragment now sits, or that its tab is gone.
 */
package melvetix.android.dispensary

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import melvetix.android.core.ResourceProvider
import melvetix.android.dispensary.about.AboutTabFragment
import melvetix.android.dispensary.appointment.DispensaryAppointmentFragment
import melvetix.android.dispensary.core.DispensaryTab
import melvetix.android.dispensary.deal.DispensaryDealsTabFragment
import melvetix.android.dispensary.menu.DispensaryMenuFragment
import melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment
import melvetix.mobile.models.menu.MenuDeal

class DispensaryViewPagerAdapter(
  fragmentManager: FragmentManager,
  private val resourceProvider: ResourceProvider
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  /**
   * The order of this list defines page positions, and every position-based override indexes into
   * it.
   */
  private val tabs = mutableListOf<DispensaryTab>()

  /**
   * Fills in as pages are instantiated, so it holds no entry for a tab that has not been shown
   * yet.
   */
  private val fragmentCache = mutableMapOf<DispensaryTab, Fragment>()

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    return super.instantiateItem(container, position)
      .also { item ->
        if (item is Fragment) {
          // Records the fragment whether super created it through getItem or reused an existing
          // one. This keeps the lookup in getItemPosition and updateMenuTab working in both cases.
          fragmentCache[tabs[position]] = item
        }
      }
  }

  override fun getItem(position: Int): Fragment {
    // Called only when the FragmentManager has no fragment under this position's item id, so it
    // must return a new fragment each time.
    return createFragmentForTab(tabs[position])
  }

  override fun getPageTitle(position: Int): CharSequence {
    return getTitleForTab(tabs[position])
  }

  override fun getCount(): Int {
    return tabs.size
  }

  override fun getItemId(position: Int): Long {
    // FragmentPagerAdapter builds the fragment tag from this id, so a tab maps to the same
    // fragment whatever its position.
    return tabs[position].ordinal.toLong()
  }

  override fun getItemPosition(item: Any): Int {
    // Finds the tab by fragment identity. For example, going from tabs [Menu, About] to [About]
    // gives About index 0, while the Menu fragment gets POSITION_NONE and is removed.
    val tab = fragmentCache.entries.firstOrNull { it.value === item }?.key ?: return POSITION_NONE
    val index = tabs.indexOf(tab)
    return if (index >= 0) index else POSITION_NONE
  }


  fun setTabs(tabs: List<DispensaryTab>) {
    this.tabs.clear()
    this.tabs.addAll(tabs)

    // Makes the pager query getItemPosition for each existing fragment and rebuild its pages
    // against the new list.
    notifyDataSetChanged()
  }

  fun getTab(position: Int): DispensaryTab? {
    return tabs.getOrNull(position)
  }

  fun indexOf(tab: DispensaryTab): Int {
    return tabs.indexOf(tab)
  }

  /**
   * Does nothing if the Menu page has not been instantiated yet, or if its fragment is not a
   * DispensaryMenuFragment.
   */
  fun updateMenuTab(menuDeal: MenuDeal?) {
    (fragmentCache[DispensaryTab.Menu] as? DispensaryMenuFragment)?.updateFilter(menuDeal)
  }

  private fun createFragmentForTab(tab: DispensaryTab): Fragment {
    return when (tab) {
      DispensaryTab.Menu -> DispensaryMenuFragment()
      DispensaryTab.Deals -> DispensaryDealsTabFragment()
      DispensaryTab.About -> AboutTabFragment()
      DispensaryTab.Reviews -> DispensaryReviewsTabFragment()
      DispensaryTab.Appointment -> DispensaryAppointmentFragment()
    }
  }

  private fun getTitleForTab(tab: DispensaryTab): String {
    return when (tab) {
      DispensaryTab.Menu -> R.string.dispensary_label_tab_menu
      DispensaryTab.Deals -> R.string.dispensary_label_tab_deals
      DispensaryTab.About -> R.string.dispensary_label_tab_about
      DispensaryTab.Reviews -> R.string.dispensary_label_tab_reviews
      DispensaryTab.Appointment -> R.string.dispensary_label_tab_appointment
    }.let { resourceProvider.getString(it) }
  }
}
