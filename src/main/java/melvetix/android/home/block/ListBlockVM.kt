package melvetix.android.home.block

import melvetix.android.core.model.home.Block

/**
 * Adds nothing to BlockVM; the second constructor argument is always null.
 */
class ListBlockVM(block: Block) : BlockVM(block, null)
