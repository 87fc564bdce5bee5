/*
 * Lists the two account tabs, each pairing a title string resource, a tag and its position index.
 */
package melvetix.android.account.tabs

import androidx.annotation.StringRes
import melvetix.android.account.R

enum class MyAccountTab(
  @StringRes val title: Int,
  val tag: String,
  val index: Int
) {
  FAVORITE_STRAINS(R.string.tab_favorite_strains, "strains", 0),
  FOLLOWED_DISPENSARIES(R.string.tab_followed_dispensaries, "dispensaries", 1)
}
