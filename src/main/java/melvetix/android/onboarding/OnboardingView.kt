/*
 * Defines the contract between OnboardingActivity and OnboardingPresenter: the view supplies click
 * and page-selection streams and carries out the navigation the presenter chooses.
 */
package melvetix.android.onboarding

import io.reactivex.Observable
import melvetix.android.onboarding.pager.PagerItemVM

/** View for [OnboardingActivity]. */
interface OnboardingView {

  fun observeSignUpClick(): Observable<Unit>

  fun observeSkipClick(): Observable<Unit>

  fun observeLogInClick(): Observable<Unit>

  fun observePagerItemEvents(): Observable<PagerItemVM>

  fun goToSignUpScreen()

  fun goToAgeGate()

  fun goToLoginScreen()

  fun goToHome()
}
