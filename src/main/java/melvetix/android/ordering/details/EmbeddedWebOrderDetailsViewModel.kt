/*
 * Supplies the user's session cookies and builds the order-status page URL for the embedded web
 * view.
 */
package melvetix.android.ordering.details

import android.net.Uri

import io.reactivex.Single

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.appendDisableAgeGateParameter
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.UserApiClient
import melvetix.mobile.models.user.UserCookie

@FragmentSingleton
class EmbeddedWebOrderDetailsViewModel(
  private val userApiClient: UserApiClient,
  private val localeProvider: LocaleProvider
) {

  fun observeUserCookies(): Single<List<UserCookie>> {
    // Errors become an empty list, so callers always get a value and can load the page without
    // cookies.
    return userApiClient.getUserCookies()
      .onErrorResumeNext { Single.just(emptyList()) }
  }

  fun getUrl(reservationId: String): Uri {
    return Uri.Builder()
      .scheme("https")
      .authority(localeProvider.getDesiredWebHost())
      .path("/order-status/$reservationId")
      .appendQueryParameter("hide_header", "true")
      .appendQueryParameter("hide_footer", "true")
      .appendDisableAgeGateParameter()
      .build()
  }
}
