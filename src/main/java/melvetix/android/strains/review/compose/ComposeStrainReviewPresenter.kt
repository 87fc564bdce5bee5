/*
 * Drives the compose-review screen: it keeps the strain, review, tags and section state in
 * ComposeStrainReviewStore. It rebuilds a list of row view models from that state and sends it to
 * the view. View events are mapped to commands, and their actions are dispatched back into the
 * store. Saving runs in two steps: a save click validates the current review, and a valid
 * validation result in the store then starts saveReview. When the save load state reaches Success,
 * the view is closed. attachView wires both directions, init starts loading, and detachView logs a
 * close event.
 */
package melvetix.android.strains.review.compose

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.BasePresenter
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.state.run
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.common.StrainReviewHeaderVM
import melvetix.android.strains.review.compose.common.ErrorableVM
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormHeaderVM
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormVM
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodHeaderVM
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodVM
import melvetix.android.strains.review.compose.effects.EffectsHeaderVM
import melvetix.android.strains.review.compose.effects.EffectsVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsHeaderVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsVM
import melvetix.android.strains.review.compose.flavor.FlavorsHeaderVM
import melvetix.android.strains.review.compose.flavor.FlavorsVM
import melvetix.android.strains.review.compose.grox.ComposeStrainReviewCommandFactory
import melvetix.android.strains.review.compose.grox.LoadTagsCommand
import melvetix.android.strains.review.compose.potency.PotencyHeaderVM
import melvetix.android.strains.review.compose.potency.PotencyVM
import melvetix.android.strains.review.compose.rating.ReviewRatingVM
import melvetix.android.strains.review.compose.save.SaveVM
import melvetix.android.strains.review.compose.text.ReviewTextVM
import melvetix.mobile.models.strain.ConsumptionForm
import melvetix.mobile.models.strain.ConsumptionMethod
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainReview

/**
 * The presenter keeps no review data of its own; every render reads the store, and it only holds
 * subscriptions in disposables.
 */
class ComposeStrainReviewPresenter(
  private val store: ComposeStrainReviewStore,
  private val resourceProvider: ResourceProvider,
  private val commandFactory: ComposeStrainReviewCommandFactory,
  private val analyticsContext: AnalyticsContext,
  private val strainApiClient: StrainApiClient
) : BasePresenter<ComposeStrainReviewView>() {

  /**
   * super.attachView runs first, then observers on the store and on the view are subscribed each
   * time a view is attached.
   */
  override fun attachView(view: ComposeStrainReviewView) {
    super.attachView(view)

    observeStore()
    observeView()
  }

  /**
   * Load actions are dispatched into the store, while the tags command runs separately, so the
   * strain, review and tags can arrive in any order.
   */
  fun init(strainSlug: String) {
    disposables += commandFactory.load(strainSlug)
      .actions()
      .subscribeWith(SapphireStoreDispatcher(store))
    store.run(LoadTagsCommand(strainApiClient))
  }

  override fun detachView() {
    // The close event is logged with the analytics screen before the base class detaches the view.
    analyticsContext.logEvent(LogEvent.close(analyticsContext.screen))
    super.detachView()
  }

  // region Store

  private fun observeStore() {
    // Each call below subscribes one independent store stream; their order does not chain them
    // together.
    renderListOnChange()
    exitOnSave()
    saveReviewOnValidationSucceed()
    renderValidationResultsOnChange()
  }

  private fun renderListOnChange() {
    // The title is set on the main thread only when the strain changes to something other than
    // NONE. Work then moves back to io so the merged stream below keeps building view models off
    // the main thread.
    val titleUpdate = store.observeState()
      .distinctUntilChanged { it.strain }
      .filter { it.strain != Strain.NONE }
      .observeOnMainThread()
      .doOnNext {
        view?.setTitle(getTitle(it))
      }
      .observeOn(Schedulers.io())

    // The filter runs before distinctUntilChanged, so section changes made before the strain loads
    // are dropped, and the first loaded state always passes.
    val sectionStateChanged = store.observeState()
      .filter { it.strain != Strain.NONE }
      .distinctUntilChanged { it.sectionState }

    // Here distinctUntilChanged runs before the filter. A review going A, then NONE, then A again
    // therefore emits A twice, since NONE resets the comparison.
    val reviewChanged = store.observeState()
      .distinctUntilChanged { it.review }
      .filter { it.review != StrainReview.NONE }

    // The initial save state is skipped; in-progress, error and success states each trigger a
    // re-render, which createVMs turns into a loading row or an error row.
    val saveLoadStateChanged = store.observeState()
      .distinctUntilChanged { it.saveLoadState }
      .filter { !it.saveLoadState.isInit }

    // The tags load on their own and may arrive after the strain and the review.
    val tagsChanged = store.observeState()
      .filter { it.strain != Strain.NONE }
      .distinctUntilChanged { it.tags }

    val vmSources = listOf(
      titleUpdate,
      sectionStateChanged,
      reviewChanged,
      saveLoadStateChanged,
      tagsChanged
    )
    // Each of the five sources rebuilds the whole list from the store's current state (the state a
    // source carries can be older than another's: the title's hops to the main thread and back). A
    // change to the title, the section state, the review, the save state or the tags therefore
    // triggers a full re-render.
    disposables += Observable.merge(vmSources)
      .subscribeOn(Schedulers.io())
      .map { createVMs(store.state) }
      .observeOnMainThread()
      .subscribeWithOnNext { view?.renderList(it) }
  }

  /**
   * distinctUntilChanged ensures the view is closed once per transition into Success, not on every
   * later state emission that still carries Success.
   */
  private fun exitOnSave() {
    disposables += store.observeState()
      .distinctUntilChanged { it.saveLoadState }
      .filter { it.saveLoadState == LoadState.Success }
      .observeOnMainThread()
      .subscribeWithOnNext { view?.close() }
  }

  private fun saveReviewOnValidationSucceed() {
    // Each new valid validation result starts a save through flatMap, and the save actions are
    // dispatched to the store. Without distinctUntilChanged, unrelated state changes would repeat
    // the save.
    disposables += store.observeState()
      .distinctUntilChanged { it.validationResult }
      .filter { it.validationResult.isValid }
      .flatMap { commandFactory.saveReview().actions() }
      .subscribeOn(Schedulers.computation())
      .subscribeWith(SapphireStoreDispatcher(store))
  }

  private fun renderValidationResultsOnChange() {
    // Only a successful validation run re-renders here. It uses view.update instead of renderList
    // so the view can show per-field errors.
    disposables += store.observeState()
      .distinctUntilChanged { it.validationLoadState }
      .filter { it.validationLoadState == LoadState.Success }
      .map(::createVMs)
      .observeOnMainThread()
      .subscribeWithOnNext {
        view?.update(it)
        // The first row flagged with showError is chosen. It is scrolled to only if it is also a
        // MappingModel, which is the type scrollToItem takes.
        val firstErrorVM = it.filterIsInstance<ErrorableVM>()
          .firstOrNull { vm -> vm.showError }
        if (firstErrorVM is MappingModel<*>) {
          view?.scrollToItem(firstErrorVM)
        }
      }
  }

  // endregion

  // region View

  private fun observeView() {
    updateStrainReviewOnChanged()
    toggleExpandSectionOnExpandChanged()
    uploadReviewOnSave()
    saveReviewOnRetry()
  }

  private fun updateStrainReviewOnChanged() {
    safeObserveView {
      // Each form edit becomes one update command whose actions go straight to the store. The
      // store therefore holds the latest review that a save click validates.
      it.observeFormChangedEvent()
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.computation())
        .map(::createUpdateReviewCommand)
        .flatMap { command -> command.actions() }
        .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  /**
   * Every branch passes exactly one named argument to updateReview, so a single event changes only
   * one field of the review.
   */
  private fun createUpdateReviewCommand(formChangedEvent: ComposeReviewFormChangedEvent) =
    when (formChangedEvent) {
      is ComposeReviewFormChangedEvent.RatingChanged ->
        commandFactory.updateReview(rating = formChangedEvent.newRating)
      is ComposeReviewFormChangedEvent.ReviewTextChanged ->
        commandFactory.updateReview(text = formChangedEvent.reviewText)
      is ComposeReviewFormChangedEvent.ConsumptionFormChanged ->
        commandFactory.updateReview(
          consumptionForm = ConsumptionForm.parse(formChangedEvent.newOption)
        )
      is ComposeReviewFormChangedEvent.ConsumptionMethodChanged ->
        commandFactory.updateReview(
          consumptionMethod = ConsumptionMethod.parse(formChangedEvent.newOption)
        )
      is ComposeReviewFormChangedEvent.EffectChanged ->
        if (formChangedEvent is ComposeReviewFormChangedEvent.MedicalEffectChanged) {
          // This branch is reached only by events that are both EffectChanged and
          // MedicalEffectChanged. Without this inner check, medical selections would be written
          // into effects.
          commandFactory.updateReview(medicalEffects = formChangedEvent.checkedOptions)
        } else {
          commandFactory.updateReview(effects = formChangedEvent.checkedOptions)
        }
      is ComposeReviewFormChangedEvent.FlavorChanged ->
        commandFactory.updateReview(flavors = formChangedEvent.checkedOptions)
      is ComposeReviewFormChangedEvent.PotencyChanged ->
        commandFactory.updateReview(potencies = formChangedEvent.potencies)
      is ComposeReviewFormChangedEvent.PrivateChanged ->
        commandFactory.updateReview(isPrivate = formChangedEvent.isPrivate)
    }

  private fun toggleExpandSectionOnExpandChanged() {
    safeObserveView {
      // Each of the four expand events carries the new flag for its section and becomes a
      // toggleSelection command that sets just that flag.
      val effectsToggles = it.observeToggleExpandEffectsEvent()
        .map { commandFactory.toggleSelection(expandEffects = it) }
      val medicalEffectsToggles = it.observeToggleExpandMedicalEffectsEvent()
        .map { commandFactory.toggleSelection(expandMedicalEffects = it) }
      val potencyToggles = it.observeToggleExpandPotencyEvent()
        .map { commandFactory.toggleSelection(expandPotency = it) }
      val flavorsToggles = it.observeToggleExpandFlavorsEvent()
        .map { commandFactory.toggleSelection(expandFlavors = it) }
      Observable.merge(effectsToggles, medicalEffectsToggles, flavorsToggles, potencyToggles)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.computation())
        .flatMap { command -> command.actions() }
        .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  private fun uploadReviewOnSave() {
    safeObserveView {
      // The review is read from store.state at click time, so validation sees the edits already
      // dispatched by the form-change stream.
      it.observeSaveClickEvent()
        .observeOn(Schedulers.computation())
        .subscribeOn(AndroidSchedulers.mainThread())
        .flatMap { commandFactory.validateReview(store.state.review).actions() }
        .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  private fun saveReviewOnRetry() {
    safeObserveView {
      // Retry skips validation and calls saveReview directly, on the assumption that the failed
      // attempt had already passed validation.
      it.observeRetryClickEvent()
        .flatMap { commandFactory.saveReview().actions() }
        .subscribeOn(Schedulers.io())
        .subscribeWith(SapphireStoreDispatcher(store))
    }
  }

  // endregion

  // region Create VMs

  private fun createVMs(state: ComposeStrainReviewState): List<MappingModel<*>> {
    // An in-progress or failed save replaces the whole form with a single row. For example, a save
    // in progress renders only a LoadingVM, and a failed save renders only a BotanicErrorVM with
    // the submit error text.
    if (state.saveLoadState.inProgress) {
      return listOf(LoadingVM())
    } else if (state.saveLoadState.isError) {
      val errorMessage =
        resourceProvider.getString(R.string.compose_strain_review_error_submit_review)
      return listOf(BotanicErrorVM(errorMessage))
    }
    // Otherwise rows are added in this fixed order: headers, form and method, effects, potency,
    // flavors, then the save button.
    val vms = mutableListOf<MappingModel<*>>()
    vms.addAll(createHeaderVMs(state))
    vms.addAll(createFormAndMethodVMs(state))
    vms.addAll(createEffectsVM(state))
    vms.addAll(createPotencyVMs(state))
    vms.addAll(createFlavorVMs(state))
    vms.add(SaveVM(state.review))
    return vms.toList()
  }

  /**
   * The rating and text rows each receive their own error flag from state so that validation can
   * mark them.
   */
  private fun createHeaderVMs(state: ComposeStrainReviewState) =
    listOf<MappingModel<*>>(
      StrainReviewHeaderVM<Any>(title = getTitle(state)),
      ReviewRatingVM(state.strain, state.review, state.showRatingError),
      ReviewTextVM(state.review, state.showTextError)
    )

  private fun getTitle(state: ComposeStrainReviewState): String =
    resourceProvider.getString(R.string.compose_strain_review_label, state.strain.name)

  private fun createFormAndMethodVMs(state: ComposeStrainReviewState) = listOf(
    ConsumptionFormHeaderVM,
    ConsumptionFormVM(state.review, state.showConsumptionFormError),
    ConsumptionMethodHeaderVM,
    ConsumptionMethodVM(state.review, state.showConsumptionMethodError)
  )

  /**
   * The medical section is nested inside effects. If effects is collapsed, only EffectsHeaderVM is
   * returned, even when the medical flag is set. With effects expanded and medical collapsed,
   * three rows result: the header, the effects row and the medical header.
   */
  private fun createEffectsVM(state: ComposeStrainReviewState): List<MappingModel<*>> {
    val vms = mutableListOf<MappingModel<*>>()
    vms.add(EffectsHeaderVM(isExpanded = state.sectionState.isEffectsExpanded))
    if (state.sectionState.isEffectsExpanded) {
      vms.add(EffectsVM(state.strain, state.review, state.tags, state.showEffectsError))
      vms.add(
        MedicalEffectsHeaderVM(
          strain = state.strain,
          isExpanded = state.sectionState.isMedicalEffectsExpanded
        )
      )
      if (state.sectionState.isMedicalEffectsExpanded) {
        vms.add(
          MedicalEffectsVM(state.strain, state.review, state.tags)
        )
      }
    }
    return vms
  }

  private fun createPotencyVMs(state: ComposeStrainReviewState): List<MappingModel<*>> {
    val vms = mutableListOf<MappingModel<*>>()
    vms.add(PotencyHeaderVM(isExpanded = state.sectionState.isPotencyExpanded))
    if (state.sectionState.isPotencyExpanded) {
      // PotencyVM is added as a single shared instance with no state arguments.
      vms.add(PotencyVM)
    }
    return vms
  }

  private fun createFlavorVMs(state: ComposeStrainReviewState): List<MappingModel<*>> {
    val vms = mutableListOf<MappingModel<*>>()
    vms.add(FlavorsHeaderVM(isExpanded = state.sectionState.isFlavorsExpanded))
    if (state.sectionState.isFlavorsExpanded) {
      // Flavor options depend on the loaded tags, which is one reason tag changes trigger a full
      // re-render.
      vms.add(FlavorsVM(state.strain, state.review, state.tags))
    }
    return vms
  }

  // endregion
}
