/*
 * Holds a state's full name and its short name.
 */
package melvetix.android.core.model.location

data class StateComponent(
    val name: String = "",
    val shortName: String = ""
)
