/*
 * Turns the finder endpoint's nullable DTO tree into non-null model objects. convertFinderDTO is
 * the only public entry point. Each of its four sections goes through a list helper that maps
 * every entry with a per-item converter and keeps the order. A missing list becomes an empty list,
 * and a missing field gets a fixed default: empty string, zero, false, Tier.UNKNOWN or the current
 * time.
 */
package melvetix.android.core.network

import melvetix.android.core.model.dispensary.Deal
import melvetix.android.core.model.dispensary.Dispensary
import melvetix.android.core.model.dispensary.Tier
import melvetix.android.core.model.finder.Finder
import melvetix.android.core.model.finder.FinderFallback
import melvetix.android.core.model.finder.FinderFeatured
import melvetix.android.core.network.model.dispensary.DealDTO
import melvetix.android.core.network.model.finder.FinderDTO
import melvetix.android.core.network.model.finder.FinderFallbackDTO
import melvetix.android.core.network.model.finder.FinderFeaturedDTO
import melvetix.android.core.network.model.finder.NearbyDispensaryDTO
import org.threeten.bp.LocalDateTime

object FinderConversionUtils {

    /**
     * Convert dto objects from finder endpoint into a model object [Finder].
     */
    fun convertFinderDTO(finderDTO: FinderDTO): Finder {
        // Each section is read with a safe call, so a null section and a section whose entries are
        // null both give an empty list; for example, a FinderDTO with mobileFeatured null yields a
        // Finder with no featured items.
        return Finder(
            convertFinderFeaturedDTOs(finderDTO.mobileFeatured?.entries),
            convertFinderFallbackDTOs(finderDTO.fallbackContent?.entries),
            convertNearbyDispensaries(finderDTO.nearestLocations?.entries),
            convertNearbyDeals(finderDTO.nearbyDeals?.entries)
        )
    }

    /**
     * Convert list of [FinderFeaturedDTO] to list of [FinderFeatured]
     */
    private fun convertFinderFeaturedDTOs(
        finderFeaturedDTOs: List<FinderFeaturedDTO>?
    ): List<FinderFeatured> {
        // An empty input list maps to an empty output list; only null reaches the listOf() branch.
        return finderFeaturedDTOs?.let { finderFeaturedDTO ->
            finderFeaturedDTO.map {
                convertFinderFeaturedDTO(it)
            }
        } ?: listOf()
    }

    /**
     * Convert [FinderFeaturedDTO] object to [FinderFeatured] object
     */
    private fun convertFinderFeaturedDTO(finderFeaturedDTO: FinderFeaturedDTO): FinderFeatured {
        // Arguments are positional, so their order must match the FinderFeatured constructor; most
        // are strings, so swapping two would still compile and quietly mix up fields. The tier
        // stays a raw value here, defaulting to Tier.UNKNOWN.value, whereas dispensaries and deals
        // go through Tier.from.
        return FinderFeatured(
            finderFeaturedDTO.id ?: "",
            finderFeaturedDTO.slug ?: "",
            finderFeaturedDTO.latitude ?: 0.0,
            finderFeaturedDTO.longitude ?: 0.0,
            finderFeaturedDTO.name ?: "",
            finderFeaturedDTO.formattedShortLocation ?: "",
            finderFeaturedDTO.tagline ?: "",
            finderFeaturedDTO.logoImage ?: "",
            finderFeaturedDTO.hours ?: "",
            finderFeaturedDTO.coverImage ?: "",
            finderFeaturedDTO.starRating ?: 0.0,
            finderFeaturedDTO.numberOfReviews ?: 0,
            finderFeaturedDTO.locationType ?: "",
            finderFeaturedDTO.mapMarkerLevel ?: "",
            finderFeaturedDTO.customMapMarkerImage ?: "",
            finderFeaturedDTO.tier ?: Tier.UNKNOWN.value,
            finderFeaturedDTO.phone ?: "",
            finderFeaturedDTO.address1 ?: "",
            finderFeaturedDTO.address2 ?: "",
            finderFeaturedDTO.featuredImageUrl ?: "",
            finderFeaturedDTO.hasReservationsEnabled ?: false
        )
    }

    /**
     * Convert list of [FinderFallbackDTO] to list of [FinderFallback]
     */
    private fun convertFinderFallbackDTOs(finderFallbackDTOs: List<FinderFallbackDTO>?)
        : List<FinderFallback> {
        // Same null-to-empty rule as the featured list.
        return finderFallbackDTOs?.let { finderFallbackDTO ->
            finderFallbackDTO.map {
                convertFinderFallbackDTO(it)
            }
        } ?: listOf()
    }

    /**
     * Convert [FinderFallbackDTO] object to [FinderFallback] object
     */
    private fun convertFinderFallbackDTO(finderFallbackDTO: FinderFallbackDTO): FinderFallback {
        // All five fields default to an empty string, so an entry with every field missing still
        // converts, into a FinderFallback of blanks.
        return FinderFallback(
            finderFallbackDTO.photo ?: "",
            finderFallbackDTO.title ?: "",
            finderFallbackDTO.type ?: "",
            finderFallbackDTO.link ?: "",
            finderFallbackDTO.slug ?: ""
        )
    }

    /**
     * Convert list of [NearbyDispensaryDTO] to list of [Dispensary]
     */
    private fun convertNearbyDispensaries(dtos: List<NearbyDispensaryDTO>?): List<Dispensary> {
        return dtos?.let { nearbyDispensariesDTO ->
            nearbyDispensariesDTO.map {
                convertNearbyDispensary(it)
            }
        } ?: listOf()
    }

    /**
     * Convert [NearbyDispensaryDTO] to [Dispensary]
     */
    private fun convertNearbyDispensary(dto: NearbyDispensaryDTO): Dispensary {
        // Arguments are named here, so their order does not matter. starRating defaults to the
        // Float 0f rather than the 0.0 used for FinderFeatured. The DTO field slug feeds storeSlug
        // and tagline feeds tagLine.
        return Dispensary(
            coverImage = dto.coverImage ?: "",
            latitude = dto.latitude ?: 0.0,
            logoImage = dto.logoImage ?: "",
            longitude = dto.longitude ?: 0.0,
            name = dto.name ?: "",
            numberOfReviews = dto.numberOfReviews ?: 0,
            starRating = dto.starRating ?: 0f,
            storeSlug = dto.slug ?: "",
            tagLine = dto.tagline ?: "",
            tier = Tier.from(dto.tier ?: Tier.UNKNOWN.value),
            mapMarkerLevel = dto.mapMarkerLevel ?: "",
            customMapMarkerImage = dto.customMapMarkerImage ?: "",
            premiumRank = dto.premiumRank ?: "",
            formattedShortLocation = dto.formattedShortLocation ?: ""
        )
    }

    /**
     * Convert list of [DealDTO] to list of [Deal]
     */
    private fun convertNearbyDeals(dtos: List<DealDTO>?): List<Deal> {
        return dtos?.let { nearbyDealsDTO ->
            nearbyDealsDTO.map {
                convertNearbyDeal(it)
            }
        } ?: listOf()
    }

    /**
     * Convert [DealDTO] to [Deal]
     */
    private fun convertNearbyDeal(dto: DealDTO): Deal {
        // A missing start or end date becomes LocalDateTime.now() at the moment of conversion,
        // read separately for each field, so the two defaults can differ slightly and change on
        // every conversion. The matching date strings still default to empty.
        return Deal(
            dealId = dto.dealId ?: "",
            details = dto.details ?: "",
            finePrint = dto.finePrint ?: "",
            endDate = dto.endDate ?: LocalDateTime.now(),
            endDateString = dto.endDateString ?: "",
            startDate = dto.startDate ?: LocalDateTime.now(),
            startDateString = dto.startDateString ?: "",
            title = dto.title ?: "",
            imageUrl = dto.imageUrl ?: "",
            storeId = dto.storeId ?: "",
            storeName = dto.storeName ?: "",
            storeLogoUrl = dto.storeLogoUrl ?: "",
            storeSlug = dto.storeSlug ?: "",
            storeTeir = Tier.from(dto.storeTeir ?: Tier.UNKNOWN.value)
        )
    }
}
