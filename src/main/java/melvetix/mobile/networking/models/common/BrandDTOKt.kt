/*
 * Converts a brand payload into the app's Brand, replacing each missing field with a placeholder.
 */
@file:JvmName("BrandDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.brand.Brand

/**
 * A missing id becomes -1, and missing text fields become empty strings.
 */
fun BrandDTO.toBrand(): Brand =
    Brand(
        id = this.id ?: -1L,
        slug = this.slug ?: "",
        name = this.name ?: "",
        description = this.description ?: "",
        logoUrl = this.logo ?: "",
        tagline = this.tagline ?: "")
