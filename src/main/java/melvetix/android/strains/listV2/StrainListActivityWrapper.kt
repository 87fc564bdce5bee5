/*
 * Picks the strain screen at runtime from a remote feature flag and provides the dependencies both
 * screens use. onCreate inflates the container layout, subscribes to the flag, and swaps the
 * fragment in that container each time the flag emits. onCreateScope and onInstallModules set up
 * the Toothpick scope: they tag it with ActivitySingleton and add bindings for analytics, in-app
 * review and authenticated-activity support. featureFlagClient is lateinit, so it must be assigned
 * before onCreate reads it.
 */
package melvetix.android.strains.listV2

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ActivitySingleton
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.config.remoteconfig.FeatureFlagClient
import melvetix.android.core.deeplink.WebDeepLink
import melvetix.android.core.ext.module
import melvetix.android.core.ext.newModule
import melvetix.android.core.ext.providedAs
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.strains.databinding.StrainListActivityWrapperBinding
import melvetix.android.strains.hub.StrainHubAnalyticsContext
import melvetix.android.strains.hub.StrainHubFragment
import melvetix.android.ui.inappreview.InAppReviewModule
import toothpick.Scope
import toothpick.ktp.binding.bind

// Hosts either the new strain list or the strain hub, depending on a feature flag.
@WebDeepLink(
  "strains/lists/{extra_playlist_type}/{extra_playlist_slug}",
  "strains",
)
class StrainListActivityWrapper : TheseusBaseActivity() {
  lateinit var featureFlagClient: FeatureFlagClient

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val binding = StrainListActivityWrapperBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Removes the action bar shadow; nothing happens when there is no action bar.
    supportActionBar?.elevation = 0f

    // Each emission replaces the fragment under the same tag, so a later change in the flag swaps
    // the shown screen; the emission is moved to the main thread first for the fragment
    // transaction.
    disposables += featureFlagClient.enableStrainListV2
      .observeOnMainThread()
      .subscribe { enabled ->
        supportFragmentManager
          .beginTransaction()
          .replace(binding.strainListFragmentContainer.id, getFragment(enabled), "strain_list_fragment")
          .commit()
      }
  }

  override fun onCreateScope(savedInstanceState: Bundle?): Scope {
    val scope = super.onCreateScope(savedInstanceState)
    // Classes annotated with ActivitySingleton get one shared instance within this activity's
    // scope.
    scope.bindScopeAnnotation(ActivitySingleton::class.java)
    return scope
  }

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(
      module {
        bind<AnalyticsContext>().providedAs(StrainHubAnalyticsContext::class)
      },
      newModule {
        // The lambda builds the filter context with its own screen name and takes LoggingFramework
        // from this same scope.
        bind(FilterScreenAnalyticsContext::class.java).toProviderInstance {
          FilterScreenAnalyticsContext(
            "strain_list_filters",
            scope.getInstance(LoggingFramework::class.java)
          )
        }
      },
      InAppReviewModule(scope),
      AuthenticatedActivityModule()
    )
  }

  private fun getFragment(enableStrainListV2: Boolean): Fragment =
    if (enableStrainListV2) {
      // Both fragments get the launching intent's extras, which may be null.
      StrainListFragment.newInstance(intent.extras)
    } else {
      StrainHubFragment.newInstance(intent.extras)
    }
}
