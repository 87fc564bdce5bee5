/*
 * Drives the onboarding screen from the view's event streams. Button taps become numeric action
 * codes that log an analytics tap and then navigate. Page selections are logged as imagery
 * impressions, and a login reported by the auth service sends the user home. Call init only after
 * attachView, because the age-gate check and all navigation go through the attached view.
 */
package melvetix.android.onboarding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter

/** Presenter for the [OnboardingActivity]. */
class OnboardingPresenter @Inject constructor(
  private val generalPrefsManager: GeneralPrefsManager,
  private val onboardingAnalyticsContext: OnboardingAnalyticsContext,
  private val authService: MelvetixAuthService
) : BasePresenter<OnboardingView>() {

  fun init() {
    observeButtons()
    observePageEvents()
    goToAgeGateIfNeeded()
    completeOnboardingOnLogin()
    onboardingAnalyticsContext.logOnboardingOpen()
  }

  /**
   * The three click streams merge into one stream of action codes, handled on the main thread
   * because handling navigates.
   */
  private fun observeButtons() = safeObserveView { view ->
    Observable.merge(
        view.observeSignUpClick().map { ACTION_SIGNUP },
        view.observeLogInClick().map { ACTION_LOGIN },
        view.observeSkipClick().map { ACTION_SKIP }
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { handleActionClicked(it) }
  }

  /**
   * Impression logging is moved onto the io scheduler, off the main thread.
   */
  private fun observePageEvents() = safeObserveView { view ->
    view.observePagerItemEvents()
        .observeOn(Schedulers.io())
        .subscribeWithOnNext { pagerItem ->
          onboardingAnalyticsContext.logImageryImpression(pagerItem)
        }
  }

  private fun goToAgeGateIfNeeded() {
    // Checked once during init; it navigates only when the preference says the age gate hasn't
    // been seen.
    if (generalPrefsManager.hasntSeenAgeGate) view?.goToAgeGate()
  }

  /**
   * Any code other than the three constants falls to the else branch and does nothing.
   */
  private fun handleActionClicked(action: Int) = when (action) {
    ACTION_SIGNUP -> {
      onboardingAnalyticsContext.logJoinUsTap()
      view?.goToSignUpScreen()
    }
    ACTION_LOGIN -> {
      onboardingAnalyticsContext.logSignInTap()
      view?.goToLoginScreen()
    }
    ACTION_SKIP -> {
      onboardingAnalyticsContext.logSkipTap()
      view?.goToHome()
    }
    else -> Unit

  }

  /**
   * If we successfully completed logging in via the v2 API, skip onboarding, and take the user to the home screen.
   */
  private fun completeOnboardingOnLogin() {
    disposables += authService.observeLoggedIn()
        .observeOnMainThread()
        .subscribe {
          // Only a true value navigates; a false emission is ignored.
          if (it)
            view?.goToHome()
        }
  }
}

private const val ACTION_SIGNUP = 0

private const val ACTION_LOGIN = 1

private const val ACTION_SKIP = 2
