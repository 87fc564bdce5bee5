/*
 * Serializable pairing of a numeric id with its MerchandisedCampaignUnit; neither field has a
 * default.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class MerchandisedCampaign(
    val id: Long,
    val unit: MerchandisedCampaignUnit,
)
