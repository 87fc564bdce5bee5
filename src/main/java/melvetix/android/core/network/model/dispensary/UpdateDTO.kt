/*
 * Holds one dispensary update as it arrives over the network, with @JsonClass asking Moshi for its
 * JSON adapter. It also converts that update into a DispensaryUpdate that embeds a minimal
 * Dispensary.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryUpdate

/**
 * id and dispensaryName are non-null with no defaults, so Moshi's adapter fails on JSON that lacks
 * either one or gives it as null.
 */
@JsonClass(generateAdapter = true)
public data class UpdateDTO(
  var id: Long,
  var title: String?,
  var content: String?,
  var link: String?,
  var postedOn: ZonedDateTime?,
  var lastModified: ZonedDateTime?,
  var dispensaryLogo: String?,
  var dispensaryName: String,
  var dispensarySlug: String?,
)

/**
 * id and link are not carried over. The dates pass through unchanged and may be null, while title
 * and content default to empty. The embedded Dispensary sets only slug, name and logoImage, and
 * its other properties take that constructor's defaults.
 */
fun UpdateDTO.toDispensaryUpdate(): DispensaryUpdate =
    DispensaryUpdate(
        postedOn = postedOn,
        lastModified = lastModified,
        title = title.orEmpty(),
        content = content.orEmpty(),
        dispensary = Dispensary(
            slug = dispensarySlug.orEmpty(),
            name = dispensaryName,
            logoImage = dispensaryLogo.orEmpty(),
        )
    )
