/*
 * Categories that MelvetixAuthException.from uses to classify AppAuth failures.
 */
package melvetix.android.core.auth.error

enum class MelvetixAuthExceptionType {
    UNKNOWN,
    USER_CANCELLED,
    INVALID_REFRESH_TOKEN
}
