package melvetix.mobile.networking.models.search

import kotlinx.serialization.Serializable
import melvetix.mobile.models.RelevanceOrder
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.networking.models.dispensary.toDispensary
import melvetix.mobile.networking.models.product.v3.toUnifiedProduct

/**
 * Both parts are optional, so a body lacking either decodes to null.
 */
@Serializable
data class GlobalSearchResultsEnvelopeDTO(
    val hits: GlobalSearchHitsDTO? = null,
    val metadata: GlobalSearchMetadataDTO? = null
)

/**
 * Missing hits or metadata give empty lists and a zero total, so the mapping never fails on a
 * sparse envelope. Strain hits fill "strains". productResults stays null when no shop item list came back,
 * and shop items that map to null are dropped.
 */
fun GlobalSearchResultsEnvelopeDTO.toSearchResults(): SearchResults =
    SearchResults(
        strains =
            hits?.strain?.map { it.toStrain() } ?: emptyList(),
        dispensaries =
            hits?.dispensary?.map { it.toDispensary() } ?: emptyList(),
        news =
            hits?.article?.map { it.toArticle() } ?: emptyList(),
        brands =
            hits?.brand?.map { it.toBrand() } ?: emptyList(),
        products =
            hits?.product?.map { it.toProduct() } ?: emptyList(),
        dispensariesWithMenuItems =
            hits?.menuItemDispensary?.map { it.toDispensary() } ?: emptyList(),
        totalCount = metadata?.totalCount ?: 0,
        productResults = hits?.shopItem?.mapNotNull { it.toUnifiedProduct() }
            ?.run { UnifiedProductResults(data = this) },
        relevanceOrder = metadata?.relevanceOrder.toRelevanceOrder(),
    )

/**
 * A null DTO or missing field scores 0.0.
 */
fun RelevanceOrderDTO?.toRelevanceOrder(): RelevanceOrder =
    RelevanceOrder(
        article = this?.article ?: 0.0,
        brand = this?.brand ?: 0.0,
        dispensary = this?.dispensary ?: 0.0,
        // Falls back to the menu item score when no shop item score is present
        product = this?.shopItem ?: this?.menuItem ?: 0.0,
        strain = this?.strain ?: 0.0,
    )
