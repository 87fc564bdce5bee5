/*
 * Hosts the onboarding screen: a swipeable pager with a page indicator, plus sign-up, log-in and
 * skip controls. Clicks and page selections are exposed as Rx streams to OnboardingPresenter,
 * which chooses what happens and calls back into the navigation methods here. The pager must be
 * configured before the presenter is attached and initialized, because page selections are looked
 * up through the adapter.
 */
package melvetix.android.onboarding

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.rd.PageIndicatorView
import io.reactivex.Observable
import javax.inject.Inject
import melvetix.android.core.auth.AuthenticatedActivityModule
import melvetix.android.core.auth.ui.v2.WebAuthenticator
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.nav.NavigationRequest
import melvetix.android.onboarding.pager.OnboardingPagerAdapter
import melvetix.android.onboarding.pager.PagerItemVM
import toothpick.Scope

class OnboardingActivity : TheseusBaseActivity(), OnboardingView {

  @Inject lateinit var onboardingPresenter: OnboardingPresenter
  @Inject lateinit var webAuthenticator: WebAuthenticator

  private val signUpButton: Button by lazy { findViewById<Button>(R.id.onboarding_activity_sign_up_button) }
  private val logInButton: Button by lazy { findViewById<Button>(R.id.onboarding_activity_login_button) }
  private val skipButton: TextView by lazy { findViewById<TextView>(R.id.onboarding_activity_skip_button) }
  private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.onboarding_activity_view_pager) }
  private val pageIndicator: PageIndicatorView by lazy { findViewById<PageIndicatorView>(R.id.onboarding_activity_page_indicator) }
  /**
   * Assigned in configurePager; page-selection events read their page models from it, so it must
   * be set before any selection is emitted.
   */
  private lateinit var adapter: OnboardingPagerAdapter

  override fun onInstallModules(scope: Scope) {
    super.onInstallModules(scope)
    scope.installModules(AuthenticatedActivityModule())
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.onboarding_activity)
    configurePager()
    // Attach before init, because init subscribes to this view's streams and may call goToAgeGate
    // on the attached view straight away.
    onboardingPresenter.attachView(this)
    onboardingPresenter.init()
    // Selecting page 0 also lets the pager's selection stream report the first page.
    viewPager.setCurrentItem(0)
    // Swallow back presses on this screen.
    onBackPressedDispatcher.addCallback {}
  }

  override fun observeSignUpClick(): Observable<Unit> = signUpButton.clicks()
  override fun observeLogInClick(): Observable<Unit> = logInButton.clicks()
  override fun observeSkipClick(): Observable<Unit> = skipButton.clicks()
  /**
   * The selected index picks the page model at that position in the adapter's pages list.
   */
  override fun observePagerItemEvents(): Observable<PagerItemVM> =
      viewPager.pageSelections().map { index -> adapter.pages[index] }

  override fun goToAgeGate() {
    // Asks for the age gate without a terms update and without forcing a jump to home afterwards.
    navigator.navigateTo(NavigationRequest.AgeGate(updatedTos = false, shouldGoHome = false))
  }

  override fun goToLoginScreen() = webAuthenticator.login()
  override fun goToSignUpScreen() = webAuthenticator.signUp()

  override fun goToHome() {
    navigator.navigateTo(NavigationRequest.Home)
    // Finishing the activity keeps onboarding from staying behind the home screen on the back
    // stack.
    finish()
  }

  override fun onDestroy() {
    // Pairs with the attach in onCreate, so the presenter stops calling into this activity once it
    // is destroyed.
    onboardingPresenter.detachView()
    super.onDestroy()
  }

  private fun configurePager() {
    adapter = OnboardingPagerAdapter(context = this)
    viewPager.adapter = adapter
    pageIndicator.setViewPager(viewPager)
  }
}
