package melvetix.android.location

import androidx.fragment.app.Fragment
import javax.inject.Inject
import melvetix.android.core.FragmentSingleton
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.activity.FragmentContainerActivity
import toothpick.Scope

/**
 * Hosts PlaceSearchFragment, which does the searching and finishes this activity when done.
 */
class PlaceSearchActivity : FragmentContainerActivity() {

    // Set by the checked-in PlaceSearchActivity__MemberInjector; the fragment injects its own.
    @Inject
    lateinit var adapter: PlaceSearchAdapter

    @Inject
    internal lateinit var viewModel: PlaceSearchViewModel

    @Inject
    lateinit var localeProvider: LocaleProvider

    @Inject
    lateinit var analyticsContext: PlaceSearchAnalyticsContext

    /**
     * The checked-in member injector gives this activity the place search's own members, whose
     * analytics context lives in a FragmentSingleton scope, so this scope is bound as one.
     */
    override fun onInstallModules(scope: Scope) {
        scope.bindScopeAnnotation(FragmentSingleton::class.java)
        super.onInstallModules(scope)
    }

    override fun onCreateFragment(): Fragment = PlaceSearchFragment()
}
