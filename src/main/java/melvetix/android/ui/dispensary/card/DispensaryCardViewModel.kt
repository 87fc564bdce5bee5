/*
 * Turns one dispensary into the values a card displays, each fixed when the object is built. Both
 * public constructors wrap their input in a delegate and pass it to the private primary
 * constructor, so every property below reads either that delegate or its dispensary. The two
 * include flags only gate the distance, ordering-capability and delivery-information flags. The
 * license label alone is asynchronous: it is filtered through compliance rules looked up for the
 * dispensary's country and state.
 */
package melvetix.android.ui.dispensary.card

import io.reactivex.Single
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.ui.dispensary.R
import melvetix.mobile.compliance.ComplianceService
import melvetix.mobile.compliance.ComplianceTextFilter
import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.finder.FinderStoreContext

class DispensaryCardViewModel private constructor(
    private val delegate: DispensaryCardViewModelDelegate,
    includeDeliveryInformation: Boolean,
    includeDistanceAway: Boolean,
    private val complianceService: ComplianceService,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Builds the card from a display model; by default delivery information is left out and
     * distance is shown.
     */
    constructor(
        dispensaryViewModel: DispensaryDisplayModel,
        includeDeliveryInformation: Boolean = false,
        includeDistanceAway: Boolean = true,
        complianceService: ComplianceService,
        resourceProvider: ResourceProvider
    ) : this(
        delegate = DispensaryCardDisplayModelDelegate(dispensaryViewModel),
        includeDeliveryInformation = includeDeliveryInformation,
        includeDistanceAway = includeDistanceAway,
        complianceService = complianceService,
        resourceProvider = resourceProvider
    )

    /**
     * Builds the card from a finder store context; the device location may be null and goes to the
     * delegate with both providers.
     */
    constructor(
        finderStoreContext: FinderStoreContext,
        deviceLocation: Coordinate?,
        includeDeliveryInformation: Boolean = false,
        includeDistanceAway: Boolean = true,
        complianceService: ComplianceService,
        resourceProvider: ResourceProvider,
        localeProvider: LocaleProvider
    ) : this(
        delegate = DispensaryCardFinderStoreContextDelegate(
            finderStoreContext,
            resourceProvider,
            localeProvider,
            deviceLocation
        ),
        includeDeliveryInformation = includeDeliveryInformation,
        includeDistanceAway = includeDistanceAway,
        complianceService = complianceService,
        resourceProvider = resourceProvider
    )

    /**
     * Must stay above every initializer that reads dispensary, such as licenseLabel, because
     * initializers run in declaration order and would otherwise read it before assignment.
     */
    val dispensary = delegate.dispensary

    val showMelvetixListWinnerBadge = delegate.showMelvetixListWinnerBadge

    val showDeliveryFlag = delegate.showDeliveryFlag

    val showPickupFlag = delegate.showPickupFlag

    /**
     * Pickup and delivery flags appear only when the fuller delivery information does not; with
     * includeDeliveryInformation false and pickup true, this is true.
     */
    val showOrderingCapabilities = !includeDeliveryInformation && (showPickupFlag || showDeliveryFlag)

    val showDistance = includeDistanceAway && delegate.showDistance

    val distance = delegate.distance

    val openStatus = delegate.openStatus

    val openStatusLabel = delegate.openStatusLabel

    val showDeliveryInformation = includeDeliveryInformation && dispensary.deliveryServiceArea != DeliveryServiceArea.NONE

    val coverImageUrl = dispensary.coverImage

    val logoImageUrl = dispensary.logoImage

    /**
     * The Single is built here, but rxSingle is cold, so the rules lookup runs on each
     * subscription rather than at construction.
     */
    val licenseLabel: Single<String> = rxGetLicenseLabel().observeOnMainThread()

    val dispensaryName = dispensary.name

    val showAdIndicator = dispensary.isAd

    val ratingValue = dispensary.starRating ?: 0.0

    val ratingCount = dispensary.numberOfReviews?.toLong() ?: 0L

    val deliveryTimeEstimate = delegate.deliveryTimeEstimate

    val deliveryOrderMinimum = delegate.deliveryOrderMinimum

    val deliveryFee = delegate.deliveryFee

    val featuredDealTitle = delegate.featuredDealTitle

    /**
     * Picks the call-to-action from the reservation and delivery flags; a dispensary with neither
     * gets an empty string.
     */
    fun getOrderButtonText(): String =
        when {
            dispensary.hasReservationsEnabled && dispensary.hasDeliveryEnabled ->
                resourceProvider.getString(R.string.dispensary_card_order_cta_delivery_pickup)

            dispensary.hasReservationsEnabled && !dispensary.hasDeliveryEnabled ->
                resourceProvider.getString(R.string.dispensary_card_order_cta_pickup)

            !dispensary.hasReservationsEnabled && dispensary.hasDeliveryEnabled ->
                resourceProvider.getString(R.string.dispensary_card_order_cta_delivery)

            else -> ""
        }

    /**
     * With no address there is nothing to look up, so the delegate's label is emitted unfiltered.
     */
    private fun rxGetLicenseLabel(): Single<String> {
        val userFacingLabel = delegate.licenseLabel
        val address = dispensary.address ?: return Single.just(userFacingLabel)

        return getComplianceTextFilter(address).map { it.filter(userFacingLabel) }
    }

    /**
     * onErrorReturn also catches a failing ComplianceTextFilter construction in the map;
     * rxGetRules already replaces lookup errors with default rules.
     */
    private fun getComplianceTextFilter(
        address: Address
    ): Single<ComplianceTextFilter> =
        rxGetRules(complianceService, address.country, address.state)
            .map { rules -> ComplianceTextFilter(rules) }
            .onErrorReturn { ComplianceTextFilter(ComplianceRules()) }
}
