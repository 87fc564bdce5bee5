package melvetix.android.dispensary.review.store

/**
 * State reducer applied by the dispensary review store.
 */
typealias Action<S> = (S) -> S
