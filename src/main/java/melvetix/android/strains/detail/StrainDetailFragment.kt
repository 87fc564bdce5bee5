/*
 * Hosts the strain detail screen. The view binding supplies a Compose host, the injected view
 * model drives StrainDetailScreen, and the screen's callbacks are routed back to the view model's
 * navigation methods. The strain slug and an optional anchor come from the fragment arguments, and
 * a REVIEW anchor opens the screen at its review section. onInstallModules binds the analytics
 * context and makes the view model and the store single per scope, so every injection in this
 * fragment's scope shares one instance of each. Loading starts with initialize(slug), and its
 * disposable is tracked with the others.
 */
package melvetix.android.strains.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.nav.arguments.StrainDetailArguments
import melvetix.android.strains.databinding.StrainDetailActivity2Binding
import melvetix.android.strains.detail.ui.StrainDetailScreen
import melvetix.android.strains.logs.StrainDetailAnalyticsContextV2
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.setBotanicContent
import toothpick.Scope

class StrainDetailFragment : TheseusBaseFragment() {
	@Inject lateinit var viewModel: StrainDetailViewModel
	@Inject lateinit var analyticsContext: StrainDetailAnalyticsContextV2
	/**
	 * Nullable so it can be dropped in onDestroyView, releasing the view tree while the fragment
	 * itself lives on.
	 */
	private var viewBinding: StrainDetailActivity2Binding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		viewBinding = StrainDetailActivity2Binding.inflate(inflater, container, false)

		return viewBinding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing slug becomes an empty string, and that empty string is still passed to
		// initialize.
		val slug = arguments?.getString("extra_strain_slug").orEmpty()
		// valueOf throws if anchorTo holds a name that matches no Anchor constant.
		val anchorId = arguments?.getString("anchorTo")?.let { StrainDetailArguments.Anchor.valueOf(it) }
		// Any other anchor, or none, leaves initialSection null, so the screen opens at its
		// default position.
		val defaultSection = if (anchorId == StrainDetailArguments.Anchor.REVIEW) "review" else null

		viewBinding?.composeView?.setBotanicContent {
			StrainDetailScreen(
				model = viewModel,
				initialSection = defaultSection,
				onAvailableNearbyClick = { showStrainAvailableNearby() },
				onStrainClick = { viewModel.openStrainDetail(it.strain) },
				onReviewsClick = { viewModel.openReviewList(scopeId) },
				onWriteReviewClick = { disposables += viewModel.openReviewScreen(scopeId) },
				onSpotlightClick = { viewModel.openVideoSpotlight() },
				context = analyticsContext,
				onBack = { findNavController().navigateUp() }
			)
		}

		// Called after the content is set. Its subscription joins disposables alongside any
		// subscription added by the write-review callback.
		disposables += viewModel.initialize(slug)
		registerForBottomAlerts()

		analyticsContext.logOpenStrain()
	}

	override fun onInstallModules(scope: Scope) {
		super.onInstallModules(scope)
		scope.installModules(
			newModule {
				bind(AnalyticsContext::class.java).to(StrainDetailAnalyticsContextV2::class.java)
			},
			newModule {
				// Scoped singletons, so the fragment and anything else resolved in this scope get
				// the same view model and store.
				bind(StrainDetailViewModel::class.java).singletonInScope()
				bind(StrainDetailStore::class.java).singletonInScope()
			}
		)
	}

	override fun onDestroyView() {
		// Cleared before calling super so the binding does not outlive the view.
		viewBinding = null
		super.onDestroyView()
	}

	private fun showStrainAvailableNearby() {
		viewModel.openStrainAvailableNearby()
	}
}
