/*
 * Warms the font cache at startup by requesting three font resources through ResourcesCompat and
 * ignoring each outcome.
 */
package com.melvetix.android.startup

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.melvetix.android.R
import melvetix.android.core.startup.StartupItem

class FontPreloadStartupItem : StartupItem {

    override fun startup(application: Application) {
        val fonts = listOf(R.font.noto_color_emoji_compat, R.font.public_sans, R.font.public_sans_800)

        // With a null handler, ResourcesCompat posts the callback on the main thread;
        // IgnoreResultCallback drops both results, so a font that fails is simply skipped.
        fonts.forEach { id ->
            ResourcesCompat.getFont(application, id, IgnoreResultCallback, null)
        }
    }

    override val runAsync: Boolean
        get() = true

    object IgnoreResultCallback : ResourcesCompat.FontCallback() {
        override fun onFontRetrievalFailed(reason: Int) {}
        override fun onFontRetrieved(typeface: Typeface) {}
    }
}
