/*
 * Lists the kinds of merchandised campaign unit, each holding a string that only the enum itself
 * can read; the empty companion object lets extension functions be declared on
 * MerchandisedCampaignUnit.Companion.
 */
package melvetix.mobile.models.dispensary

/**
 * Represents the different kinds of merchandised campaign units.
 */
enum class MerchandisedCampaignUnit (private val value: String) {
    PLATINUM_PLACEMENT("platinumplacement"),
    HOMEPAGE_MARQUEE("homepage-marquee"),
    MOBILE_FEATURED("mobile-featured"),
    HP_FEATURED("hp-feature"),
    MOBILE_BANNER("mobile-banner"),
    CUSTOM_MAP_ICON("custommapicon"),
    STRAIN_LIST_MARQUEE("strain-list-marquee"),
    STRAIN_FEATURE("strain-feature"),
    DELIVERY_PLATINUM_PLACEMENT("delivery-platinum-placement"),
    MARQUEE("marquee");

    companion object
}
