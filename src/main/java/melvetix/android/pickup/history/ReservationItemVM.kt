/*
 * Wraps a ReservationViewModel as a list item that matches rows by reservation id and treats
 * content as changed when the whole reservation differs.
 */
package melvetix.android.pickup.history

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.pickup.common.ReservationViewModel

data class ReservationItemVM(
  val viewModel: ReservationViewModel
) : MappingModel<ReservationItemVM> {
  override fun areItemsTheSame(otherItem: ReservationItemVM) =
    viewModel.reservation.id == otherItem.viewModel.reservation.id

  override fun areContentsTheSame(otherItem: ReservationItemVM) =
    viewModel.reservation == otherItem.viewModel.reservation
}
