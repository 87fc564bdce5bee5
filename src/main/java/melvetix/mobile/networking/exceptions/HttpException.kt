/*
 * Throwable Error carrying a failed HTTP call's status, message, method, URL and headers.
 */
package melvetix.mobile.networking.exceptions

public class HttpException(
  public val status: Int,
  override val message: String,
  public val method: String,
  public val url: String,
  public val headers: Map<*, *>,
) : Error(message)
