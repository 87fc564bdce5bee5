package melvetix.android.dispensary.core

enum class DispensaryTab(val value: String) {
    Menu("menu"),
    Deals("deals"),
    About("about"),
    Reviews("reviews"),
    Appointment("appointment");

    /**
     * Name reported to analytics for this tab; differs from [value] for [About].
     */
    val analyticsTarget get() = when (this) {
        Menu -> "menu"
        Deals -> "deals"
        About -> "overview"
        Reviews -> "reviews"
        Appointment -> "appointment"
    }

    companion object {
        /**
         * Exact, case-sensitive match on value. "overview" gives null even though About reports it
         * to analytics.
         */
        fun parse(value: String): DispensaryTab? =
            values().firstOrNull { v -> v.value == value }
    }
}
