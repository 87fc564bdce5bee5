/*
 * Base view model for home blocks, reading the title, action text and cards from its Block.
 */
package melvetix.android.home.block

import melvetix.android.core.model.home.Block
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.home.block.card.CardVM

sealed class BlockVM(val block: Block) : MappingModel<BlockVM> {

  val title: String
    get() = block.title

  val actionName: String
    get() = block.moreText

  val cards: List<CardVM>
    get() = block.cards.map { CardVM(it) }

  /**
   * Uses reference equality, and contents are never reported as changed.
   */
  open override fun areItemsTheSame(otherItem: BlockVM) = this == otherItem

  override fun areContentsTheSame(otherItem: BlockVM) = true

}
