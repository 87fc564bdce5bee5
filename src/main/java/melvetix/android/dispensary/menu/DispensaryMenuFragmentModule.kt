/*
 * Configures the Toothpick bindings for the dispensary menu screen's scope. It binds one view
 * model per scope, a menu store, DispensaryMenuAnalyticsContext as the AnalyticsContext, and a
 * filter analytics context. The menu store is built eagerly in the module's constructor, so
 * DispensaryStore must already be resolvable from the given scope at that point.
 */
package melvetix.android.dispensary.menu

import melvetix.android.core.model.dispensary.isMedicalOnly
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.menu.store.DispensaryMenuState
import melvetix.android.dispensary.menu.store.DispensaryMenuStore
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenAnalyticsContextProvider
import melvetix.mobile.models.menu.MenuType

import toothpick.Scope
import toothpick.config.Module

class DispensaryMenuFragmentModule(private val scope: Scope) : Module() {

  init {
    bind(DispensaryMenuViewModel::class.java).singletonInScope()
    // toInstance binds the single store created here, so every injection in this scope gets that
    // same object.
    bind(DispensaryMenuStore::class.java).toInstance(provideMenuStore())
    bind(AnalyticsContext::class.java).to(DispensaryMenuAnalyticsContext::class.java)
    bind(FilterScreenAnalyticsContext::class.java)
      .toProviderInstance(FilterScreenAnalyticsContextProvider("dispensary_menu_filter", scope))
      .providesSingletonInScope()
  }

  private fun provideMenuStore(): DispensaryMenuStore {
    val dispensaryStore = scope.getInstance(DispensaryStore::class.java)

    // Dispensaries that are medical-only start on the medical menu; every other dispensary starts
    // on recreational.
    val state = DispensaryMenuState(
      menuType = if (dispensaryStore.state.dispensary.isMedicalOnly) {
        MenuType.MEDICAL
      } else {
        MenuType.RECREATIONAL
      }
    )
    return DispensaryMenuStore(state)
  }
}
