/*
 * Maps terpene names from the API to flavor label, color and icon resources. Each constant's
 * display name defaults to its API name with the first letter upper-cased. from() lower-cases an
 * incoming name before matching it against the eight known API names, so any other name resolves
 * to UNKNOWNOLENE.
 */
package melvetix.android.ui.strain

import java.util.Locale

enum class Terpene(
    private val apiName: String,
    val flavor: Int,
    val color: Int,
    val drawable: Int,
    val terpeneName: String = if (apiName.isNotEmpty()) {
        /**
         * For "pinene", "P" plus "inene" gives "Pinene"; Kotlin's uppercase() is locale-invariant.
         */
        apiName[0].toString().uppercase() + apiName.substring(1)
    } else {
        // UNKNOWNOLENE's empty API name is returned as is, because indexing [0] on an empty string
        // would throw.
        apiName
    }
) {
    CARYOPHYLLENE(
        "caryophyllene",
        R.string.label_flavor_caryophyllene,
        R.color.caryophyllene,
        R.drawable.ic_flavor_caryophyllene
    ),
    PINENE(
        "pinene",
        R.string.label_flavor_pinene,
        R.color.pinene,
        R.drawable.ic_flavor_pinene
    ),
    HUMULENE(
        "humulene",
        R.string.label_flavor_humulene,
        R.color.humulene,
        R.drawable.ic_flavor_humulene
    ),
    TERPINOLENE(
        "terpinolene",
        R.string.label_flavor_terpinolene,
        R.color.terpinolene,
        R.drawable.ic_flavor_terpinolene
    ),
    OCIMENE(
        "ocimene",
        R.string.label_flavor_ocimene,
        R.color.ocimene,
        R.drawable.ic_flavor_ocimene
    ),
    MYRCENE(
        "myrcene",
        R.string.label_flavor_myrcene,
        R.color.myrcene,
        R.drawable.ic_flavor_myrcene
    ),
    LIMONENE(
        "limonene",
        R.string.label_flavor_limonene,
        R.color.limonene,
        R.drawable.ic_flavor_limonene
    ),
    LINALOOL(
        "linalool",
        R.string.label_flavor_linalool,
        R.color.linalool,
        R.drawable.ic_flavor_linalool
    ),
    UNKNOWNOLENE("", R.string.label_unknown, R.color.white, R.drawable.ic_info),
    ;

    companion object {
        fun from(terpName: String): Terpene {
            val formattedName = terpName.lowercase(Locale.US)
            // Matching is exact after lower-casing, so surrounding whitespace or a different
            // spelling also lands in the else branch.
            return when (formattedName) {
                CARYOPHYLLENE.apiName -> CARYOPHYLLENE
                PINENE.apiName -> PINENE
                HUMULENE.apiName -> HUMULENE
                TERPINOLENE.apiName -> TERPINOLENE
                OCIMENE.apiName -> OCIMENE
                MYRCENE.apiName -> MYRCENE
                LIMONENE.apiName -> LIMONENE
                LINALOOL.apiName -> LINALOOL
                else -> UNKNOWNOLENE
            }
        }
    }
}
