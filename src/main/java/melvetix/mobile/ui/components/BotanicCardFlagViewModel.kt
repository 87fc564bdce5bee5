/*
 * Holds a card flag's text and style, with style defaulting to DEFAULT.
 */
package melvetix.mobile.ui.components

data class BotanicCardFlagViewModel(
    val text: String,
    val style: BotanicCardFlagStyle = BotanicCardFlagStyle.DEFAULT,

    )
