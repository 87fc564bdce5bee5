/*
 * Shows a strain detail screen that web or app deep links open under the strains, sativa, indica
 * or hybrid paths with a strain slug. Each screen has a scope id that survives recreation through
 * saved state. onCreateScope opens a parent scope under the application keyed by that id, marks it
 * for StrainSingleton bindings and puts the activity's own scope beneath it. onDestroy closes that
 * parent only when the activity is finishing. onCreate renders StrainDetail with its clicks routed
 * to the view model, starts the view model from the slug and mirrors the strain name into the
 * toolbar title.
 */
package melvetix.android.strains.detail

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import io.reactivex.rxkotlin.plusAssign
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.UUID
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.AppDeepLink
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.module
import melvetix.android.core.ext.providedAs
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.nav.arguments.StrainDetailArguments
import melvetix.android.strains.databinding.StrainDetailActivity2Binding
import melvetix.android.strains.detail.ui.StrainDetail
import melvetix.android.strains.detail.v1.StrainSingleton
import melvetix.android.strains.logs.StrainDetailAnalyticsContextV2
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.botanic.registerForBottomAlerts
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind

@WebDeepLink(
    "strains/{extra_strain_slug}",
    "sativa/{extra_strain_slug}",
    "indica/{extra_strain_slug}",
    "hybrid/{extra_strain_slug}"
)
@AppDeepLink(
    "strains/{extra_strain_slug}",
    "sativa/{extra_strain_slug}",
    "indica/{extra_strain_slug}",
    "hybrid/{extra_strain_slug}"
)
class StrainDetailActivity : TheseusBaseActivity() {
  @VisibleForTesting
  lateinit var viewModel: StrainDetailViewModel
  @VisibleForTesting
  lateinit var analyticsContext: StrainDetailAnalyticsContextV2
  /**
   * Set in onCreateScope and passed to the review list and review screen callbacks.
   */
  private lateinit var scopeId: String

  private lateinit var viewBinding: StrainDetailActivity2Binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding = StrainDetailActivity2Binding.inflate(layoutInflater).also {
      setContentView(it.root)
    }
    setSupportActionBar(viewBinding.toolbar)

    val args = StrainDetailArguments.from(intent)
    // Only a REVIEW anchor selects an initial section; any other anchor, or none, passes null.
    val scrollTo = when (args.anchorTo) {
      StrainDetailArguments.Anchor.REVIEW -> "review"
      else -> null
    }

    viewBinding.composeView.setBotanicContent {
      StrainDetail(
          model = viewModel,
          initialSection = scrollTo,
          onAvailableNearbyClick = ::showStrainAvailableNearby,
          onStrainClick = { viewModel.openStrainDetail(it.strain) },
          onReviewsClick = { viewModel.openReviewList(scopeId) },
          onWriteReviewClick = { disposables += viewModel.openReviewScreen(scopeId) },
          onSpotlightClick = { viewModel.openVideoSpotlight() },
          context = analyticsContext)
    }

    disposables += viewModel.initialize(args.slug)
    // The collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch { viewModel.name.collect(viewBinding.toolbar::setTitle) }

    registerForBottomAlerts()
    analyticsContext.logOpenStrain()
  }

  override fun onCreateScope(savedInstanceState: Bundle?): Scope {
    // A recreated activity reuses the saved id and so reopens the same parent scope. A fresh
    // launch gets a new random UUID.
    scopeId = savedInstanceState?.getString(STRAIN_SCOPE_ID)
        ?: UUID.randomUUID().toString()

    val parentScope = Toothpick.openScopes(application, scopeId)
    parentScope.bindScopeAnnotation(StrainSingleton::class.java)

    return Toothpick.openScopes(application, scopeId, this)
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
        @Suppress("deprecation")
        module {
          // Any AnalyticsContext request in this scope resolves to StrainDetailAnalyticsContextV2.
          bind<AnalyticsContext>().providedAs(StrainDetailAnalyticsContextV2::class)
        },
        AuthenticatedActivityModule()
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saving the id is what lets the next onCreateScope find the existing parent scope again.
    outState.putString(STRAIN_SCOPE_ID, scopeId)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The parent scope is kept across recreation and released only once the screen is finished.
    if (isFinishing) {
      Toothpick.closeScope(scopeId)
    }
  }

  private fun showStrainAvailableNearby() {
    viewModel.openStrainAvailableNearby()
  }
}
