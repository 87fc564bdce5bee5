/*
 * Classifies failures: any IOException is a connection error, and an HTTP status of 500 or above
 * is retryable.
 */
package melvetix.android.core.network

import java.io.IOException
import retrofit2.HttpException

fun Throwable.isConnectionError() = this is IOException
fun Throwable.isHttpError() = this is HttpException
fun HttpException.isRetryable() = code() >= 500
