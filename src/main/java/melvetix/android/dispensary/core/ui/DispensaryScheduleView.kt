package melvetix.android.dispensary.core.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout

import androidx.appcompat.widget.AppCompatTextView

import java.time.format.TextStyle
import java.util.Locale

import kotlinx.datetime.toJavaDayOfWeek

import melvetix.android.core.ResourceProviderImpl
import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ui.displaymodels.DayScheduleViewModel
import melvetix.android.core.ui.ext.setPadding
import melvetix.mobile.models.dispensary.Schedule

/**
 * Two-column grid with one row per schedule day: the localized day name on the left, the opening
 * hours on the right.
 */
class DispensaryScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridLayout(context, attrs) {

    var schedule: Schedule? = null
        set(value) {
            // Every assignment rebuilds all rows. Assigning null leaves the grid empty.
            field = value
            onScheduleChanged()
        }

    private var textAppearanceResId: Int = 0

    init {
        // The rows place views in columns 0 and 1, so the grid needs exactly two columns.
        columnCount = 2

        val styleable = R.styleable.DispensaryScheduleView
        val typedArray = context.obtainStyledAttributes(attrs, styleable, 0, 0)
        try {
            // Uses the XSmall text appearance when the attribute is not set in XML.
            textAppearanceResId = typedArray.getResourceId(
                R.styleable.DispensaryScheduleView_textAppearance,
                R.style.TextAppearance_Botanic_XSmall
            )
        } finally {
            // Recycling in finally releases the typed array even if the lookup throws.
            typedArray.recycle()
        }
    }

    private fun onScheduleChanged() {
        removeAllViews()
        schedule?.let { schedule ->
            renderSchedule(schedule)
        }
    }

    private fun renderSchedule(schedule: Schedule) {
        val today = DateTimeFactory.now
        schedule.days.forEachIndexed { i, item ->
            val scheduleVM = DayScheduleViewModel(item, ResourceProviderImpl(requireNotNull(context)))
            val day = item.openDate.dayOfWeek
            // Day names follow the device's default locale, not the app's LocaleProvider.
            val dayName = day.toJavaDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())
            val openCloseHourString = scheduleVM.openClose
            // Rows are matched to today by weekday alone, so every entry that falls on today's
            // weekday is highlighted.
            renderScheduleRow(i, dayName, openCloseHourString, day.toJavaDayOfWeek() == today.dayOfWeek)
        }
    }

    // The highlighted row (today) is shown bold and in a darker colour.
    private fun renderScheduleRow(row: Int, day: String, openCloseHourString: String, highlight: Boolean) {
        val dayLabelEndMarginPixels = context.resources.getDimensionPixelSize(R.dimen.margin_large)
        val defaultTextColor = if (highlight) {
            resources.getColor(R.color.charcoal, context.theme)
        } else {
            resources.getColor(R.color.melvetix_grey, context.theme)
        }

        val dayLabel = AppCompatTextView(context).apply {
            text = if (highlight) day.highlight() else day
            // Weight 1f on both specs spreads the extra grid space evenly across rows and columns.
            layoutParams = GridLayout.LayoutParams(GridLayout.spec(row, 1f), GridLayout.spec(0, 1f)).apply {
                setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.space_medium_0))
            }
            setTextAppearance(textAppearanceResId)
            setTextColor(defaultTextColor)
            setPadding(right = dayLabelEndMarginPixels)
        }

        val valueLabel = AppCompatTextView(context).apply {
            text = if (highlight) openCloseHourString.highlight() else openCloseHourString
            layoutParams = GridLayout.LayoutParams(GridLayout.spec(row, 1f), GridLayout.spec(1, 1f))
            setTextAppearance(textAppearanceResId)
            setTextColor(defaultTextColor)
            // Right-aligns the hours so they line up at the grid's end edge.
            gravity = Gravity.END
        }

        addView(dayLabel)
        addView(valueLabel)
    }

    private fun String.highlight(): Spannable {
        return SpannableStringBuilder()
            .append(this, StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
