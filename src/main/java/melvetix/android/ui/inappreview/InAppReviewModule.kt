/*
 * Toothpick bindings for in-app review: each interface gets one instance per scope, built on first
 * request from the Application, GeneralPrefsManager or AppCompatActivity that the scope provides.
 */
package melvetix.android.ui.inappreview

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import melvetix.android.core.GeneralPrefsManager
import toothpick.Scope
import toothpick.config.Module

class InAppReviewModule(scope: Scope) : Module() {
  init {
    bind(InAppReviewTracker::class.java)
      .toProviderInstance {
        InAppReviewTrackerImpl(
            scope.getInstance(Application::class.java),
            scope.getInstance(GeneralPrefsManager::class.java))
      }
      .providesSingletonInScope()

    // Resolving this binding needs an AppCompatActivity available from the scope.
    bind(InAppReviewManager::class.java)
      .toProviderInstance { InAppReviewManagerImpl(scope.getInstance(AppCompatActivity::class.java)) }
      .providesSingletonInScope()
  }
}
