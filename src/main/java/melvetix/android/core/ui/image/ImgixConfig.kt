/*
 * Supplies the imgix domain and URL signing key to clients.
 */
package melvetix.android.core.ui.image

interface ImgixConfig {
  val domain: String
  val signKey: String
}
