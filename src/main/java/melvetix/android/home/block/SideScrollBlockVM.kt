package melvetix.android.home.block

import melvetix.android.core.model.home.Block

/**
 * Like ListBlockVM: no members of its own.
 */
class SideScrollBlockVM(block: Block) : BlockVM(block)
