@file:JvmName("DispensaryUpdateDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryUpdate

/**
 * Null strings become empty ones, so a null dispensaryLogo gives logoImage "". created and
 * lastModified pass through and may stay null.
 */
internal fun DispensaryUpdateDTO.toDispensaryUpdate(): DispensaryUpdate = DispensaryUpdate(
    postedOn = created,
    lastModified = lastModified,
    title = title.orEmpty(),
    content = updateText.orEmpty(),
    dispensary = Dispensary(
        slug = dispensarySlug.orEmpty(),
        name = dispensaryName.orEmpty(),
        logoImage = dispensaryLogo.orEmpty(),
    )
)
