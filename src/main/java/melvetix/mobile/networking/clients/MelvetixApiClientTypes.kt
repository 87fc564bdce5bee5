/*
 * Names the argument and result types of MelvetixApiClient per endpoint. Each typealias is only
 * another name for its target, so the compiler treats aliases that share a target as the same
 * type. For example, it will not catch a FavoriteDealsResponse passed where a DealResponse is
 * expected, since both are List<MenuDeal>. Changing a target here changes the type at every use of
 * that alias.
 */
package melvetix.mobile.networking.clients

import melvetix.mobile.models.ComplianceRules
import melvetix.mobile.models.MarqueeAd
import melvetix.mobile.models.SearchResults
import melvetix.mobile.models.SearchSuggestion
import melvetix.mobile.models.VideoDetail
import melvetix.mobile.models.dispensary.DeliveryEligibility
import melvetix.mobile.models.dispensary.DispensariesV3Response
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.FavoriteDispensariesResult
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.models.menu.Menu
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuItem
import melvetix.mobile.models.product.Product
import melvetix.mobile.models.product.ProductOfferAvailability
import melvetix.mobile.models.product.ProductOffersResult
import melvetix.mobile.models.product.ProductReviewsResult
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.models.push.PushSubscriptionSettings
import melvetix.mobile.models.review.DispensaryReview
import melvetix.mobile.models.strain.DispensaryWithMatchingStrainsResults
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.StrainGenre
import melvetix.mobile.models.strain.StrainPlaylist
import melvetix.mobile.models.strain.StrainPlaylistHeaderMetadata
import melvetix.mobile.models.strain.StrainReview
import melvetix.mobile.models.strain.StrainTags
import melvetix.mobile.models.user.UserCookie
import melvetix.mobile.models.user.UserProfileSettings
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.networking.models.ordering.ReservationHistoryResponse
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2

// The names MelvetixApiClient gives its arguments and results: each stands for the value the
// endpoint behind the call takes or returns.

typealias Slug = String
/**
 * Dispensaries are keyed by a Long, while PromotionId is a String, so the two kinds of id are not
 * interchangeable.
 */
typealias DispensaryId = Long
typealias PromotionId = String
/**
 * StateCode and CountryCode are both plain String, so nothing in the type keeps a country code out
 * of a state parameter.
 */
typealias StateCode = String
typealias CountryCode = String

typealias StrainResponse = Strain
typealias StrainGenreResponse = List<StrainGenre>
typealias StrainReviewsResponse = List<StrainReview>
typealias StrainPlaylistResponse = StrainPlaylist
/**
 * The v2 playlist uses the networking-layer model StrainPlaylistV2, while the v1 alias points at
 * the domain StrainPlaylist.
 */
typealias StrainPlaylistV2Response = StrainPlaylistV2
/**
 * The v2 header maps to StrainPlaylistHeaderMetadata, whose title and description default to empty
 * strings when absent.
 */
typealias StrainPlaylistHeaderV2Response = StrainPlaylistHeaderMetadata
typealias BrowseStrainsResponse = List<Strain>
typealias CreateStrainReviewResponse = StrainReview
typealias TagsResponse = StrainTags
/**
 * This is the same VideoDetail type that MelvetixVideoActivity plays.
 */
typealias StrainVideoResponse = VideoDetail
typealias DispensariesMatchingStrainResponse = DispensaryWithMatchingStrainsResults
typealias ShoppableDispensariesNearbyResponse = List<Dispensary>
typealias DeliveryEligibilityResponse = DeliveryEligibility
typealias DispensaryReviewsResponse = List<DispensaryReview>
/**
 * Creating a dispensary review yields a bare Long, whereas CreateStrainReviewResponse is the whole
 * StrainReview.
 */
typealias CreateDispensaryReviewResponse = Long
typealias DispensaryPromosResponse = List<DispensaryPromotion>
typealias DispensaryResponse = Dispensary
typealias PromotedBrandMenuItemsResponse = PromotedBrandMenuItems
typealias DispensaryPhotosResponse = List<Photo>
typealias DispensariesResponse = DispensariesV3Response
typealias MenuResponse = Menu
typealias MenuItemDetailResponse = MenuItem
typealias DealResponse = List<MenuDeal>
typealias MenuDealBannersResponse = List<MenuDealBanner>
typealias FeaturedMenuDealsNearbyResponse = List<MenuDeal>
typealias DefaultNotificationSettingsResponse = PushSubscriptionSettings
typealias GeistUserCookiesResponse = List<UserCookie>
typealias ComplianceRulesResponse = ComplianceRules
/**
 * PromotionsResponse, DispensaryPromosResponse and FavoritePromotionsResponse are all
 * List<DispensaryPromotion>; PromotionResponse is a single one.
 */
typealias PromotionsResponse = List<DispensaryPromotion>
typealias PromotionResponse = DispensaryPromotion
typealias SearchResultsV2Response = SearchResults
typealias SearchSuggestionResponse = List<SearchSuggestion>
/**
 * HomepageFeaturedComponentResponse, HomepageNearbyDispensariesResponse and
 * ShoppableDispensariesNearbyResponse are each a List<Dispensary>, while DispensariesResponse is
 * the DispensariesV3Response wrapper.
 */
typealias HomepageFeaturedComponentResponse = List<Dispensary>
typealias RegionalTrendingStrainsResponse = List<Strain>
typealias HomepageNearbyDispensariesResponse = List<Dispensary>
typealias AdResponse = List<MarqueeAd>
typealias FavoriteDispensariesResponse = FavoriteDispensariesResult
typealias FavoriteStrainsResponse = List<Strain>
typealias FavoriteDealsResponse = List<MenuDeal>
typealias FavoritePromotionsResponse = List<DispensaryPromotion>
typealias UserReviewsResponse = List<UserReview>
typealias UserProfileSettingsResponse = UserProfileSettings
/**
 * Reservations come back as the networking-layer ReservationHistoryResponse, not as a type from
 * melvetix.mobile.models.
 */
typealias ReservationsResponse = ReservationHistoryResponse
typealias FinderStoresResponse = FinderResults
typealias ProductReviewsResponse = ProductReviewsResult
typealias ProductResponse = Product
typealias ProductOffersResponse = ProductOffersResult
typealias ProductOfferAvailabilityResponse = ProductOfferAvailability
typealias UnifiedShopProductsResponse = UnifiedProductResults
