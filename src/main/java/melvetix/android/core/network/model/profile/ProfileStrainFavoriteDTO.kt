/*
 * One favorite strain entry in a profile; every field may be null.
 */
package melvetix.android.core.network.model.profile

data class ProfileStrainFavoriteDTO(
    val name: String? = null,
    val slug: String? = null,
    val category: String? = null,
    val symbol: String? = null,
    val starImage: String? = null
)
