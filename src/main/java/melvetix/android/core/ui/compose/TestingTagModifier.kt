/*
 * Adds a test tag and sets testTagsAsResourceId, so the tag also appears as a view resource id.
 */
package melvetix.android.core.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

fun Modifier.testingTag(tag: String): Modifier {
  return this.semantics(mergeDescendants = false) {
    testTagsAsResourceId = true
  }.testTag(tag)
}
