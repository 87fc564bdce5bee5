/*
 * Names two fixed article card image ratios, each carried as a float value.
 */
package melvetix.android.ui.article

enum class ArticleCardImageRatio(val value: Float) {
    Standard(1.49f),
    Wide(2.15f)
}
