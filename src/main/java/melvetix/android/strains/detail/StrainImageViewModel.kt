/*
 * Supplies a strain image URL and a caption marking it as a stock photo.
 */
package melvetix.android.strains.detail

import java.util.Locale
import melvetix.android.core.ResourceProvider
import melvetix.android.strains.R

class StrainImageViewModel(
    private val strainName: String,
    val imageUrl: String,
    private val stockImageUrl: String,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Non-empty only when imageUrl equals stockImageUrl and is not blank: both "a" gives the
     * caption, while "a" and "b", or two blanks, give "".
     */
    val caption: String
        get() = if ((imageUrl.isBlank() && stockImageUrl.isBlank()) || imageUrl != stockImageUrl) {
            ""
        } else {
            resourceProvider.getString(R.string.strain_stock_photo_caption, strainName.lowercase(Locale.US))
        }
}
