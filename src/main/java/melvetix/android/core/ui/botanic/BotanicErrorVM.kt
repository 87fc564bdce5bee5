package melvetix.android.core.ui.botanic

import melvetix.android.core.ui.rv.MappingModel

data class BotanicErrorVM(
  val message: String,
  val inline: Boolean = false,
  val showRetryButton: Boolean = true,
  val retryEvent: Any? = null
) : MappingModel<BotanicErrorVM> {
  /**
   * retryEvent is left out of item identity, so a model differing only in retryEvent counts as the
   * same item with changed contents.
   */
  override fun areItemsTheSame(otherItem: BotanicErrorVM) = message == otherItem.message && inline == otherItem.inline && showRetryButton == otherItem.showRetryButton
  override fun areContentsTheSame(otherItem: BotanicErrorVM) = areItemsTheSame(otherItem) && retryEvent == otherItem.retryEvent
}
