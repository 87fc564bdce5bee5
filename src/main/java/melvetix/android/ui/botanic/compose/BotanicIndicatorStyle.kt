/*
 * Chooses the filled or outlined look of `BotanicIndicator`.
 */
package melvetix.android.ui.botanic.compose

enum class BotanicIndicatorStyle {
  Filled,
  Ghost,
}
