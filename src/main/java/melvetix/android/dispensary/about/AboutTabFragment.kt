/*
 * Hosts the dispensary about tab as a list fragment: it hands the injected presenter and adapter
 * to its base class and pads the list evenly once the view exists.
 */
package melvetix.android.dispensary.about

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryTabAdapter
import melvetix.android.dispensary.common.DispensaryTabListFragment
import melvetix.android.dispensary.common.DispensaryTabPresenter

class AboutTabFragment : DispensaryTabListFragment() {
  @Inject lateinit var presenter: AboutTabPresenter

  @Inject lateinit var adapter: DispensaryTabAdapter

  override fun onCreatePresenter(): DispensaryTabPresenter = presenter

  override fun onCreateAdapter(): MappingAdapter = adapter

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Converted to whole pixels for the current screen density, then applied to all four sides.
    val padding = resources.getDimensionPixelSize(R.dimen.space_medium_3)
    viewBinding?.dispensaryInfoList?.setPadding(
      padding,
      padding,
      padding,
      padding
    )
  }
}
