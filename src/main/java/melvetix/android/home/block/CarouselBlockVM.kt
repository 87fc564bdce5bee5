/*
 * Carousel block model; bind starts auto-scroll unless isAutoScroll is false.
 */
package melvetix.android.home.block

import melvetix.android.core.model.home.Block

class CarouselBlockVM(block: Block, val isAutoScroll: Boolean = true) : BlockVM(block)
