/*
 * Shows the strain explore screen. When the view is created, it logs an open event, draws the
 * StrainExplore composable inside the layout's compose view, and starts the view model.
 * Dependencies come from a Toothpick scope in which the view model and store are single per scope
 * and AnalyticsContext resolves to StrainExploreAnalyticsContext. The scope is closed when the
 * view is destroyed. Playlist taps become StrainHub navigation requests.
 */
package melvetix.android.strains.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import melvetix.android.core.ext.newModule
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.strains.R
import melvetix.android.strains.databinding.ActivityStrainExploreBinding
import melvetix.android.strains.explore.grox.StrainExploreStore
import melvetix.android.strains.explore.ui.StrainExplore
import melvetix.android.strains.explore.viewModel.StrainExploreViewModel
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.setBotanicContent

import toothpick.Lazy
import toothpick.Scope
import toothpick.Toothpick

class StrainExploreFragment
	:
	TheseusBaseFragment(),
	BottomNavigationRoot {

	@Inject
	lateinit var analyticsContext: StrainExploreAnalyticsContext

	@Inject
	lateinit var localeProvider: Lazy<LocaleProvider>

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var viewModel: StrainExploreViewModel

	override fun onInstallModules(scope: Scope) {
		super.onInstallModules(scope)
		scope.installModules(
			newModule {
				// singletonInScope makes the fragment and anything else resolved in this scope
				// share one view model and one store.
				bind(StrainExploreViewModel::class.java).singletonInScope()
				bind(StrainExploreStore::class.java).singletonInScope()
			},
			newModule {
				// Code that asks only for the AnalyticsContext interface gets this screen's
				// context, so its events carry the "strain_explorer" screen.
				bind(AnalyticsContext::class.java)
					.to(StrainExploreAnalyticsContext::class.java)
			}
		)
	}

	override fun reset() {
		// no-op
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = inflater.inflate(R.layout.activity_strain_explore, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		registerForBottomAlerts()
		// Runs on every view creation, so a recreated view logs another open.
		analyticsContext.logOpen()

		val binding = ActivityStrainExploreBinding.bind(view)
		binding.composeView.setBotanicContent {
			StrainExplore(
				title = "Strains",
				model = viewModel,
				context = analyticsContext,
				onPlayListClicked = { playlist ->
					goToPlaylistDetails(playlist.slug, playlist.playlistType?.name.orEmpty())
				},
				onRetry = { disposables += viewModel.reload() }
			)
		}
		// The subscription is kept in disposables together with any reload subscriptions started
		// by onRetry.
		disposables += viewModel.initialize()
	}

	override fun onDestroyView() {
		// Closing the scope before the parent's teardown drops the scope-bound view model and
		// store bindings installed in onInstallModules.
		Toothpick.closeScope(this)
		super.onDestroyView()
	}

	// Called from onPlayListClicked with the playlist slug and type name, and routed through the
	// injected navigator.
	private fun goToPlaylistDetails(slug: String, type: String) {
		// The playlist type name is empty when the type is null.
		navigator.navigateTo(NavigationRequest.StrainHub(playlistSlug = slug, playlistType = type))
	}


}
