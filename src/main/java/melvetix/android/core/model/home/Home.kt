/*
 * Holds the home screen's sections in order; NONE has no sections.
 */
package melvetix.android.core.model.home

data class Home(
    val sections: List<HomeSection<*>> = emptyList()
) {
    companion object {
        val NONE = Home()
    }
}
