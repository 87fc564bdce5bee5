/*
 * Tests whether a content type is plain JSON or problem JSON.
 */
package melvetix.mobile.networking.extensions

import io.ktor.http.ContentType

internal fun ContentType.isJson(): Boolean =
  match(ContentType.Application.Json) || match(ContentType.Application.ProblemJson)
