/*
 * Runs the age gate screen. It inflates a layout whose ageGateContent container holds the form at
 * child 0, the age and location restriction screens at 1 and 2, loading at 3 and the error view at
 * 4. Picker, button and date picker input is passed to AgeGateViewModel. The view-model's streams,
 * observed on the main thread, show or hide form sections and switch which child is displayed. In
 * onCreate the bindings and setupView come before the subscriptions, and init() is subscribed
 * last.
 */
package melvetix.android.onboarding.agegate

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import io.reactivex.rxkotlin.plusAssign
import java.time.LocalDate
import javax.inject.Inject
import melvetix.android.core.locale.Country
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseActivity
import melvetix.android.core.ui.botanic.BotanicDropdownSimpleAdapter
import melvetix.android.core.ui.databinding.PartialBotanicErrorBinding
import melvetix.android.core.ui.ext.currentDate
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.nav.NavigationRequest
import melvetix.android.onboarding.R
import melvetix.android.onboarding.databinding.AgeGateFormBinding
import melvetix.android.onboarding.databinding.OnboardingAgeGateBinding
import melvetix.android.ui.common.TermsOfUseRenderer

/**
 * Activity which is responsible for presenting a view to confirm a user's age (and ToU) before they
 * are allowed to use the application.
 */
class AgeGateActivity : TheseusBaseActivity() {

  @Inject
  lateinit var localeProvider: LocaleProvider
  @Inject
  lateinit var viewModel: AgeGateViewModel

  private lateinit var viewBinding: OnboardingAgeGateBinding
  private lateinit var formViewBinding: AgeGateFormBinding
  private lateinit var errorViewBinding: PartialBotanicErrorBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewBinding = OnboardingAgeGateBinding.inflate(layoutInflater)
    // The form and error bindings are tied to fixed child positions 0 and 4, so those positions
    // must stay in step with the layout order and with the indices used by the show methods below.
    formViewBinding = AgeGateFormBinding.bind(viewBinding.ageGateContent[0])
    errorViewBinding = PartialBotanicErrorBinding.bind(viewBinding.ageGateContent[4])
    setContentView(viewBinding.root)

    setupView()

    observeView()
    observeViewModel()
    // Both observeView and observeViewModel have already subscribed by the time init() is
    // subscribed.
    disposables += viewModel.init()

    // Back presses are swallowed so the age gate can't be skipped.
    onBackPressedDispatcher.addCallback {
    }
  }

  /**
   * Null when the extra is absent or is not a Boolean; only an explicit true changes the header.
   */
  private val updatedTos: Boolean? by lazy {
    if (intent.hasExtra("updated-tos")) intent.extras?.get("updated-tos") as? Boolean else null
  }

  private fun setupView() {
    if (updatedTos == true) {
      // The header template gets the Terms of Use URL filled in and is then parsed as HTML.
      // LinkMovementMethod makes the resulting links clickable.
      val ageGateTextHtml = String.format(
        getString(R.string.agegate_text_tos_updated_header),
        localeProvider.getTouUrl()
      )
      viewBinding.ageGateHeader.text =
        HtmlCompat.fromHtml(ageGateTextHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
      viewBinding.ageGateHeader.movementMethod = LinkMovementMethod.getInstance()
    }

    // Render the notice of 'Terms of Service and Privacy Policy' at the bottom of the screen.
    TermsOfUseRenderer(this)
      .withPrivacyPolicyURL(localeProvider.getPrivacyUrl())
      .withTermsOfUseURL(localeProvider.getTouUrl())
      .withPrefix(R.string.agegate_text_tos_head)
      .renderInto(viewBinding.ageGateFooterTextView)

    errorViewBinding.errorView.setErrorMessage(R.string.onboarding_error_tou)
    errorViewBinding.errorView.retryClickListener = { viewModel.selectRetry() }

    formViewBinding.countryPicker.adapter = countryAdapter
    formViewBinding.provincePicker.adapter =
      BotanicDropdownSimpleAdapter(
        resources.getStringArray(R.array.agegate_label_province_array)
      )

    // DatePicker months are zero-based.
    val now = LocalDate.now()
    // For 15 March the picker is given month 2. No change listener is set; the date is read only
    // when the confirm button is pressed.
    formViewBinding.ageGateCaDatePicker.init(now.year, now.monthValue - 1, now.dayOfMonth, null)
  }

  private fun observeView() {
    // The clicked position is looked up in countryAdapter, which holds whatever list
    // renderCountries last set.
    disposables += formViewBinding.countryPicker.observeItemClick()
      .map { countryAdapter.getItem(it) }
      .subscribe {
        viewModel.selectCountry(it)
      }

    // Only the clicked position is passed to Province.fromInt, not the label text from the string
    // array.
    disposables += formViewBinding.provincePicker.observeItemClick()
      .map { Province.fromInt(it) }
      .subscribe {
        viewModel.selectProvince(it)
      }

    formViewBinding.ageGateYesButton.setOnClickListener {
      viewModel.selectUserIsOfAge()
    }

    formViewBinding.ageGateNoButton.setOnClickListener {
      viewModel.selectUserIsNotOfAge()
    }

    formViewBinding.ageGateCaConfirmButton.setOnClickListener {
      viewModel.selectValidateAge(formViewBinding.ageGateCaDatePicker.currentDate)
    }
  }

  private fun observeViewModel() {
    disposables += viewModel.observeCountries()
      .observeOnMainThread()
      .subscribe { renderCountries(it) }
    disposables += viewModel.observeShowProvinceSelection()
      .observeOnMainThread()
      .subscribe { formViewBinding.provincePicker.setVisible(it) }
    disposables += viewModel.observeShowAgeConfirmation()
      .observeOnMainThread()
      .subscribe { formViewBinding.ageConfirmation.isVisible = it }
    disposables += viewModel.observeShowAgeDatePicker()
      .observeOnMainThread()
      .subscribe { formViewBinding.ageDatePicker.isVisible = it }
    // The emitted value is ignored; each emission switches the container to the location
    // restriction child.
    disposables += viewModel.observeShowUnavailableInYourArea()
      .observeOnMainThread()
      .subscribe { showLocationRestriction() }
    // As above, any emission switches to the age restriction child.
    disposables += viewModel.observeShowNotOldEnough()
      .observeOnMainThread()
      .subscribe { showAgeRestriction() }
    disposables += viewModel.observeMinimumAgeQuestion()
      .observeOnMainThread()
      .subscribe { formViewBinding.ageGateFormPromptTextView.text = it }
    disposables += viewModel.observeDismissAgeGate()
      .observeOnMainThread()
      .subscribe { dismissAgeGate() }
    disposables += viewModel.observeShowLoadingView()
      .observeOnMainThread()
      .subscribe { showLoadingView() }
    disposables += viewModel.observeShowErrorView()
      .observeOnMainThread()
      .subscribe { showErrorView() }
  }

  /**
   * Created when the activity is constructed, so it already exists when setupView assigns it and
   * renderCountries fills it.
   */
  private val countryAdapter = CountryDropdownAdapter()

  private fun renderCountries(countries: List<Country>) {
    countryAdapter.countries = countries
    // Each new country list resets the picker to the first entry.
    formViewBinding.countryPicker.setSelection(0)
  }

  /**
   * Null when the extra is absent or is not a Boolean; only true triggers navigation to Home.
   */
  private val isNavigateHomeEnabled: Boolean? by lazy {
    if (intent.hasExtra("navigateHome")) intent.extras?.get("navigateHome") as? Boolean else null
  }

  private fun dismissAgeGate() {
    if (isNavigateHomeEnabled == true) {
      navigator.navigateTo(NavigationRequest.Home)
    }
    // finish() runs whether or not Home navigation was requested.
    finish()
  }

  /**
   * Child indices 1 to 4 must match the layout order: age restriction, location restriction,
   * loading, error.
   */
  private fun showAgeRestriction() {
    viewBinding.ageGateContent.displayedChild = 1
  }

  private fun showLocationRestriction() {
    viewBinding.ageGateContent.displayedChild = 2
  }

  private fun showLoadingView() {
    viewBinding.ageGateContent.displayedChild = 3
  }

  private fun showErrorView() {
    viewBinding.ageGateContent.displayedChild = 4
  }
}
