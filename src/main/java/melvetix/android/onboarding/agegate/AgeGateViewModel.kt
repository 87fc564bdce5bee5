/*
 * Turns age-gate store state into UI streams and turns user taps into store updates. init must run
 * first: it fills in the country list and subscribes the chain that, once the user is judged old
 * enough, saves the country and runs the terms-of-use acceptance. Most observe methods read
 * store.observeState() with distinctUntilChanged on a single field, so they emit only when that
 * field changes. The age check compares whole years since the birth date against a minimum set by
 * country and province.
 */
package melvetix.android.onboarding.agegate

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import java.util.Objects
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.Country
import melvetix.android.core.network.clients.LegalApiClient
import melvetix.android.onboarding.R
import melvetix.android.onboarding.agegate.store.AcceptTermsOfUseCommand
import melvetix.android.onboarding.agegate.store.AgeGateState
import melvetix.android.onboarding.agegate.store.AgeGateStore
import melvetix.android.state.SapphireStoreDispatcher

class AgeGateViewModel(
    private val store: AgeGateStore,
    private val legalApiClient: LegalApiClient,
    private val generalPrefsManager: GeneralPrefsManager,
    private val analyticsContext: AgeGateAnalyticsContext,
    private val resProvider: ResourceProvider
) {

    /**
     * selectRetry pushes into this subject, and repeatWhen uses it to resubscribe the accept-terms
     * actions; as a PublishSubject it holds no value, so only emissions made while subscribed
     * count.
     */
    private val retrySubject = PublishSubject.create<Unit>()

    /**
     * The caller owns the returned Disposable and must dispose it to stop the acceptance chain.
     */
    fun init(): Disposable {
        analyticsContext.logOpen()

        return CompositeDisposable().apply {
            // Offers only the US and Canada, with English display names and two-letter codes;
            // requireNonNull throws if either is null.
            store.dispatch { it.copy(countries = listOf(Locale.US, Locale.CANADA).map { country ->
                Country(Objects.requireNonNull(country.getDisplayName(Locale.US)), Objects.requireNonNull(country.country))
            }) }
            // distinctUntilChanged keeps unrelated state updates from restarting the command; each
            // change of userOldEnough to true starts one new command run through flatMap.
            this += store
                .observeState()
                .distinctUntilChanged(AgeGateState::userOldEnough)
                .filter { it.userOldEnough == true }
                .doOnNext { saveSelectedCountry(it.selectedCountry) }
                .flatMap { AcceptTermsOfUseCommand(legalApiClient, generalPrefsManager).actions().repeatWhen { retrySubject } }
                .subscribeWith(SapphireStoreDispatcher(store))
        }
    }

    fun observeCountries(): Observable<List<Country>> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::countries)
            .map(AgeGateState::countries)
    }

    /**
     * The yes/no confirmation is used only when the US is selected.
     */
    fun observeShowAgeConfirmation(): Observable<Boolean> {
        return observeSelectedCountryOrProvinceChanged()
            .map { it.selectedCountry.code == Locale.US.country }
    }

    /**
     * Only Canada with a chosen province other than Quebec gets the date picker; the US uses the
     * confirmation instead.
     */
    fun observeShowAgeDatePicker(): Observable<Boolean> {
        return observeSelectedCountryOrProvinceChanged()
            .map(::shouldShowDatePicker)
    }

    fun observeShowProvinceSelection(): Observable<Boolean> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::selectedCountry)
            .map { it.selectedCountry.code == Locale.CANADA.country }
    }

    /**
     * getMinimumAge throws for any country other than the US or Canada, so a state that passes
     * this filter must hold one of those two.
     */
    fun observeMinimumAgeQuestion(): Observable<String> {
        return observeSelectedCountryOrProvinceChanged()
            .filter { it.selectedCountry != Country.NONE || it.selectedProvince != Province.NONE }
            .map { resProvider.getString(R.string.agegate_label_minimum_age, getMinimumAge(it.selectedCountry, it.selectedProvince)) }
    }

    fun observeDismissAgeGate(): Observable<Unit> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::acceptedTermsOfUseLoadState)
            .filter { it.acceptedTermsOfUseLoadState.isSuccess }
            .map {}
    }

    /**
     * The impression is logged once per emission for each subscriber.
     */
    fun observeShowNotOldEnough(): Observable<Unit> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::userOldEnough)
            .filter { it.userOldEnough == false }
            .map {}
            .doOnNext { analyticsContext.logTooYoungImpression() }
    }

    /**
     * Quebec is the one province treated as unavailable.
     */
    fun observeShowUnavailableInYourArea(): Observable<Unit> {
        return observeSelectedCountryOrProvinceChanged()
            .filter { it.selectedProvince == Province.QUEBEC }
            .map {}
    }

    fun observeShowLoadingView(): Observable<Unit> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::acceptedTermsOfUseLoadState)
            .filter { it.acceptedTermsOfUseLoadState.inProgress }
            .map {}
    }

    fun observeShowErrorView(): Observable<Unit> {
        return store.observeState()
            .distinctUntilChanged(AgeGateState::acceptedTermsOfUseLoadState)
            .filter { it.acceptedTermsOfUseLoadState.isError }
            .map {}
    }

    fun selectCountry(country: Country) {
        analyticsContext.logCountrySelectTap(country)

        store.dispatch { it.copy(selectedCountry = country) }
    }

    fun selectProvince(province: Province) {
        analyticsContext.logProvinceSelectTap(province)

        store.dispatch { it.copy(selectedProvince = province) }
    }

    fun selectUserIsOfAge() {
        analyticsContext.logYesTap()
        // A birth date of LocalDate.MIN yields an age far above any minimum, so the check passes.
        validateAge(LocalDate.MIN)
    }

    fun selectUserIsNotOfAge() {
        analyticsContext.logNoTap()
        // LocalDate.MAX gives a negative age, so the check always fails.
        validateAge(LocalDate.MAX)
    }

    fun selectValidateAge(selectedBirthDate: LocalDate) {
        analyticsContext.logEnterTap()
        validateAge(selectedBirthDate)
    }

    fun selectRetry() {
        retrySubject.onNext(Unit)
    }

    private fun validateAge(selectedBirthDate: LocalDate) {
        // Reads the current state synchronously, so the country and province must be chosen before
        // the user answers.
        val minimumAgeInYears = getMinimumAge(store.state.selectedCountry, store.state.selectedProvince)

        // Only whole years count: someone 18 years and 11 months old has years = 18, which fails
        // the 19 minimum for a Canadian province other than Alberta.
        val ageInYears = Period.between(selectedBirthDate, LocalDate.now()).years

        // Dispatching the same result again changes nothing downstream, because observers dedupe
        // on userOldEnough.
        store.dispatch { it.copy(userOldEnough = ageInYears >= minimumAgeInYears) }
    }

    /**
     * The first state passes both distinct filters, so subscribers get it twice; a dispatch that
     * changes both fields also emits twice.
     */
    private fun observeSelectedCountryOrProvinceChanged(): Observable<AgeGateState> {
        // Emits whenever either the selected province or the selected country changes
        return Observable.merge(store
                .observeState()
                .distinctUntilChanged(AgeGateState::selectedProvince),
            store.observeState()
                .distinctUntilChanged(AgeGateState::selectedCountry))
    }

    /**
     * Worked values: US gives 21, Canada with Alberta gives 18, and Canada with any other
     * province, NONE included, gives 19.
     */
    private fun getMinimumAge(country: Country, province: Province): Int {
        return when (country.code) {
            Locale.US.country -> 21
            Locale.CANADA.country -> {
                when (province) {
                    Province.ALBERTA -> 18
                    else -> 19
                }
            }
            else -> error("Minimum Age for Country has not been set")
        }
    }

    private fun saveSelectedCountry(country: Country) {
        analyticsContext.setCountryCode(country.code)
        // Overwrites the stored flag each time, so a later US selection sets it back to false.
        generalPrefsManager.isUserInCanada = country.code == Locale.CANADA.country
    }

    private fun shouldShowDatePicker(state: AgeGateState): Boolean {
        return when {
            state.selectedCountry.code == Locale.CANADA.country -> state.selectedProvince != Province.NONE && state.selectedProvince != Province.QUEBEC
            else -> false
        }
    }
}
