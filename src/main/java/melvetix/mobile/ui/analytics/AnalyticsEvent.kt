package melvetix.mobile.ui.analytics

/**
 * Events that can be logged via an [AnalyticsClient].
 */
sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any>,
) {
    /**
     * Standardization Strata: 1
     *
     * Can be used for most general analytics events.
     */
    sealed class V1 {
        /**
         * An impression of a component.
         *
         * @param target The string representation of the analytics target.
         *      This typically maps directly to a user interface component of some kind.
         * @param params Additional parameters for the impression.
         */
        class Impression(target: String, params: Map<String, Any>)
            : AnalyticsEvent(name = "impression", params = mapOf("target" to target) + params)

        /**
         * Open events.
         */
        class Open(params: Map<String, Any>)
            : AnalyticsEvent(name = "open", params = params)

        /**
         * A user has tapped on something.
         *
         * @param target The object or 'thing' the user tapped on.
         * @param params Additional parameters for the tap.
         */
        class Tap(target: String, params: Map<String, Any>)
            : AnalyticsEvent(name = "tap", params = mapOf("target" to target) + params)
    }

    /**
     * Standardization Strata: 2
     *
     * Should only be used for events that represent outcomes of a user workflow. For example:
     * * Submitting a form or signing in
     * * Submitting search criteria and viewing the results
     * * Dragging a slider to have that action indicate a selection
     */
    sealed class V2 {
        /**
         * Keeps the wrapped event's name, copies its params and adds 'index'. An existing 'index'
         * is overwritten, and the result is no longer an instance of the original subclass.
         */
        class Indexed(index: Int, event: AnalyticsEvent): AnalyticsEvent(
            name = event.name,
            params = event.params.toMutableMap().apply { put("index", index) }
        )

        /**
         * Name and params pass through unchanged; no keys are added.
         */
        class Outcome(
            name: String,
            _params: Map<String, Any>,
        ): AnalyticsEvent(name = name, params = _params)
    }
}

/**
 * Example: Tap("strain", {id: 7}).withIndex(2) logs 'tap' with target, id and index 2.
 */
fun AnalyticsEvent.withIndex(index: Int): AnalyticsEvent =
    AnalyticsEvent.V2.Indexed(index, this)
