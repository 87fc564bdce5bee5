/*
 * Fragment that shows the strain-available-nearby screen as Compose content. That content is built
 * from the injected presenter and analytics context, and back clicks navigate up. Once the view
 * exists, it reads the strain slug from its arguments and logs the open event. It then starts the
 * presenter with that slug and tracks the returned subscription in the fragment's disposables. Its
 * scope binds AnalyticsContext to this screen's context and keeps one StrainAvailableNearbyStore
 * per scope.
 */
package melvetix.android.strains.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.strains.availability.grox.StrainAvailableNearbyStore
import melvetix.android.strains.availability.ui.StrainAvailableNearbyScreen
import melvetix.android.ui.botanic.compose.setBotanicContent
import toothpick.Scope

class StrainAvailableNearbyFragment : TheseusBaseFragment() {

    @Inject lateinit var presenter: StrainAvailableNearbyPresenter

    @Inject lateinit var analyticsContext: StrainAvailableNearbyAnalyticsContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view starts empty. onViewCreated casts it back to ComposeView to set content, so
        // this must keep returning a ComposeView.
        return ComposeView(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "extra_strain_slug" argument falls back to an empty slug. That empty slug is
        // still logged and passed to initialize.
        val strainSlug = arguments?.getString("extra_strain_slug") ?: ""

        (view as ComposeView).setBotanicContent {
            StrainAvailableNearbyScreen(
                presenter = presenter,
                context = analyticsContext,
                onBackClick = { findNavController().navigateUp() }
            )
        }

        // The open event is logged before loading starts, each time the view is created.
        analyticsContext.logStrainAvailabilityOpen(strainSlug)
        // The subscription is added to disposables so the presenter's work is tied to the
        // fragment's disposable set.
        disposables += presenter.initialize(strainSlug)
    }

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)

        scope.installModules(
            newModule {
                // Any request for AnalyticsContext in this scope resolves to
                // StrainAvailableNearbyAnalyticsContext.
                bind(AnalyticsContext::class.java).to(StrainAvailableNearbyAnalyticsContext::class.java)
                bind(StrainAvailableNearbyStore::class.java).singletonInScope()
            }
        )
    }
}
