/*
 * Supplies OAuth client settings; the token and auth URLs take the melvetix.backend system
 * property as their base when it is set.
 */
package com.melvetix.android.auth

import melvetix.android.core.config.subconfig.OAuthConfig

object MelvetixOAuthConfig : OAuthConfig {
  override val melvetixClientId = "YOUR_CLIENT_ID"
  override val melvetixRedirectDeeplink = "com.example:/oauth/callback"
  /**
   * A property value B yields B/oauth/token; with no property the fixed default endpoint is used.
   */
  override val melvetixTokenUrl = System.getProperty("melvetix.backend")?.let { "$it/oauth/token" } ?: "https://sso.company.example/token"
  override val melvetixAuthUrl = System.getProperty("melvetix.backend")?.let { "$it/oauth/auth" } ?: "https://sso.company.example/auth"
}
