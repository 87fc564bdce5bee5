package melvetix.mobile.ui.components

/**
 * How a card flag is drawn: the Melvetix Pick and staff pick badges have their own look.
 */
enum class BotanicCardFlagStyle {
    MELVETIX_PICK,
    STAFF_PICK,
    DEFAULT,
}
