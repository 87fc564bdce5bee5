package melvetix.android.state

/**
 * A reducer: takes the old state and returns the new one.
 */
typealias Action<T> = (T) -> T
