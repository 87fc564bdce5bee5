/*
 * Finder display mode, map or list; toggle switches between them.
 */
package melvetix.android.core.model.finder

enum class FinderDisplayMode {
    MAP,
    LIST,
    ;

    fun toggle(): FinderDisplayMode = when (this) {
        MAP -> LIST
        LIST -> MAP
    }

}
