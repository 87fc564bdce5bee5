package com.melvetix.android.vnext.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.melvetix.android.R;
import com.melvetix.android.utils.DeprecationUtils;

/**
 * Dot strip indicator for a ViewPager, with fade-in/fade-out support for intermediate dots
 */
public class ViewPagerDotsView extends View implements ViewPager.OnPageChangeListener {
    private float totalWidth;
    private float widthStride;
    private int numDots;
    private float density;
    private float dotDiameter;
    private float dotSpacing;
    private float[] dotAlphas;

    private static final float DEFAULT_DOT_SPACING = 2f;
    private static final float INACTIVE_DOT_SIZE_REDUCTION = 0.5f; // based on the density factor

    private Paint dotBgPaint;
    private Paint dotActivePaint;

    public ViewPagerDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context.getResources(), attrs);
    }

    public ViewPagerDotsView(Context context) {
        super(context);
        setup(context.getResources(), null);
    }

    public ViewPagerDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context.getResources(), attrs);
    }

    @TargetApi(21)
    public ViewPagerDotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context.getResources(), attrs);
    }

    private void setup(Resources resources, AttributeSet attrs) {
        dotBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotBgPaint.setStyle(Paint.Style.FILL);
        dotActivePaint.setStyle(Paint.Style.FILL);

        density = resources.getDisplayMetrics().density;

        // Without attributes, dot spacing stays 0 and both paints keep their default color.
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ViewPagerDotsView, 0, 0);
            try {
                // Indices 2, 1 and 0 follow the order of the ViewPagerDotsView styleable. The
                // spacing default of 2 is used as raw pixels, not scaled by density.
                dotSpacing = a.getDimension(2, DEFAULT_DOT_SPACING);
                dotBgPaint.setColor(a.getColor(1, DeprecationUtils.getColor(resources, R.color.viewPagerDotBackgrounds)));
                dotActivePaint.setColor(a.getColor(0, DeprecationUtils.getColor(resources, R.color.viewPagerDotActivity)));
            } finally {
                a.recycle();
            }
        }
        // some default values
        numDots = 0;
        dotAlphas = new float[]{ };
        totalWidth = 0;
        widthStride = 0;
    }

    /**
     * Call this once the pager has an adapter. It sizes the alpha array to the page count and
     * fully lights the current page's dot. It does not register this view as a listener. It
     * returns this for chaining.
     */
    public ViewPagerDotsView init(ViewPager pager) {
        numDots = Math.max(0, pager.getAdapter().getCount());
        dotAlphas = new float[numDots];
        if (numDots > 0) {
            dotAlphas[pager.getCurrentItem()] = 1;
        }
        calculateTotalWidth();
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // TODO. Maybe we should look at height as well for dotDiameter to fit any constraints of its height....
        dotDiameter = Math.max(0, bottom - top);
        calculateTotalWidth();
    }

    private void calculateTotalWidth() {
        if (numDots < 1 || dotDiameter == 0) {
            totalWidth = 0;
        } else {
            // For example, 3 dots of 20px with 4px spacing give 60 + 8 = 68px.
            totalWidth = (dotDiameter * numDots) + (dotSpacing * (numDots - 1));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This is the left edge of the first dot, which centers the strip: a width of 200 and
        // totalWidth of 68 give 100 - 34 = 66.
        widthStride = (getWidth() / 2) - (totalWidth / 2);
        for (int i = 0; i < numDots; i++) {
            // draw the background dot, slightly smaller than the active dot
            canvas.drawCircle(widthStride + (dotDiameter / 2),
                              getHeight() / 2,
                              (dotDiameter / 2) - density - (density * INACTIVE_DOT_SIZE_REDUCTION),
                              dotBgPaint);
            // draw main color over the background dot
            // alpha gets set when page is changed based on fade in/out ratio, this needs to be accounted for here
            dotActivePaint.setAlpha((int) (dotAlphas[i] * 255));
            // The active radius loses one dp and the background radius loses another half dp. With
            // density 2 and a 20px diameter, that gives 8px and 7px.
            canvas.drawCircle(widthStride + (dotDiameter / 2),
                              getHeight() / 2,
                              (dotDiameter / 2) - density,
                              dotActivePaint);
            // Advance by one dot plus the gap, matching the spacing used in calculateTotalWidth.
            widthStride += dotDiameter + dotSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // if there is no offset, only the dot at position should be set to full alpha
        if (positionOffset == 0) {
            for (int i=0; i<numDots; i++) {
                if (i == position) {
                    dotAlphas[i] = 1;
                } else {
                    dotAlphas[i] = 0;
                }
            }
        } else {
            // the position parameter is the leftmost visible page: its dot fades out by the offset
            // while the dot of the next page fades in by the offset
            if (position < (dotAlphas.length - 1)) {
                // For position 1 at offset 0.25, dot 1 gets 0.75, dot 2 gets 0.25 and the rest get
                // 0. On the last page there is no next dot, so the alphas are left unchanged.
                dotAlphas[position] = 1 - positionOffset;
                dotAlphas[position + 1] = positionOffset;

                // anything outside of the above should be 0 alpha
                for (int i = 0; i < dotAlphas.length; i++) {
                    if (i != position && i != position + 1) {
                        dotAlphas[i] = 0;
                    }
                }
            }
        }
        // Redraw so onDraw picks up the new alphas.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
