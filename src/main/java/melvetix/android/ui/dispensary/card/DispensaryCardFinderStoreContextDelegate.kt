/*
 * Builds card values from a finder store context instead of a prepared display model. The deal
 * title, label, winner badge, open status and status label come from the context itself. The
 * distance and the delivery and pickup values come from a private display model built over the
 * context's store. Preorder is offered only when the store's configuration enables it.
 */
package melvetix.android.ui.dispensary.card

import melvetix.android.core.ResourceProvider
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.toSmartTimeString
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.R
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.finder.FinderStoreContext

/**
 * Delegate that displays a dispensary from a finder store context.
 */
class DispensaryCardFinderStoreContextDelegate(
  private val finderStoreContext: FinderStoreContext,
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider,
  private val deviceLocation: Coordinate?
) : DispensaryCardViewModelDelegate {
  /**
   * This must be declared before the properties that read it, because Kotlin initialises
   * properties in declaration order. A missing device location falls back to Coordinate.NONE.
   */
  private val dispensaryDisplayModel = DispensaryDisplayModel(
    dispensary = finderStoreContext.store,
    deviceLocation = deviceLocation ?: Coordinate.NONE,
    resourceProvider = resourceProvider,
    localeProvider = localeProvider
  )

  override val dispensary: Dispensary = finderStoreContext.store

  override val featuredDealTitle = finderStoreContext.dealInfo?.title ?: ""
  override val licenseLabel = finderStoreContext.mainTag

  override val distance = dispensaryDisplayModel.distance()
  /**
   * Visibility depends only on whether the distance string is non-blank, unlike the display-model
   * delegate, which uses a separate flag.
   */
  override val showDistance = distance.isNotBlank()

  /**
   * The badge follows the context's list-enabled setting rather than the dispensary's own winner
   * check.
   */
  override val showMelvetixListWinnerBadge = finderStoreContext.configuration.melvetixListEnabled

  override val showDeliveryFlag = dispensaryDisplayModel.showDeliveryFlag
  override val deliveryFee = dispensaryDisplayModel.deliveryFee
  override val deliveryOrderMinimum = dispensaryDisplayModel.deliveryOrderMinimum
  override val deliveryTimeEstimate = dispensaryDisplayModel.deliveryTimeEstimate

  override val showPickupFlag = dispensaryDisplayModel.showPickupFlag

  /**
   * Both are computed at construction, so the label reflects the time the delegate was created,
   * not the time it is displayed.
   */
  override val openStatus = evaluateOpenStatus()
  override val openStatusLabel = evaluateOpenStatusLabel()

  /**
   * Checked in order: no status gives CLOSED and an open store gives OPEN. A closed store gives
   * PREORDER when its configuration enables preorders, and CLOSED otherwise.
   */
  private fun evaluateOpenStatus(): OpenStatus {
    val openStatus = finderStoreContext.openStatus
    return when {
      openStatus == null -> OpenStatus.CLOSED
      openStatus.isOpen -> OpenStatus.OPEN
      finderStoreContext.configuration.preorderEnabled -> OpenStatus.PREORDER
      else -> OpenStatus.CLOSED
    }
  }

  /**
   * Checked in order: no status gives closed, and open 24 hours comes before any time lookup.
   * Otherwise the next change time after now is formatted into open-until or closed-until. A
   * closed store gets closed wording even when evaluateOpenStatus reports PREORDER.
   */
  private fun evaluateOpenStatusLabel(): String {
    val openStatus = finderStoreContext.openStatus
    if (openStatus == null) {
      return resourceProvider.getString(R.string.dispensary_closed)
    }
    return when {
      // Open 24 Hours
      openStatus.isOpen24Hours -> resourceProvider.getString(R.string.open_24h)

      // Open Until
      // Closed Until
      else -> {
        // A null result means no upcoming change is known, so only plain open or closed can be
        // shown.
        val dateTime = openStatus.nextStatusChangeDateTime(DateTimeFactory.now)
        if (dateTime == null) {
          if (openStatus.isOpen) {
            resourceProvider.getString(R.string.dispensary_open)
          } else {
            resourceProvider.getString(R.string.dispensary_closed)
          }
        } else {
          if (openStatus.isOpen) {
            resourceProvider.getString(R.string.dispensary_open_until, dateTime.toSmartTimeString())
          } else {
            resourceProvider.getString(R.string.dispensary_closed_until, dateTime.toSmartTimeString())
          }
        }
      }
    }
  }
}
