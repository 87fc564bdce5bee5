/*
 * Shows a product detail screen that a web deep link with a brand slug and a product slug can
 * open. The activity's scope is extended to accept StrainSingleton bindings and gets an
 * authenticated-activity module plus a product detail module built from the "slug" intent extra.
 * onCreate then logs the open event, hosts ProductDetailScreen in a ComposeView and passes the
 * parsed extras to the view model before asking it to load. Navigating up simply finishes the
 * activity.
 */
package melvetix.android.product.detail

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.nav.arguments.ProductDetailPageArguments
import melvetix.android.strains.detail.v1.StrainSingleton
import melvetix.android.ui.botanic.compose.setBotanicContent
import toothpick.Scope

@WebDeepLink("brands/{brand_slug}/products/{slug}")
class ProductDetailPageActivity : TheseusBaseActivity() {
  /**
   * These fields must be assigned before onCreate reaches its first read, or the lateinit access
   * throws.
   */
  @VisibleForTesting lateinit var viewModel: ProductDetailPageViewModel
  @VisibleForTesting lateinit var analyticsContext: ProductDetailAnalyticsContext
  @VisibleForTesting lateinit var resourceProvider: ResourceProvider

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    analyticsContext.logOpen()

    val composeView = ComposeView(this)
    composeView.setBotanicContent {
      ProductDetailScreen(
          model = viewModel,
          context = analyticsContext,
          resourceProvider = resourceProvider,
          onNavigateUp = { finish() })
    }
    setContentView(composeView)

    // Arguments may be absent; the view model is initialized either way
    val arguments = intent.extras?.let(::parseArguments)
    viewModel.initialize(arguments)
    viewModel.load()
  }

  override fun onCreateScope(savedInstanceState: Bundle?): Scope =
      super.onCreateScope(savedInstanceState).apply {
        // This lets the product scope hold bindings annotated with StrainSingleton.
        bindScopeAnnotation(StrainSingleton::class.java)
      }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    // A missing slug extra becomes an empty string, so the product module is still built.
    val slug = intent.getStringExtra("slug") ?: ""
    scope.installModules(AuthenticatedActivityModule())
    scope.installModules(ProductDetailPageModule(slug, scope))
  }

  private fun parseArguments(extras: Bundle) = ProductDetailPageArguments(extras)
}
