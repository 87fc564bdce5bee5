/*
 * Draws a row of four circles joined by thin bars, and fills them from left to right up to the
 * circle of the current step. Layout builds one shared Path and records the x centre of each
 * circle. Drawing paints that path in the background colour, then paints it again in the fill
 * colour, clipped to the progress width. On the first draw the clip width animates from zero, and
 * each frame calls invalidate until the animator's end listener switches to static drawing.
 */
package com.melvetix.android.trashwheel.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvetix.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A horizontal progress bar made of segmented circles, one per step
 */
public class StepProgressBar extends View {

    /**
     * Alpha 255/5 = 51, about 20% black, is used for the unfilled shape; the fill below uses 51*4
     * = 204, about 80%.
     */
    private static final int DEFAULT_PROGRESS_BG_COLOR = Color.argb(255/5, 0, 0, 0);
    private static final int DEFAULT_PROGRESS_COLOR = Color.argb(255/5*4, 0, 0, 0);

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shapePath = new Path();
    /**
     * Fixed at four; getSectionWidth divides by stepCount - 1, so this must stay above one.
     */
    private final int stepCount = 4;

    /**
     * One-based step: calculateProgressWidth reads stepPositions[currentStep - 1], so values from
     * 1 to stepCount are expected.
     */
    private int currentStep;
    private int circleRadius;
    private int progressBackgroundColor;
    private int progressColor;
    /**
     * Holds the circle centre x for each step; layoutShape fills it and the fill-width calculation
     * reads it.
     */
    private int[] stepPositions;
    /**
     * Cleared by the animator's end listener; after that, onDraw paints the fill at its final
     * width without animating.
     */
    private boolean shouldAnimate = true;
    private final ValueAnimator progressAnimator = new ValueAnimator();

    public StepProgressBar(Context context) {
        super(context);
        init(null);
    }
    
    /** does not trigger a redraw by itself */
    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void setCircleRadius(int circleRadius) {
        // Takes effect only at the next measure and layout, because onMeasure and layoutShape read
        // it.
        this.circleRadius = circleRadius;
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @SuppressWarnings("ResourceType")
    private void init(@Nullable AttributeSet attrs) {
        stepPositions = new int[stepCount];
        currentStep = 0;
        progressBackgroundColor = DEFAULT_PROGRESS_BG_COLOR;
        progressColor = DEFAULT_PROGRESS_COLOR;
        // Defaults are set before attributes are read, so any attribute missing from XML falls
        // back to them.
        circleRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.step_progress_bar_default_circle_radius);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StepProgressBar);

            // The AttrIndex values are positions in the StepProgressBar styleable array.
            currentStep = array.getInt(AttrIndex.CURRENT, currentStep);
            progressBackgroundColor = array.getColor(AttrIndex.PROGRESS_BACKGROUND_COLOR, progressBackgroundColor);
            progressColor = array.getColor(AttrIndex.PROGRESS_COLOR, progressColor);
            circleRadius = array.getDimensionPixelSize(AttrIndex.CIRCLE_RADIUS, circleRadius);

            array.recycle();
        }
        // The fill animation starts after a 400 ms delay, runs for 500 ms and slows toward its
        // end.
        progressAnimator.setDuration(500);
        progressAnimator.setStartDelay(400);
        progressAnimator.setInterpolator(new DecelerateInterpolator(1));
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the parent's spec; height is forced to one circle diameter, so the
        // circles touch the top and bottom edges.
        setMeasuredDimension(getMeasuredWidth(), circleRadius * 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Circle positions depend on the measured width and height, so the path is rebuilt on
        // every layout.
        layoutShape();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundPaint.setColor(progressBackgroundColor);
        filledPaint.setColor(progressColor);

        // The whole shape is drawn in the background colour first; the fill is drawn over it,
        // clipped.
        canvas.drawPath(shapePath, backgroundPaint);

        if (shouldAnimate) {
            animateProgress(canvas);
        } else {
            drawProgress(canvas, calculateProgressWidth(currentStep));
        }
    }

    private void layoutShape() {
        shapePath.reset();
        shapePath.moveTo(0, 0);

        // Example: width 300 and radius 10 give sectionWidth 100 and centres 10, 100, 200 and 290;
        // the first and last centres move inward by the radius so those circles stay inside the
        // view.
        int sectionWidth = getSectionWidth();
        for (int i = 0; i < stepCount; i++) {
            int x = sectionWidth * i;
            int y = getMeasuredHeight() / 2;

            if (i == 0) {
                x += circleRadius;
            } else if (i == stepCount - 1) {
                x -= circleRadius;
            }

            shapePath.addCircle(x, y, circleRadius, Path.Direction.CW);

            stepPositions[i] = x;

            if (i > 0) {
                // Each bar is half the radius tall, centred vertically, and spans from the
                // previous centre to this one; with radius 10 and height 20, barHeight is 5 and
                // the bar runs from y 8 to 13.
                int barHeight = circleRadius / 2;
                int left = stepPositions[i - 1];
                int top = (getMeasuredHeight() / 2) - (barHeight / 2);
                int right = stepPositions[i];
                int bottom = top + barHeight;

                shapePath.addRect(left, top, right, bottom, Path.Direction.CW);
            }
        }
    }

    private void animateProgress(Canvas canvas) {
        // The animator is started only once; later frames just read its current animated value.
        if (!progressAnimator.isStarted()) {
            progressAnimator.setIntValues(0, calculateProgressWidth(currentStep));
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shouldAnimate = false;
                    // The listener removes itself, so it cannot run again if the animator is
                    // restarted.
                    progressAnimator.removeListener(this);
                }
            });
            progressAnimator.start();
        }
        int progressWidth = (Integer) progressAnimator.getAnimatedValue();

        drawProgress(canvas, progressWidth);
        // Requests another frame, so the fill keeps growing until the animation ends.
        invalidate();
    }

    private void drawProgress(Canvas canvas, int progressWidth) {
        canvas.save();
        // Clips to x from 0 to progressWidth, so only the circles and bars left of that edge take
        // the fill colour.
        canvas.clipRect(0, 0, progressWidth, getMeasuredHeight());
        canvas.drawPath(shapePath, filledPaint);
        canvas.restore();
    }

    private int calculateProgressWidth(int progress) {
        int indicatorIndex = progress - 1;
        // The fill reaches the right edge of the step's circle; in the example above, step 2 gives
        // 100 + 10 = 110.
        return stepPositions[indicatorIndex] + circleRadius;
    }

    private int getSectionWidth() {
        return getMeasuredWidth() / (stepCount - 1);
    }
    
    @IntDef({
        AttrIndex.CURRENT,
        AttrIndex.PROGRESS_BACKGROUND_COLOR,
        AttrIndex.PROGRESS_COLOR,
        AttrIndex.CIRCLE_RADIUS
    })
    @Retention(RetentionPolicy.SOURCE)
    private @interface AttrIndex {
        int CURRENT = 1;
        int PROGRESS_BACKGROUND_COLOR = 2;
        int PROGRESS_COLOR = 3;
        int CIRCLE_RADIUS = 0;
    }
}
