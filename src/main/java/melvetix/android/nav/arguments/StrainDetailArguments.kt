package melvetix.android.nav.arguments

import android.content.Intent

/**
 * The anchor is stored by its enum name, so renaming a constant breaks intents written under the
 * old name.
 */
private const val ANCHOR_TO = "anchorTo"

/**
 * Arguments for the strain detail screen, passed as intent extras.
 */
data class StrainDetailArguments(
    val slug: String,
    val anchorTo: Anchor? = null,
) {
    enum class Anchor {
        REVIEW
    }

    /**
     * Write these arguments to an Intent's extras.
     */
    fun writeTo(intent: Intent) {
        intent.putExtra("extra_strain_slug", slug)
        anchorTo?.let { intent.putExtra(ANCHOR_TO, it.name) }
    }

    companion object {
        /**
         * Create StrainDetailArguments from an Intent.
         */
        fun from(intent: Intent): StrainDetailArguments {
            // A missing slug becomes an empty string. valueOf throws on any anchor name not in
            // Anchor.
            return StrainDetailArguments(
                slug = intent.getStringExtra("extra_strain_slug") ?: "",
                anchorTo = intent.getStringExtra(ANCHOR_TO)?.let { Anchor.valueOf(it) }
            )
        }
    }
}
