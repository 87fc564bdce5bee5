/*
 * Requires implementers to supply a single parameterless reset with no result.
 */
package melvetix.android.nav

interface BottomNavigationRoot {
  fun reset()
}
