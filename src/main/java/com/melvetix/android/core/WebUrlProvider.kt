package com.melvetix.android.core

import melvetix.android.core.BaseWebUrlProvider

/**
 * Web hosts (no scheme) that MelvetixLocale builds page links on, one per country.
 */
object WebUrlProvider : BaseWebUrlProvider {
    override val url: String = "www.appvendor.example"
    override val canadaUrl: String = "www.appvendor-ca.example"
}
