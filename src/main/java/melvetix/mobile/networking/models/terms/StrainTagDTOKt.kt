/*
 * Converts StrainTagDTO to StrainTag, using an empty string when the display name is null.
 */
@file:JvmName("StrainTagDTOKt")

package melvetix.mobile.networking.models.terms

import melvetix.mobile.models.strain.StrainTag

fun StrainTagDTO.toStrainTag() = StrainTag(displayName ?: "")
