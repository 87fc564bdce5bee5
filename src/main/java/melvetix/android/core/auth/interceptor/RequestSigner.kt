/*
 * Contract for returning a request, possibly with credentials added, before it is sent.
 */
package melvetix.android.core.auth.interceptor

import okhttp3.Request

interface RequestSigner {

    fun sign(request: Request): Request
}
