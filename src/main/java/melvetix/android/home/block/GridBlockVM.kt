/*
 * Grid block model with no state beyond its Block.
 */
package melvetix.android.home.block

import melvetix.android.core.model.home.Block

class GridBlockVM(block: Block) : BlockVM(block)
