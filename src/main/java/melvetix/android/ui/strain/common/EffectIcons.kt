/*
 * Maps a free-text effect name to a drawable resource id by lowercasing it and matching it against
 * a fixed set of names; an unknown name gives null, so callers must handle a missing icon.
 */
package melvetix.android.ui.strain.common

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import java.util.Locale
import melvetix.android.ui.strain.R

object EffectIcons {
    @DrawableRes
    fun getIconResId(@NonNull feeling: String): Int? {
        // Locale.US keeps the lowercasing the same on any device locale, so "Happy" and "HAPPY"
        // both match "happy". Underscore and space spellings share an icon, as in "Dry Mouth" to
        // "dry mouth" to ic_effect_dry_mouth. Nothing is trimmed, so " happy" returns null.
        return when (feeling.lowercase(Locale.US)) {
            "explorer" -> R.drawable.ic_effect_explorer
            "talkative" -> R.drawable.ic_effect_talkative
            "giggly" -> R.drawable.ic_effect_giggly
            "hungry" -> R.drawable.ic_effect_hungry
            "headache" -> R.drawable.ic_effect_headache
            "energetic" -> R.drawable.ic_effect_energetic
            "sleepy" -> R.drawable.ic_effect_sleepy
            "tingly" -> R.drawable.ic_effect_tingly
            "anxious" -> R.drawable.ic_effect_anxious
            "aroused" -> R.drawable.ic_effect_aroused
            "dry_mouth", "dry mouth" -> R.drawable.ic_effect_dry_mouth
            "focused" -> R.drawable.ic_effect_focused
            "euphoric" -> R.drawable.ic_effect_euphoric
            "dry_eyes", "dry eyes" -> R.drawable.ic_effect_dry_eyes
            "dizzy" -> R.drawable.ic_effect_dizzy
            "happy" -> R.drawable.ic_effect_happy
            "relaxed" -> R.drawable.ic_effect_relaxed
            "paranoid" -> R.drawable.ic_effect_paranoid
            "uplifted" -> R.drawable.ic_effect_uplifted
            "creative" -> R.drawable.ic_effect_creative
            else -> null
        }
    }
}
