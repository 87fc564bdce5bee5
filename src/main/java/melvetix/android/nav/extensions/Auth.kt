package melvetix.android.nav.extensions

import android.content.Context
import android.content.Intent
import melvetix.android.nav.Navigator

fun Navigator.gotoLogin(context: Context) {
  context.startActivity(buildNavigationIntent("login").apply {
    // open login without a transition animation
    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
  })
}

fun Navigator.gotoSignUp(context: Context) {
  context.startActivity(buildNavigationIntent("login").apply {
    // open login without a transition animation
    flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
    // Sign-up opens the same "login" destination and is told apart only by this extra.
    putExtra("action", "sign-up")
  })
}
