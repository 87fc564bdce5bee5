package melvetix.android.home.block

import melvetix.android.core.model.home.Block

/**
 * Like ListBlockVM: no members of its own, and the second BlockVM argument is always null.
 */
class SideScrollBlockVM(block: Block) : BlockVM(block, null)
