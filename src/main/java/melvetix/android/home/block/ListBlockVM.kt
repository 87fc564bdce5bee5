package melvetix.android.home.block

import melvetix.android.core.model.home.Block

/**
 * Adds nothing to BlockVM.
 */
class ListBlockVM(block: Block) : BlockVM(block)
