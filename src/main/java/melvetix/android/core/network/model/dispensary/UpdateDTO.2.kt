package melvetix.android.core.network.model.dispensary

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryUpdate

/**
 * Missing title, content, slug or logo become empty strings, while both dates stay nullable.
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
            logoThumbUrl = dispensaryLogo.orEmpty(),
        )
    )
