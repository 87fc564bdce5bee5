/*
 * Chooses between the default and the sponsored look of a dispensary card.
 */
package melvetix.android.ui.dispensary

enum class ComposeDispensaryCardStyle {
    DEFAULT,
    SPONSORED,
}
