/*
 * Hosts the strain hub filter bottom sheet. When its scope is set up it binds the hub adapter and
 * analytics logger. Once the view exists it attaches the presenter and starts it. Closing the
 * sheet dismisses it while allowing state loss.
 */
package melvetix.android.strains.hub.filter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.ui.bottomsheetfilter.BotanicBottomSheetFilterFragment
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAdapter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterAnalyticsLogger
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterPresenter
import melvetix.android.core.ui.bottomsheetfilter.BottomSheetFilterView
import toothpick.Scope

@SuppressLint("PresenterAttachDetachMismatch")
class HubFilterFragment : BotanicBottomSheetFilterFragment(), BottomSheetFilterView {
  /**
   * Not assigned in this class; reading it before it is set throws
   * UninitializedPropertyAccessException.
   */
  lateinit var hubFilterPresenter: HubFilterPresenter

  override fun onCreatePresenter(): BottomSheetFilterPresenter = hubFilterPresenter

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Attaching first gives the presenter its view before init starts rendering into it and
    // observing it.
    hubFilterPresenter.attachView(this)
    hubFilterPresenter.init()
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      module {
        // Whenever the scope is asked for the base adapter or logger type, it supplies the hub
        // classes.
        providedAs<BottomSheetFilterAdapter, HubFilterAdapter>()
        providedAs<BottomSheetFilterAnalyticsLogger, HubFilterLogger>()
      }
    )
  }

  override fun close() {
    // Dismissing with state loss allowed lets close succeed even if it runs after the host's state
    // has been saved.
    dismissAllowingStateLoss()
  }
}
