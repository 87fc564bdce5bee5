/*
 * Groups a titled list of cards with a block layout, a card layout, a feed URL and a load state.
 */
package melvetix.android.core.model.home

import melvetix.android.core.model.shared.LoadState

/**
 * Every parameter has a default, so Block() gives an empty SIDE_SCROLL block of SMALL cards in
 * LoadState.INIT.
 */
data class Block(
    val id: String = "",
    val title: String = "",
    val moreText: String = "",
    val moreTextLink: String = "",
    val blockType: BlockType = BlockType.SIDE_SCROLL,
    val cardType: CardType = CardType.SMALL,
    val cards: List<Card> = listOf(),
    val feedUrl: String = "",
    val loadState: LoadState = LoadState.INIT,
)
