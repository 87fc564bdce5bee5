/*
 * The finder's bottom-sheet filter screen, which runs the shared filter fragment with an injected
 * finder presenter. Its scope opens under the activity, and also under the parent fragment when
 * there is one. The finder adapter and logger are bound in that scope in place of the base types.
 */
package melvetix.android.finder.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.ui.bottomsheetfilter.BotanicBottomSheetFilterFragment
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAdapter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterPresenter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterView
import toothpick.Scope
import toothpick.Toothpick

@SuppressLint("PresenterAttachDetachMismatch")
class FinderFilterFragment : BotanicBottomSheetFilterFragment(), BottomSheetFilterView {

  @Inject lateinit var finderFilterPresenter: FinderFilterPresenter

  /**
   * The base fragment gets the injected presenter from here, so the lateinit field must be set
   * before this is called.
   */
  override fun onCreatePresenter(): BottomSheetFilterPresenter {
    return finderFilterPresenter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Attaching after super and calling init next means the presenter starts only once the view
    // exists.
    finderFilterPresenter.attachView(this)
    finderFilterPresenter.init()
  }

  override fun onCreateScope(savedInstanceState: Bundle?): Scope {
    val parentFragment = parentFragment
    return if (parentFragment == null) {
      Toothpick.openScopes(activity)
    } else {
      Toothpick.openScopes(activity, parentFragment)
    }
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(module {
      bind<BottomSheetFilterAdapter>().providedAs<FinderFilterAdapter>()
      bind<BottomSheetFilterAnalyticsLogger>().providedAs<FinderFilterLogger>()
    })
  }

  /**
   * This dismisses even after the state has been saved, where a plain dismiss would throw.
   */
  override fun close() {
    dismissAllowingStateLoss()
  }
}
