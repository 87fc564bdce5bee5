/*
 * Names the two ways a finder tab can show its content: map or list.
 */
package melvetix.android.finder.tab

enum class TabMode {
    MAP,
    LIST
}
