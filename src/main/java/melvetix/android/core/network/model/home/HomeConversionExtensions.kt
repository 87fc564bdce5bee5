/*
 * Converts the network home-feed DTOs into the domain Home, Block and Card models, replacing null
 * or blank strings with "" and missing styles, ratings and colors with defaults. toHome maps each
 * block through toBlock, which passes the block's feed to toCards, which in turn converts each
 * item with toCard. Ids come from list positions, except that a card's own position takes
 * precedence. toLoadingHome and toLoadingBlock work on the converted model and give each block
 * that has a feed URL but no cards a set of placeholder cards in the IN_PROGRESS state. Color
 * strings are parsed with Color.parseColor, and a value that fails to parse falls back to black.
 */
package melvetix.android.core.network.model.home

import android.graphics.Color
import android.support.annotation.ColorInt

import melvetix.android.core.model.home.Block
import melvetix.android.core.model.home.BlockType
import melvetix.android.core.model.home.Card
import melvetix.android.core.model.home.CardType
import melvetix.android.core.model.home.Home
import melvetix.android.core.model.shared.LoadState

fun HomeFeedDTO.toHome() : Home {
    // Each block's id is its index as a string, so the third block gets "2". A null blocks list
    // produces a Home with no blocks.
    val mappedBlocks = blocks?.mapIndexed { index, block ->
        block.toBlock(id = index.toString())
    } ?: emptyList()
    return Home(
        blocks = mappedBlocks
    )
}

fun BlockDTO<*>.toBlock(id: String) : Block {
    val formattedTitle = when {
        title.isNullOrBlank() -> ""
        else -> title
    }
    val formattedExpansionLinkText = when {
        expansionLinkText.isNullOrBlank() -> ""
        else -> expansionLinkText
    }
    val formattedExpansionLinkUrl = when {
        expansionLinkUrl.isNullOrBlank() -> ""
        else -> expansionLinkUrl
    }
    // When from returns null, the block falls back to SIDE_SCROLL and SMALL cards.
    val block_type = BlockType.from(style?.display) ?: BlockType.SIDE_SCROLL
    val card_type = CardType.from(style?.card) ?: CardType.SMALL
    val feedCards = when(val blockFeed = feed) {
        null -> emptyList()
        else -> blockFeed.toCards()
    }
    // This is "" when there is no feed or its url is blank, and toLoadingBlock reads that as
    // nothing to load.
    val feedUrl = when {
        feed?.url.isNullOrBlank() -> ""
        else -> feed?.url ?: ""
    }
    return Block(
        id = id,
        title = formattedTitle,
        expansionLinkText = formattedExpansionLinkText,
        expansionLinkUrl = formattedExpansionLinkUrl,
        blockType = block_type,
        cardType = card_type,
        cards = feedCards,
        feedUrl = feedUrl
    )
}

fun FeedDTO.toCards() : List<Card> =
    items?.mapIndexed { index, cardDTO ->
        cardDTO.toCard(id = index.toString())
    } ?: emptyList()

fun CardDTO.toCard(id: String) : Card {
    // A DTO position takes precedence over the index id: position 7 at index 0 gives id "7", and
    // no position gives "0".
    val formattedPosition = position?.toString() ?: id
    val formattedTitle = when {
        title.isNullOrBlank() -> ""
        else -> title
    }
    val formattedSubtitle = when {
        subtitle.isNullOrBlank() -> ""
        else -> subtitle
    }
    // -1.0 marks a missing rating
    val formattedRating = rating ?: -1.0
    val formattedRatingCount = when {
        ratingCount.isNullOrBlank() -> ""
        else -> ratingCount
    }
    val formattedRatingCountSuffix = when {
        ratingSuffix.isNullOrBlank() -> ""
        else -> ratingSuffix
    }
    val formattedBadgeImage = when {
        badgeImage.isNullOrBlank() -> ""
        else -> badgeImage
    }
    val formattedBadgeText = when {
        badgeText.isNullOrBlank() -> ""
        else -> badgeText
    }
    // A missing or unparseable badge color becomes Color.BLACK, and the descriptor color below
    // uses the same fallback.
    val formattedBadgeColor = badgeColor?.toColorInt() ?: Color.BLACK
    val formattedDescriptor = when {
        specialDescriptor.isNullOrBlank() -> ""
        else -> specialDescriptor
    }
    val formattedDescriptorColor = specialDescriptorColor?.toColorInt() ?: Color.BLACK
    val formattedDescription = when {
        descriptor.isNullOrBlank() -> ""
        else -> descriptor
    }
    val formattedImageUrl = when {
        heroImage.isNullOrBlank() -> ""
        else -> heroImage
    }
    return Card(
        id = formattedPosition,
        title = formattedTitle,
        subtitle = formattedSubtitle,
        ratingValue = formattedRating,
        ratingCount = formattedRatingCount,
        ratingCountDescription = formattedRatingCountSuffix,
        badgeImageUrl = formattedBadgeImage,
        badgeText = formattedBadgeText,
        badgeBackgroundColor = formattedBadgeColor,
        descriptor = formattedDescriptor,
        descriptorColor = formattedDescriptorColor,
        description = formattedDescription,
        imageUrl = formattedImageUrl

    )
}

fun Home.toLoadingHome(): Home {
    val loadingBlocks = blocks.map { block ->
        block.toLoadingBlock()
    }
    return copy(blocks = loadingBlocks)
}

fun Block.toLoadingBlock(): Block{
    // A block with no feed URL, or one that already has cards, is returned unchanged.
    if(feedUrl.isBlank() || cards.isNotEmpty())
        return this

    // The number of placeholders depends on the layout: 6 for side scroll, 5 for carousel, and 4
    // for grid or list.
    val loadingCardSize = when(blockType){
        BlockType.SIDE_SCROLL -> 6

        BlockType.CAROUSEL -> 5

        BlockType.GRID, BlockType.LIST -> 4
    }

    // Placeholders use Card's default values and differ only in loadState. The block is also
    // marked IN_PROGRESS.
    val loadingCards = Array(loadingCardSize){ Card(loadState = LoadState.IN_PROGRESS) }
    return copy(cards = loadingCards.toList(), loadState = LoadState.IN_PROGRESS)
}


@ColorInt
private fun String.toColorInt(): Int? {
    // Both caught exceptions map to null, so callers apply their black default and a bad color
    // string never throws.
    return try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IndexOutOfBoundsException) {
        null
    }
}
