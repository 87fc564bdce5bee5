package com.melvetix.android.core

import melvetix.android.core.ui.image.ImgixConfig

/**
 * The production imgix source; ImgixTransformer leaves URLs already on this host as they are.
 */
object MelvetixImgixConfig : ImgixConfig {
    override val domain: String = "production-images.example"
    override val signKey: String = "YOUR_IMGIX_SIGN_KEY"
}
