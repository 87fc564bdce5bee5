/*
 * Draws the current-location row in the place-search list and reports a tap on it as an event.
 */
package melvetix.android.location

import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.reporting.analytics.v2.BaseEvent
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.ui.location.R

class CurrentLocationVH(parent: ViewGroup) : MappingViewHolder<CurrentLocationVM>(parent, R.layout.item_current_location) {
  override fun bind(viewModel: CurrentLocationVM, events: PublishSubject<Any>) {
    // The view model carries no data, so binding only needs to route clicks to the shared events
    // subject.
    itemView.setOnClickListener { events.onNext(OnCurrentLocationClickEvent) }
  }

  /**
   * A single object with no payload, so listeners match it by type alone.
   */
  object OnCurrentLocationClickEvent : BaseEvent {
    override val analyticsPayload = AnalyticsPayloadV2("current_location")
  }
}
