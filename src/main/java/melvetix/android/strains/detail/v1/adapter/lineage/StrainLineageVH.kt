/*
 * Binds a lineage section of the strain detail list to a StrainLineageGraphView. Node clicks are
 * turned into StrainClickedEvent items on the shared events subject.
 */
package melvetix.android.strains.detail.v1.adapter.lineage

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.strains.R
import melvetix.android.ui.strain.StrainDetailSectionVH
import melvetix.mobile.models.strain.Strain

class StrainLineageVH(
    parent: ViewGroup
) : StrainDetailSectionVH<StrainLineageVM>(parent, R.layout.strain_detail_lineage_item) {

    private val lineageStrainView: StrainLineageGraphView by bind(R.id.lineage_strain_view)

    override fun bind(viewModel: StrainLineageVM, events: PublishSubject<Any>) {
        super.bind(viewModel, events)
        // Rebinding the same strain leaves the graph untouched because of its equality check.
        lineageStrainView.strain = viewModel.strain
        // The listener is replaced on every bind, so a recycled holder emits to the subject it was
        // last bound with.
        lineageStrainView.strainClickedListener = {
            events.onNext(StrainClickedEvent(it))
        }
    }

    data class StrainClickedEvent(val strain: Strain)
}
