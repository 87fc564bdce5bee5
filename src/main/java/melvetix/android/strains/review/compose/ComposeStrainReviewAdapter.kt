/*
 * Builds the list adapter for the strain review composing screen: the init block binds each row
 * view-model class to the view holder that draws it, and the public observe methods split the
 * adapter's single event stream into typed streams for the screen to subscribe to. Header view
 * models for the collapsible sections all share the section-header view holder. Their expand
 * toggles arrive as one event type and are told apart only by the view-model type carried inside
 * each event.
 */
package melvetix.android.strains.review.compose

import io.reactivex.Observable

import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVH
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent
import melvetix.android.strains.review.common.ComposeReviewFormEvent
import melvetix.android.strains.review.common.StrainReviewHeaderVH
import melvetix.android.strains.review.common.StrainReviewHeaderVM
import melvetix.android.strains.review.compose.common.SectionHeaderVH
import melvetix.android.strains.review.compose.common.SectionHeaderVM
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormHeaderVM
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormVH
import melvetix.android.strains.review.compose.consumptionform.ConsumptionFormVM
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodHeaderVM
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodVH
import melvetix.android.strains.review.compose.consumptionmethod.ConsumptionMethodVM
import melvetix.android.strains.review.compose.effects.EffectsHeaderVM
import melvetix.android.strains.review.compose.effects.EffectsVH
import melvetix.android.strains.review.compose.effects.EffectsVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsHeaderVM
import melvetix.android.strains.review.compose.effects.MedicalEffectsVH
import melvetix.android.strains.review.compose.effects.MedicalEffectsVM
import melvetix.android.strains.review.compose.flavor.FlavorsHeaderVM
import melvetix.android.strains.review.compose.flavor.FlavorsVH
import melvetix.android.strains.review.compose.flavor.FlavorsVM
import melvetix.android.strains.review.compose.potency.PotencyHeaderVM
import melvetix.android.strains.review.compose.potency.PotencyVH
import melvetix.android.strains.review.compose.potency.PotencyVM
import melvetix.android.strains.review.compose.rating.ReviewRatingVH
import melvetix.android.strains.review.compose.rating.ReviewRatingVM
import melvetix.android.strains.review.compose.save.SaveVH
import melvetix.android.strains.review.compose.save.SaveVM
import melvetix.android.strains.review.compose.text.ReviewTextVH
import melvetix.android.strains.review.compose.text.ReviewTextVM

import toothpick.Scope

class ComposeStrainReviewAdapter(scope: Scope) :
    MappingAdapter(scope) {

    /**
     * Each call pairs a view-model class with either a view-holder constructor reference or a
     * lambda that takes the parent view and builds the holder.
     */
    init {
        registerFactory(::StrainReviewHeaderVH, StrainReviewHeaderVM::class.java)
        registerFactory(::ReviewRatingVH, ReviewRatingVM::class.java)
        registerFactory(::ReviewTextVH, ReviewTextVM::class.java)
        registerFactory(::ConsumptionFormVH, ConsumptionFormVM::class.java)
        registerFactory(::ConsumptionMethodVH, ConsumptionMethodVM::class.java)
        registerFactory(::EffectsVH, EffectsVM::class.java)
        registerFactory(::MedicalEffectsVH, MedicalEffectsVM::class.java)
        registerFactory(::PotencyVH, PotencyVM::class.java)
        registerFactory(::FlavorsVH, FlavorsVM::class.java)
        registerFactory(::SaveVH, SaveVM::class.java)
        // Six header view-model classes map to SectionHeaderVH. Five use its default constructor,
        // and the medical effects header passes a layout id through the lambda below instead.
        registerFactory(::SectionHeaderVH, ConsumptionFormHeaderVM::class.java)
        registerFactory(::SectionHeaderVH, ConsumptionMethodHeaderVM::class.java)
        registerFactory(::SectionHeaderVH, EffectsHeaderVM::class.java)
        // The medical effects header uses its own layout
        registerFactory(
            { parent -> SectionHeaderVH(parent, R.layout.viewholder_compose_review_medical_effects_header) },
            MedicalEffectsHeaderVM::class.java
        )
        registerFactory(::SectionHeaderVH, FlavorsHeaderVM::class.java)
        registerFactory(::SectionHeaderVH, PotencyHeaderVM::class.java)
        // Loading and error rows are registered too, so the same list can show progress or a
        // failure row whose retry click surfaces through observeRetryClickEvent.
        registerFactory(::LoadingVH, LoadingVM::class.java)
        registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
    }

    /**
     * Keeps only form-change events from the shared stream and passes them through unchanged.
     */
    fun observeFormChangedEvent(): Observable<ComposeReviewFormChangedEvent> {
        return observeEvents()
            .ofType(ComposeReviewFormChangedEvent::class.java)
    }

    /**
     * Emits the isExpanded flag of each expand event raised by an EffectsHeaderVM. A toggle from,
     * say, the flavors header is filtered out here and appears only in
     * observeToggleExpandFlavorsEvent.
     */
    fun observeToggleExpandEffectsEvent(): Observable<Boolean> {
        return observeToggleExpandEvent<EffectsHeaderVM>()
            .map { it.isExpanded }
    }

    /**
     * Same pattern keyed on MedicalEffectsHeaderVM, whose header uses the custom layout registered
     * above.
     */
    fun observeToggleExpandMedicalEffectsEvent(): Observable<Boolean> {
        return observeToggleExpandEvent<MedicalEffectsHeaderVM>()
            .map { it.isExpanded }
    }

    /**
     * Subscribers receive only the new expanded state, not the event or its view model.
     */
    fun observeToggleExpandPotencyEvent(): Observable<Boolean> {
        return observeToggleExpandEvent<PotencyHeaderVM>()
            .map { it.isExpanded }
    }

    fun observeToggleExpandFlavorsEvent(): Observable<Boolean> {
        return observeToggleExpandEvent<FlavorsHeaderVM>()
            .map { it.isExpanded }
    }

    /**
     * The empty map lambda replaces each SaveClicked event with Unit, so subscribers learn only
     * that a click happened.
     */
    fun observeSaveClickEvent(): Observable<Unit> {
        return observeEvents()
            .ofType(ComposeReviewFormEvent.SaveClicked::class.java)
            .map { }
    }

    /**
     * Retry events are a BotanicErrorVH type rather than a review form event, so this stream fires
     * only for the error row.
     */
    fun observeRetryClickEvent(): Observable<Unit> {
        return observeEvents()
            .ofType(BotanicErrorVH.RetryClicked::class.java)
            .map { }
    }

    /**
     * Inline with a reified T so the is T check inside filter can test the view model's runtime
     * class. T is bounded by SectionHeaderVM, which each header view-model class passed in here
     * extends.
     */
    private inline fun <reified T : SectionHeaderVM> observeToggleExpandEvent(): Observable<ComposeReviewFormEvent.SectionExpandChanged> {
        return observeEvents()
            .ofType(ComposeReviewFormEvent.SectionExpandChanged::class.java)
            .filter { it.viewModel is T }
            .cast(ComposeReviewFormEvent.SectionExpandChanged::class.java)
    }
}
