/*
 * Sizes the side navigation panel so that it stops short of the full available width.
 */
package com.melvetix.android.activities.home.sidenav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import melvetix.android.core.ui.ext.dpToPx

class SideNavLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY width is used as given. For any other mode, 56dp is taken from the offered
        // size. For example, if dpToPx returns 112 and the offered size is 400, the panel is
        // measured EXACTLY at 288.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Leave a 56dp gap beside the side nav
            val width = MeasureSpec.getSize(widthMeasureSpec).toFloat() - context.dpToPx(56f)
            super.onMeasure(MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
        }
    }
}
