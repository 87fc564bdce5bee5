/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each item.
 */
package melvetix.android.onboarding

import io.reactivex.functions.Consumer

private class OnboardingActivityConsumer(val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        function(t)
    }
}
