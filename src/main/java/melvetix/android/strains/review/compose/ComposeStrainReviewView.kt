/*
 * Defines what the compose-review screen must offer its presenter. Drawing goes one way: the
 * screen can render or update a list of mapping models, scroll to one, set the title and close.
 * Input goes the other way as Rx Observables: form edits, Boolean expand toggles for four
 * sections, retry clicks and save clicks.
 */
package melvetix.android.strains.review.compose

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent

interface ComposeStrainReviewView {
    fun renderList(vms: List<MappingModel<*>>)
    fun update(vms: List<MappingModel<*>>)
    fun scrollToItem(vm: MappingModel<*>)
    fun setTitle(title: String)

    fun observeFormChangedEvent(): Observable<ComposeReviewFormChangedEvent>

    fun observeToggleExpandEffectsEvent(): Observable<Boolean>
    fun observeToggleExpandMedicalEffectsEvent(): Observable<Boolean>
    fun observeToggleExpandPotencyEvent(): Observable<Boolean>
    fun observeToggleExpandFlavorsEvent(): Observable<Boolean>
    fun observeRetryClickEvent(): Observable<Unit>
    fun observeSaveClickEvent(): Observable<Unit>
    fun close()
}
