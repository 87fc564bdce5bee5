package melvetix.android.core.ui.botanic

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Caps the drawn opacity: full alpha 255 draws at 255 * 0.4 = 102.
 */
private const val ALPHA_CAP = .4f

/** A background with an adjustable color and size that is drawn as a circle. */
class CircularBackdropDrawable private constructor(private val state: State) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = state.color
    }

    /**
     * Fixed at construction. Bounds only position the centre: size 48 gives radius 24, however
     * large the bounds are.
     */
    private val circleRadius = state.size / 2f

    constructor(
        /** Diameter of this circle in pixels */
        @Px size: Int,
        /** Fill color of circle background when visible */
        @ColorInt color: Int
    ) : this(State(size = size, color = color))

    override fun draw(canvas: Canvas) {
        // toInt truncates, so alpha 128 gives 51.2 and draws as 51.
        paint.alpha = (state.alpha * ALPHA_CAP).toInt()
        canvas.drawCircle(
            /* cx = */ bounds.centerX().toFloat(),
            /* cy = */ bounds.centerY().toFloat(),
            /* radius = */ circleRadius,
            /* paint = */ paint
        )
    }

    override fun setAlpha(alpha: Int) {
        // Redraws only on a real change. Alpha lives in State, so every drawable sharing that
        // State sees it.
        if (state.alpha != alpha) {
            state.alpha = alpha
            invalidateSelf()
        }
    }

    override fun getOutline(outline: Outline) {
        val left = bounds.centerX() - circleRadius
        val top = bounds.centerY() - circleRadius
        outline.setOval(
            /* left = */ left.toInt(),
            /* top = */ top.toInt(),
            /* right = */ (left + state.size).toInt(),
            /* bottom = */ (top + state.size).toInt()
        )
        // Alpha 0 makes the outline cast no shadow.
        outline.alpha = 0f
    }

    override fun getConstantState(): ConstantState = state

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Colour filters and tints are ignored; the fill always comes from State.color.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun setColorFilter(color: Int, mode: PorterDuff.Mode) {}

    override fun setTint(tintColor: Int) {}

    override fun setTintList(tint: ColorStateList?) {}

    override fun setTintBlendMode(blendMode: BlendMode?) {}

    override fun setTintMode(tintMode: PorterDuff.Mode?) {}

    /** [ConstantState] to maintain mutable properties across any copies of this drawable. */
    class State(
        /**
         * Size of the backdrop
         */
        @Px val size: Int,
        /**
         * Color of the backdrop
         */
        @ColorInt val color: Int,
        /**
         * Alpha of the backdrop
         */
        var alpha: Int = 255
    ) : ConstantState() {
        /**
         * New drawables share this State, including its mutable alpha, rather than copying it.
         */
        override fun newDrawable(): Drawable = CircularBackdropDrawable(state = this)
        override fun getChangingConfigurations(): Int = 0
    }
}
