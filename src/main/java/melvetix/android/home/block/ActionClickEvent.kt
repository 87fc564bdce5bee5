/*
 * Event carrying the Block whose header a block holder reports as tapped.
 */
package melvetix.android.home.block

import melvetix.android.core.model.home.Block

class ActionClickEvent(val block: Block)
