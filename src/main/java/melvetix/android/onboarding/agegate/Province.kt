/*
 * Lists provinces with fixed numeric indexes. fromInt maps an index back to its province and
 * returns NONE for an unknown value such as 42.
 */
package melvetix.android.onboarding.agegate

enum class Province(val index: Int) {
    NONE(0),
    ALBERTA(1),
    BRITISHCOLUMBIA(2),
    MANITOBA(3),
    NEWBRUNSWICK(4),
    NEWFOUNDLANDANDLABRADOR(5),
    NORTHWESTTERRITORIES(6),
    NOVASCOTIA(7),
    NUNAVIT(8),
    ONTARIO(9),
    PRINCEEDWARDISLAND(10),
    QUEBEC(11),
    SASKATCHEWAN(12),
    YUKON(13);

    companion object {
        fun fromInt(value: Int) = Province.values().firstOrNull { it.index == value } ?: NONE
    }
}
