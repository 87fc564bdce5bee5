/*
 * Holds the year and the confetti count in memory, each read once from SharedPreferences when the
 * object is built. Every setter first stores the new value in its backing field and then writes
 * that field back under its key. Reads never touch SharedPreferences after construction.
 */
package melvetix.android.strains

import android.content.SharedPreferences
import androidx.core.content.edit

private const val KEY_YEAR = "soty_current_year"

private const val KEY_AUTO_CONFETTI_COUNT = "soty_auto_confetti_count"

internal class SOTYPreferencesImpl(
    private val sharedPreferences: SharedPreferences
) : SOTYPreferences {

    /**
     * A missing year becomes an empty string through orEmpty, and a missing count becomes 0.
     */
    override var currentYear: String = sharedPreferences.getString(KEY_YEAR, null).orEmpty()
        set(value) {
            field = value
            onCurrentYearChanged()
        }

    override var autoConfettiCount: Int = sharedPreferences.getInt(KEY_AUTO_CONFETTI_COUNT, 0)
        set(value) {
            field = value
            onConfettiCountChanged()
        }

    private fun onCurrentYearChanged() {
        // edit with its default arguments applies asynchronously, but the field already holds the
        // new value, so reads right after the set see it.
        sharedPreferences.edit {
            putString(KEY_YEAR, currentYear)
        }
    }

    private fun onConfettiCountChanged() {
        sharedPreferences.edit {
            putInt(KEY_AUTO_CONFETTI_COUNT, autoConfettiCount)
        }
    }
}
