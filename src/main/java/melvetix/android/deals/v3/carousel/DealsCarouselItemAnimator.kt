/*
 * Queues RecyclerView add, move and remove requests in three lists and plays them when
 * runPendingAnimations is called: removals first, then moves, then additions. Removals and
 * additions fade the item's alpha through its ViewPropertyAnimator. Moves run an AnimatorSet that
 * slides translationX and rescales the card, using an offset built from the peek-margin and
 * spacing dimensions. endAnimation and endAnimations empty the queues without animating, resetting
 * each view and dispatching its finished callback. Changes are reported finished at once.
 */
package melvetix.android.deals.v3.carousel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import melvetix.android.deals.R

internal class DealsCarouselItemAnimator(
    private val context: Context
) : SimpleItemAnimator() {

    /**
     * Start and end values for one queued move. fromX and toX are translationX values relative to
     * the new layout position, not absolute coordinates. fromY and toY are stored, but no animator
     * reads them.
     */
    data class MoveInfo(
        val holder: RecyclerView.ViewHolder,
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float,
        val fromScale: Float,
        val toScale: Float
    )

    /**
     * Filled by the animate* calls and emptied by runPendingAnimations, endAnimation or
     * endAnimations. isRunning looks only at these three lists.
     */
    private val pendingRemovals = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingAdditions = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingMoves = mutableListOf<MoveInfo>()

    /**
     * Read from resources on every access rather than cached, so each animateMove call sees the
     * current dimension values.
     */
    private val cardSpacing: Float
        get() = context.resources.getDimension(R.dimen.deals_screen_card_horizontal_spacing)

    private val peekMargins: Float
        get() = context.resources.getDimension(R.dimen.deals_screen_card_peek_margins)

    /**
     * The view is made transparent now so it stays hidden until animateAddImpl fades it in.
     * Returning true asks RecyclerView to call runPendingAnimations.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetViewHolder(holder)
        holder.itemView.alpha = 0f
        pendingAdditions += holder
        return true
    }

    /**
     * resetViewHolder runs first so translation starts from zero. Scale is kept for any item not
     * at adapter position 0, which is why the current scale is read from the view afterwards.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        resetViewHolder(holder)

        val view = holder.itemView
        val currentScale = view.scaleX
        // Horizontal offset of a scaled card relative to its peeking neighbours, signed by move direction
        val padding = (peekMargins + currentScale * peekMargins + (view.width - view.width * currentScale)/2 - cardSpacing) * if (fromX > toX) -1 else 1

        // For example, with peekMargins 16, cardSpacing 8, width 300, scale 0.8 and a move from
        // 320 to 0, padding is -(16 + 12.8 + 30 - 8) = -50.8. The card therefore starts at
        // translation 269.2, ends at 0 and grows to scale 1. For any toX other than 0, it settles
        // at translation padding with its scale unchanged.
        pendingMoves += MoveInfo(
            holder = holder,
            fromX = fromX - toX + padding,
            fromY = fromY.toFloat(),
            toX = if (toX == 0) 0f else padding,
            toY = toY.toFloat(),
            fromScale = view.scaleX,
            toScale = if (toX == 0) 1f else view.scaleX
        )
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetViewHolder(holder)
        pendingRemovals += holder
        return true
    }

    /**
     * Cancels only the view's ViewPropertyAnimator, then removes the holder from whichever queues
     * hold it, restoring the view and dispatching the matching finished callback for each.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        if (pendingRemovals.remove(item)) {
            resetViewHolder(item)
            dispatchRemoveFinished(item)
        }

        if (pendingAdditions.remove(item)) {
            resetViewHolder(item)
            dispatchAddFinished(item)
        }

        // Only the first queued move found for this holder is ended.
        pendingMoves.find { it.holder == item }
            ?.let {
                resetViewHolder(item)
                pendingMoves.remove(it)
                dispatchMoveFinished(item)
            }
    }

    /**
     * Uses explicit iterators so each entry is removed while walking the list. Every queued item
     * is reset and reported finished without being animated.
     */
    override fun endAnimations() {
        with(pendingRemovals.iterator()) {
            while (hasNext()) {
                val item = next()
                remove()
                resetViewHolder(item)
                dispatchRemoveFinished(item)
            }
        }

        with(pendingAdditions.iterator()) {
            while (hasNext()) {
                val item = next()
                remove()
                resetViewHolder(item)
                dispatchAddFinished(item)
            }
        }

        with(pendingMoves.iterator()) {
            while (hasNext()) {
                val item = next()
                resetViewHolder(item.holder)
                remove()
                dispatchMoveFinished(item.holder)
            }
        }
    }

    override fun isRunning(): Boolean {
        return pendingRemovals.isNotEmpty() || pendingMoves.isNotEmpty() || pendingAdditions.isNotEmpty()
    }

    /**
     * Each list is cleared after its forEach so its items are started once. After this call,
     * isRunning no longer counts them even while their animators are still playing.
     */
    override fun runPendingAnimations() {
        pendingRemovals.forEach(::animateRemoveImpl)
        pendingRemovals.clear()

        pendingMoves.forEach(::animateMoveImpl)
        pendingMoves.clear()

        pendingAdditions.forEach(::animateAddImpl)
        pendingAdditions.clear()
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // Changes are not animated; the old holder, and a distinct new one, are reported finished at once.
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) {
            dispatchChangeFinished(newHolder, false)
        }
        // Returning false tells RecyclerView that no runPendingAnimations call is needed for this
        // change.
        return false
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        animation.alpha(1f)
            .setDuration(addDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchAddStarting(holder)
                }

                // A cancelled fade could leave the view partly transparent, so alpha is forced to
                // 1 before reporting the add finished.
                override fun onAnimationCancel(animator: Animator) {
                    holder.itemView.alpha = 1f
                    dispatchAddFinished(holder)
                }

                // The listener is cleared because the view's ViewPropertyAnimator keeps it for
                // later animations started on the same view.
                override fun onAnimationEnd(animator: Animator) {
                    animation.setListener(null)
                    dispatchAddFinished(holder)
                }
            }).start()
    }

    private fun animateMoveImpl(moveInfo: MoveInfo) {
        val holder = moveInfo.holder
        val view = holder.itemView

        val animatorSet = AnimatorSet().apply {
            playTogether(
                createMoveAnimator(moveInfo),
                createScaleAnimator(view, moveInfo.fromScale, moveInfo.toScale)
            )
            // The set's duration applies to both child animators, so translation and scale finish
            // together.
            duration = moveDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    dispatchMoveStarting(holder)
                }

                override fun onAnimationEnd(animation: Animator) {
                    removeListener(this)
                    dispatchMoveFinished(holder)
                }
            })
        }
        animatorSet.start()
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        animation.alpha(0f)
            .setDuration(removeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    dispatchRemoveStarting(holder)
                }

                override fun onAnimationEnd(animator: Animator) {
                    animation.setListener(null)
                    // Alpha is restored so the view is not left invisible if the holder is shown
                    // again.
                    holder.itemView.alpha = 1f
                    dispatchRemoveFinished(holder)
                }
            }).start()
    }

    private fun createMoveAnimator(moveInfo: MoveInfo): Animator {
        val view = moveInfo.holder.itemView
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, moveInfo.fromX, moveInfo.toX)
    }

    /**
     * X and Y scale run as one set, so the card keeps its aspect ratio. Equal from and to values
     * leave the scale unchanged for the whole move.
     */
    private fun createScaleAnimator(view: View, fromScale: Float, toScale: Float): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale)
        return AnimatorSet().apply { playTogether(scaleX, scaleY) }
    }

    private fun resetViewHolder(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            alpha = 1f
            translationX = 0f
            // Only the item at adapter position 0 is returned to full scale; every other item
            // keeps its current scale.
            if (holder.bindingAdapterPosition == 0) {
                scaleX = 1f
                scaleY = 1f
            }
        }
    }
}
