/*
 * Shows a remote image in Compose by embedding a RemoteImageView through AndroidView and loading
 * the request into it. In inspection mode a light grey box fills the area instead. A second
 * overload builds the request from a URL.
 */
package melvetix.android.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.image.RemoteImageLoader
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.ui.botanic.compose.Botanic

@Composable
fun RemoteImage(
  modifier: Modifier = Modifier,
  request: RemoteImageLoaderRequest,
) {
  Box(modifier) {
    // Inspection mode skips the view and the loader, so previews never create a RemoteImageView or
    // call load.
    if (LocalInspectionMode.current) {
      Box(Modifier.fillMaxSize().background(Botanic.Color.lightGrey))
    } else {
      // The factory creates the view once, and update applies the request to that view, so a new
      // request reuses the existing view.
      AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context -> RemoteImageView(context) },
        update = { view -> RemoteImageLoader.load(view, request) },
      )
    }
  }
}

@Composable
fun RemoteImage(
  modifier: Modifier = Modifier, url: String,
) {
  RemoteImage(modifier, RemoteImageLoaderRequest(url))
}
