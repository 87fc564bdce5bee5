/*
 * Holds the optional content link of a tapped home card.
 */
package melvetix.android.home.block.card

data class CardClickEvent(val contentLink: String?)
