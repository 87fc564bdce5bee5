package melvetix.android.finder.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import javax.inject.Inject
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.finder.DoctorNav
import melvetix.android.finder.R
import melvetix.android.finder.databinding.FinderListFragmentBinding
import melvetix.android.finder.log.FinderAnalyticsContext
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.sort.SortDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.RetailType
import toothpick.Lazy

class FinderListFragment : TheseusBaseFragment() {
  @Inject lateinit var analyticsContext: FinderAnalyticsContext
  /**
   * Lazy, so DoctorNav is resolved only when a doctor entry is first clicked.
   */
  @Inject lateinit var doctorNav: Lazy<DoctorNav>
  @Inject lateinit var finderListPresenter: FinderListViewModel
  @Inject lateinit var navigator: Navigator

  /**
   * Non-null only between onCreateView and onDestroyView.
   */
  private var viewBinding: FinderListFragmentBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.finder_list_fragment, container, false).also {
      viewBinding = FinderListFragmentBinding.bind(it)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewBinding?.composeView?.setBotanicContent {
      // Keyed on the fragment, so recompositions reuse one lambda instead of passing FinderList a
      // new callback each time.
      val onDispensaryClick: (Dispensary) -> Unit = remember(this@FinderListFragment) {
        { dispensary ->
          if (dispensary.retailType != RetailType.DOCTOR) {
            // Every retail type other than DOCTOR opens the in-app dispensary screen.
            gotoDispensary(slug = dispensary.slug)
          } else {
            gotoDoctor(slug = dispensary.slug)
          }
        }
      }
      val onSortClick: () -> Unit = remember(this@FinderListFragment) {
        {
          // Available and selected sorts are read when the button is tapped, not when the content
          // is composed.
          val fragment = SortDialogFragment().apply {
            availableSorts = finderListPresenter.availableSorts
            selectedSortOption = finderListPresenter.selectedSort
            onSortSelected = { sort -> finderListPresenter.applySort(sort) }
          }
          // Shown on the child fragment manager, so the dialog belongs to this fragment rather
          // than the activity.
          fragment.show(childFragmentManager, "sort")
        }
      }
      FinderList(
        viewModel = finderListPresenter,
        analyticsContext = analyticsContext,
        onDispensaryClick = onDispensaryClick,
        onSortClick = onSortClick
      )
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the list logs another open.
    analyticsContext.logOpen(screenType = "list")
  }

  override fun onDestroyView() {
    // Dropped here so the binding does not keep the destroyed view hierarchy alive while the
    // fragment itself lives on.
    viewBinding = null
    super.onDestroyView()
  }

  private fun gotoDispensary(slug: String) {
    navigator.navigateTo(NavigationRequest.Dispensary(slug = slug))
  }

  private fun gotoDoctor(slug: String) {
    // Doctor pages open in a Custom Tab.
    doctorNav.get().gotoDoctor(activity = requireActivity(), slug = slug)
  }
}
