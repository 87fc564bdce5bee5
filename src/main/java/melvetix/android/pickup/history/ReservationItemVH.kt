/*
 * Renders one reservation history row. bind fills the dispensary logo, name, status, order time
 * and total from the wrapped ReservationViewModel. It also wires a click that pushes a
 * ReservationItemClickEvent, carrying the row's model, into the shared event subject. The adapter
 * filters that subject by type, so this event is how a tap on a row reaches screen code.
 */
package melvetix.android.pickup.history

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.rv.MappingViewHolder

class ReservationItemVH(
  parent: ViewGroup
) : MappingViewHolder<ReservationItemVM>(parent, R.layout.tw_reservation_item) {
  private val dispensaryImageView by bind<RemoteImageView>(R.id.tw_reservation_item_image)
  private val statusTextView by bind<TextView>(R.id.tw_reservation_item_status)
  private val dispensaryNameTextView by bind<TextView>(R.id.tw_reservation_item_dispensary_name)
  private val statusDetailTextView by bind<TextView>(R.id.tw_reservation_item_status_detail)
  private val priceAndQuantityTextView by bind<TextView>(R.id.tw_reservation_item_price_quantity)

  override fun bind(
    viewModel: ReservationItemVM,
    events: PublishSubject<Any>
  ) {
    val reservationViewModel = viewModel.viewModel

    // The listener is replaced on every bind, so a recycled view reports the model it now shows
    // rather than an earlier one.
    itemView.setOnClickListener { events.onNext(ReservationItemClickEvent(viewModel)) }

    dispensaryImageView.run {
      load(
        imageUrl = reservationViewModel.dispensaryLogoUrl,
        placeholderResId = R.drawable.ic_placeholder_circle_icon_generic
      )
    }
    statusTextView.text = reservationViewModel.status
    // The detail line shows the order date and time, not a status description.
    statusDetailTextView.text = reservationViewModel.orderDateTime
    dispensaryNameTextView.text = reservationViewModel.dispensaryName
    priceAndQuantityTextView.text = reservationViewModel.orderTotal
  }

  class ReservationItemClickEvent(val viewModel: ReservationItemVM)
}
