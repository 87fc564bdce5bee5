/*
 * A rating bar that draws its own row of stars instead of relying on the platform's progress
 * drawing. When a layered progress drawable is set, it keeps mutated, tintable copies of the star
 * layers. onMeasure sizes the view to one square per star. onLayout gives both star drawables the
 * bounds of a single square at the origin, and onDraw moves the canvas along for each star it
 * paints. The background star is painted numStars times, and the foreground star is painted for
 * the rating, with the last, partial star clipped.
 */
package melvetix.android.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRatingBar

import kotlin.math.max

import melvetix.android.core.ui.ext.asTintable
import melvetix.android.core.ui.ext.tintWith

class BetterRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs) {

    private var backgroundStarDrawable: Drawable? = null
    private var foregroundStarDrawable: Drawable? = null

    /**
     * -1 means unset; in that case onMeasure takes the larger intrinsic dimension of the
     * foreground star, so a 24x20 star gives 24.
     */
    var starSize = -1

    /**
     * Receives callbacks when the rating changes.
     *
     * - `Double` is the rating.
     * - `Boolean` is true if the rating was changed by the user.
     */
    var ratingChangeListener: ((BetterRatingBar, Double, Boolean) -> Unit)? = null

    /**
     * Uses ratingBarStyle as the default style attribute, and the finally block recycles the
     * TypedArray even when reading an attribute throws.
     */
    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BetterRatingBar,
            R.attr.ratingBarStyle,
            0
        )
        try {
            starSize = typedArray.getDimensionPixelSize(R.styleable.BetterRatingBar_starSize, -1)
            progressTintList = typedArray.getColorStateList(R.styleable.BetterRatingBar_android_progressTint)
        } finally {
            typedArray.recycle()
        }

        // Passes the platform Float rating on to ratingChangeListener as a Double.
        setOnRatingBarChangeListener { _, rating, userInduced ->
            ratingChangeListener?.invoke(this, rating.toDouble(), userInduced)
        }
    }

    /**
     * super is never called, so the base class keeps none of these drawables. A null drawable
     * clears both stars, while any other non-layer drawable leaves the stars held earlier
     * unchanged.
     */
    override fun setProgressDrawable(drawable: Drawable?) {
        if (drawable == null) {
            foregroundStarDrawable = null
            backgroundStarDrawable = null
        }
        if (drawable !is LayerDrawable) {
            return
        }

        // Remember the foreground star drawable and make it tintable
        drawable.findDrawableByLayerId(android.R.id.progress).mutate().let { drawable ->
            foregroundStarDrawable = drawable.asTintable()
        }

        // Remember the background star drawable and make it tintable
        drawable.findDrawableByLayerId(android.R.id.background).mutate().let { drawable ->
            backgroundStarDrawable = drawable.asTintable()
        }
    }

    /**
     * Sends tiled drawables through the same layer extraction, so no tiling is ever applied.
     */
    override fun setProgressDrawableTiled(drawable: Drawable?) {
        progressDrawable = drawable
    }

    /**
     * Always replaces the thumb with null, whatever drawable is passed in.
     */
    override fun setThumb(thumb: Drawable?) = super.setThumb(null)

    override fun setIndeterminateDrawable(d: Drawable?) = super.setIndeterminateDrawable(null)

    /**
     * The tint reaches only the star drawables held right now, and setProgressDrawable does not
     * reapply it to stars set later. Both layers get the same tint.
     */
    override fun setProgressTintList(tint: ColorStateList?) {
        foregroundStarDrawable?.tintWith(tint)
        backgroundStarDrawable?.tintWith(tint)
    }

    /**
     * The measure specs are ignored: with 5 stars of size 24 the view always measures 120x24.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (starSize == -1) {
            starSize = max(
                foregroundStarDrawable?.intrinsicWidth ?: 0,
                foregroundStarDrawable?.intrinsicHeight ?: 0
            )
        }
        setMeasuredDimension(numStars * starSize, starSize)
    }

    /**
     * The bounds start at the origin because drawStar translates the canvas to each star's slot.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        foregroundStarDrawable?.setBounds(0, 0, starSize, starSize)
        backgroundStarDrawable?.setBounds(0, 0, starSize, starSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Background stars are drawn first so that the foreground stars for the current rating
        // paint over them.
        backgroundStarDrawable?.let { drawable ->
            drawStars(canvas, drawable, numStars.toFloat())
        }
        foregroundStarDrawable?.let { drawable ->
            drawStars(canvas, drawable, rating)
        }
    }

    /**
     * The numStars parameter hides the property of the same name. For 3.5, stars 0 to 2 are drawn
     * whole and star 3 is clipped to half its width.
     */
    private fun drawStars(canvas: Canvas, drawable: Drawable, numStars: Float) {
        val numFullStars = numStars.toInt()
        val fractionalStar = numStars - numFullStars
        (0 until numFullStars).forEach { index ->
            drawStar(canvas, drawable, index)
        }
        if (fractionalStar == 0f) {
            return
        }
        drawStar(canvas, drawable, numFullStars, fractionalStar)
    }

    /**
     * A clipPercentage of 0 means no clipping. With starSize 24, position 3 and 0.5, the canvas
     * shifts by 72 and the clip keeps the left 12 pixels.
     */
    private fun drawStar(canvas: Canvas, drawable: Drawable, position: Int, clipPercentage: Float = 0f) {
        val dx = position * starSize.toFloat()
        val count = canvas.save()
        canvas.translate(dx, 0f)
        try {
            if (clipPercentage != 0f) {
                canvas.clipRect(0f, 0f, clipPercentage * starSize, starSize.toFloat())
            }
            drawable.draw(canvas)
        } finally {
            // Restoring to the saved count in finally stops one star's translation or clip from
            // carrying over to the next star.
            canvas.restoreToCount(count)
        }
    }
}
