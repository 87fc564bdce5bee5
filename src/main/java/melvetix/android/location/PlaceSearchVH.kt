/*
 * Binds one auto-complete result row, showing its text and pushing a click event with that
 * location onto the shared events subject.
 */
package melvetix.android.location

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.location.R

internal class PlaceSearchVH(parent: ViewGroup) : MappingViewHolder<PlaceSearchVM>(parent, R.layout.item_place_search) {

  private val locationNameText by bind<TextView>(R.id.place_name_text)

  override fun bind(viewModel: PlaceSearchVM, events: PublishSubject<Any>) {
    // Set on every bind so a recycled row reports the location it now shows, not an earlier one.
    itemView.setOnClickListener { events.onNext(OnAutoCompleteClickEvent(viewModel.location)) }
    locationNameText.text = viewModel.text
  }

  data class OnAutoCompleteClickEvent(val model: AutoCompleteLocation) : BaseEvent {
    override val analyticsPayload = AnalyticsPayloadV2("location_result")
  }
}
