@file:JvmName("DispensaryUpdateDTOKt")

package melvetix.mobile.networking.models.dispensary

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryUpdate

/**
 * Null strings become empty ones, so a null dispensaryLogo gives logoUrl "". created and
 * lastModified pass through and may stay null.
 */
internal fun DispensaryUpdateDTO.toDispensaryUpdate(): DispensaryUpdate = DispensaryUpdate(
    created = created,
    lastModified = lastModified,
    title = title.orEmpty(),
    updateText = updateText.orEmpty(),
    dispensary = Dispensary(
        slug = dispensarySlug.orEmpty(),
        name = dispensaryName.orEmpty(),
        logoUrl = dispensaryLogo.orEmpty(),
    )
)
