/*
 * Shows the web order-status page for a reservation inside a WebView. It reads the reservationId
 * argument, fetches the user's cookies through the view model, and sets each one on CookieManager
 * before loading the URL. The fragment holds the WebView only while its view exists.
 */
package melvetix.android.ordering.details

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.TheseusBaseFragment
import melvetix.android.ordering.R
import melvetix.android.ui.common.BotanicToolBar
import melvetix.mobile.models.user.UserCookie

class EmbeddedWebOrderDetailsFragment : TheseusBaseFragment() {

  @Inject
  lateinit var viewModel: EmbeddedWebOrderDetailsViewModel
  private var webView: WebView? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      R.layout.fragment_embedded_web_order_details,
      container,
      /* attachToRoot */ false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = view.findViewById<BotanicToolBar>(R.id.toolbar)
    toolbar.setupWithNavController(findNavController())
    toolbar.title = "Order Details"

    val webView = view.findViewById<WebView>(R.id.web_view).also {
      it.webViewClient = WebViewClient()
      // The order page is web content, so JavaScript and DOM storage are turned on before anything
      // loads.
      it.settings.javaScriptEnabled = true
      it.settings.domStorageEnabled = true
    }
    this.webView = webView

    // A missing argument becomes an empty string, and a blank id means no request or page load
    // happens.
    val reservationIdToLoad = arguments?.getString("reservationId").orEmpty()

    if (reservationIdToLoad.isNotBlank()) {
      // Loading waits for the cookie fetch. That fetch falls back to an empty list on error, so
      // the page still loads, just without cookies.
      disposables += viewModel.observeUserCookies()
          .observeOnMainThread()
          .subscribe { cookies -> load(viewModel.getUrl(reservationIdToLoad), cookies) }
    }
  }

  private fun load(url: Uri, cookies: List<UserCookie> = emptyList()) {
    val cookieManager = CookieManager.getInstance()
    // Cookies are set before loadUrl, so the first page request can carry them.
    cookies.forEach {
      cookieManager.setCookie(url.toString(), it.toString())
    }
    // Does nothing if the view was destroyed before the cookies arrived.
    webView?.loadUrl(url.toString())
  }

  override fun onDestroyView() {
    // Clears the reference so the fragment does not keep a destroyed view.
    webView = null
    super.onDestroyView()
  }
}
