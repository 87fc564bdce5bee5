/*
 * Shows the home screen by placing Compose content inside a fragment view and connecting it to
 * injected view model, analytics and in-app review objects. onInstallModules registers the view
 * model, store and analytics context as per-scope singletons. Once the view exists, onViewCreated
 * sets the Compose content, subscribes to the fragment's subjects, starts the view model and logs
 * the screen open. A location tap in the Compose header goes through placeSearchObservable, is
 * debounced and logged, and then becomes a location-search navigation request, with every
 * subscription added to the base class's disposables.
 */
package melvetix.android.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.ext.newModule
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.home.databinding.HomeFragmentBinding
import melvetix.android.home.state.HomeStore
import melvetix.android.nav.BottomNavigationRoot
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.ui.botanic.registerForBottomAlerts
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.android.ui.common.compose.AppBarLocationViewModel
import melvetix.android.ui.inappreview.InAppReviewManager
import melvetix.android.ui.inappreview.InAppReviewModule
import melvetix.android.ui.inappreview.InAppReviewTracker

import toothpick.Scope

class HomeFragment : TheseusBaseFragment(), BottomNavigationRoot {

    @Inject lateinit var viewModel: HomeScreenViewModel

    /**
     * Fed by the Compose onLocationClick callback; routing taps through a subject lets them be
     * debounced before navigation.
     */
    private val placeSearchObservable: PublishSubject<Unit> = PublishSubject.create()
    private val refreshObservable: PublishSubject<Unit> = PublishSubject.create()

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var homeLogger: HomeLogger
    @Inject lateinit var reviewManager: InAppReviewManager
    @Inject lateinit var inAppReviewTracker: InAppReviewTracker
    @Inject lateinit var appBarLocationViewModel: AppBarLocationViewModel
    @Inject lateinit var analyticsContext: HomeScreenAnalyticsContext
    @Inject lateinit var featureFlagClient: FeatureFlagClient

    /**
     * Set in onCreateView and cleared in onDestroyView; configureList reaches the Compose view
     * through a safe call, so it does nothing when this is null.
     */
    private var viewBinding: HomeFragmentBinding? = null

    override fun onInstallModules(scope: Scope) {
        super.onInstallModules(scope)
        scope.installModules(
            newModule {
                bind(HomeScreenViewModel::class.java).singletonInScope()
                bind(HomeStore::class.java).singletonInScope()
                // Anything in this scope that asks for AnalyticsContext gets a
                // HomeScreenAnalyticsContext, one per scope.
                bind(AnalyticsContext::class.java).to(HomeScreenAnalyticsContext::class.java).singletonInScope()
            },
            InAppReviewModule(scope)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        HomeFragmentBinding.inflate(inflater).also {
            viewBinding = it
        }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForBottomAlerts()
        configureList()
        observeView()
        // The disposable returned by init joins the others, so its work is released along with the
        // fragment's disposables.
        disposables += viewModel.init()
        analyticsContext.logOpen()
    }

    private fun observeView() {
        // Each emission starts a new refresh and keeps its disposable, so an earlier refresh is
        // not cancelled by a later one.
        disposables += refreshObservable.subscribe {
            disposables += viewModel.refresh()
        }
        // debounce emits only after 250 ms without another tap, so taps at 0 and 100 ms yield one
        // navigation at about 350 ms. debounce delivers on a computation thread by default, which
        // is why observeOn switches to the main thread before logging and navigating.
        disposables += placeSearchObservable
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { homeLogger.logLocationTap(); gotoPlaceSearch() }
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the old view hierarchy after
        // the view is destroyed.
        viewBinding = null
        super.onDestroyView()
    }

    private fun gotoPlaceSearch() {
        // Without an attached activity the tap is dropped instead of navigated.
        activity?.let {
            navigator.navigateTo(NavigationRequest.LocationSearch)
        }
    }

    /**
     * Also points the tracker's launch handler at reviewManager and passes the tracker's callback
     * through; the handler is reassigned every time the view is created.
     */
    private fun configureList() {
        viewBinding?.composeView?.setBotanicContent {
            HomeScreen(
                model = viewModel,
                context = analyticsContext,
                tracker = inAppReviewTracker,
                appBarModel = appBarLocationViewModel,
                onLocationClick = {
                    placeSearchObservable.onNext(Unit)
                }
            )
        }

        // For in-app review
        inAppReviewTracker.launchInAppReviewHandler = { onLaunchReviewFlow ->
            reviewManager.launchReviewFlow(onLaunchReviewFlow)
        }
    }

    override fun reset() = Unit
}
