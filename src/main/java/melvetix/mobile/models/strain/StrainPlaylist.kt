/*
 * Plain data holder for one strain playlist with its strains and sort options.
 */
package melvetix.mobile.models.strain

public data class StrainPlaylist(
    public val id: Long = -1,
    public val slug: String = "",
    public val name: String = "",
    public val description: String = "",
    public val imageUrl: String = "",
    public val position: Int = 0,
    public val playlistType: LegacyStrainPlaylistType? = null,
    public val strains: List<Strain> = listOf(),
    public val sortOptions: List<StrainSort> = listOf(),
)
