/*
 * Shows the product detail page as Compose content and passes its injected view model, analytics
 * context and resource provider to ProductDetailScreen. onInstallModules adds a
 * ProductDetailPageModule, built from the "slug" argument, to the fragment's scope. onViewCreated
 * logs the open, sets the Compose content, then initializes the view model and starts loading.
 */
package melvetix.android.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.nav.arguments.ProductDetailPageArguments
import melvetix.android.ui.botanic.compose.setBotanicContent
import toothpick.Scope

class ProductDetailPageFragment : TheseusBaseFragment() {
    @Inject lateinit var viewModel: ProductDetailPageViewModel
    @Inject lateinit var analyticsContext: ProductDetailAnalyticsContext
    @Inject lateinit var resourceProvider: ResourceProvider

    /**
     * The returned view must stay a ComposeView, because onViewCreated casts it back to one and
     * any other type would throw a ClassCastException there.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Initialize the new view now so we have a ComposeView to nest into
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsContext.logOpen()

        (view as ComposeView).setBotanicContent {
            // The trailing lambda calls navigateUp on this fragment's NavController when the
            // screen invokes it.
            ProductDetailScreen(
                model = viewModel,
                context = analyticsContext,
                resourceProvider = resourceProvider
            ) { findNavController().navigateUp() }
        }

        // When the fragment has no arguments, initialize receives null. Content is already set, so
        // the screen is showing before load starts.
        viewModel.initialize(arguments?.let { ProductDetailPageArguments(it) })
        viewModel.load()
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        // When the "slug" argument is missing, the store is built with an empty slug.
        scope.installModules(
            ProductDetailPageModule(arguments?.getString("slug") ?: "", scope)
        )
    }
}
