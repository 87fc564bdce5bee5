/*
 * Declares the open status and the display strings that fulfillment info tables read to fill their
 * rows.
 */
package melvetix.android.ui.dispensary

import melvetix.mobile.models.OpenStatus

interface FulfillmentInfoViewModel {
  val openStatus: OpenStatus
  val scheduleStatus: String
  val orderMinimum: String
  val orderFee: String
  val timeEstimate: String
  val paymentOptions: String
}
