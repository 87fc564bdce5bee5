/*
 * Hook for variant-specific OkHttp client setup; here it returns the builder unchanged.
 */
package melvetix.android.core.network

import android.app.Application

import okhttp3.OkHttpClient

@Suppress("UNUSED_PARAMETER")
fun customizeForVariant(application: Application, builder: OkHttpClient.Builder): OkHttpClient.Builder {
  // no customization
  return builder
}
