/*
 * Holds the user's favorites, upvoted and flagged review ids, push topics and per-item follow load
 * states as one immutable snapshot. Each nested action is a function from an old UserState to a
 * new one, built with copy, so the caller chooses when to apply it. Every action copies a set or
 * map before changing it, so the old state is never mutated. Only ApplyUserProfileAction and
 * ResetAction touch several fields at once; the rest change a single field.
 */
package melvetix.android.user.state

import melvetix.android.core.model.user.User
import melvetix.android.state.LoadState
import melvetix.mobile.models.user.FollowType

data class UserState(
    val favoriteIds: Map<FollowType, Set<Long>> = emptyMap(),
    val upvotedReviewIds: Set<Long> = emptySet(),
    val flaggedReviewIds: Set<Long> = emptySet(),
    val subscribedPushTopics: Set<String> = emptySet(),
    val followLoadStates: Map<FollowType, Map<Long, LoadState>> = emptyMap(),
) {
    class AddFavoriteAction(private val id: Long, private val type: FollowType) :
        (UserState) -> UserState {
        /**
         * Ids are grouped per FollowType; a type with no entry is treated as an empty set, so the
         * first add creates the entry.
         */
        override fun invoke(oldState: UserState): UserState {
            val favorites =
                oldState.favoriteIds.getOrDefault(type, emptySet()).toMutableSet().apply {
                    add(id)
                }
            return oldState.copy(favoriteIds = oldState.favoriteIds.toMutableMap().apply {
                put(type, favorites)
            })
        }
    }

    class RemoveFavoriteAction(private val id: Long, private val type: FollowType) :
        (UserState) -> UserState {
        /**
         * Removing the last id, or an id that was never there, still leaves an entry for the type,
         * holding an empty set, rather than dropping the key.
         */
        override fun invoke(oldState: UserState): UserState {
            val favorites =
                oldState.favoriteIds.getOrDefault(type, emptySet()).toMutableSet().apply {
                    remove(id)
                }
            return oldState.copy(favoriteIds = oldState.favoriteIds.toMutableMap().apply {
                put(type, favorites)
            })
        }
    }

    class AddFavoritesAction(
        private val ids: List<Long>,
        private val type: FollowType
    ) : (UserState) -> UserState {
        /**
         * The ids merge into the existing set, so duplicates in the list or ids already present
         * collapse; an empty list still creates an entry for the type.
         */
        override fun invoke(oldState: UserState): UserState {
            val favorites = oldState.favoriteIds[type].orEmpty().toMutableSet().apply {
                addAll(ids)
            }
            return oldState.copy(favoriteIds = oldState.favoriteIds.toMutableMap().apply {
                put(type, favorites)
            })
        }
    }

    class AddUpvotedReviewId(private val id: Long) : (UserState) -> UserState {
        override fun invoke(oldState: UserState): UserState =
            oldState.copy(upvotedReviewIds = oldState.upvotedReviewIds.toMutableSet().apply {
                add(id)
            })
    }

    class RemoveUpvotedReviewId(private val id: Long) : (UserState) -> UserState {
        override fun invoke(oldState: UserState): UserState =
            oldState.copy(upvotedReviewIds = oldState.upvotedReviewIds.toMutableSet().apply {
                remove(id)
            })
    }

    class ApplyUserProfileAction(private val user: User) : (UserState) -> UserState {
        /**
         * Only the DISPENSARY and STRAIN entries are replaced; favorites of other types are kept.
         * Upvoted and flagged ids are replaced wholesale, and push topics and load states are left
         * untouched.
         */
        override fun invoke(oldState: UserState): UserState =
            oldState.copy(
                favoriteIds = oldState.favoriteIds.toMutableMap().apply {
                    put(
                        FollowType.DISPENSARY,
                        user.dispensariesFollowed
                    )
                    put(FollowType.STRAIN, user.strainsFavorited)
                },
                upvotedReviewIds = user.reviewsUpvoted,
                flaggedReviewIds = user.reviewsFlagged
            )
    }

    object ResetAction : (UserState) -> UserState {
        /**
         * Push topic subscriptions are the one field that survives a reset.
         */
        override fun invoke(oldState: UserState): UserState =
            oldState.copy(
                favoriteIds = emptyMap(),
                upvotedReviewIds = emptySet(),
                flaggedReviewIds = emptySet(),
                followLoadStates = emptyMap()
            )
    }

    class FlaggedReviewAction(
        private val id: Long,
        private val operation: Operation
    ) : (UserState) -> UserState {
        enum class Operation {
            ADD,
            REMOVE
        }

        override fun invoke(oldState: UserState): UserState {
            // Adding an id that is present, or removing one that is absent, leaves the set
            // unchanged.
            val flaggedIds = oldState.flaggedReviewIds.toMutableSet().apply {
                when (operation) {
                    Operation.ADD -> add(id)
                    Operation.REMOVE -> remove(id)
                }
            }

            return oldState.copy(flaggedReviewIds = flaggedIds)
        }
    }

    class SetFollowLoadStateAction(
        private val id: Long,
        private val type: FollowType,
        private val loadState: LoadState
    ) : (UserState) -> UserState {
        override fun invoke(oldState: UserState): UserState {
            // Merges into the type's inner map. For example, {STRAIN: {5: A}} with id 7 set to B
            // becomes {STRAIN: {5: A, 7: B}}; setting id 5 again replaces A.
            val newStateMap = oldState.followLoadStates[type].orEmpty() + (id to loadState)
            return oldState.copy(
                followLoadStates = oldState.followLoadStates + (type to newStateMap)
            )
        }
    }

    class RemoveFollowLoadStateAction(
        private val id: Long,
        private val type: FollowType
    ) : (UserState) -> UserState {
        override fun invoke(oldState: UserState): UserState {
            // Even when the id or type was absent, the type ends up mapped to a map, possibly
            // empty.
            val newStateMap = oldState.followLoadStates[type].orEmpty() - id
            return oldState.copy(
                followLoadStates = oldState.followLoadStates + (type to newStateMap)
            )
        }
    }

    companion object {
        /**
         * Replaces the whole topic set; repeated topics in the iterable collapse into one.
         */
        fun setSubscribedTopics(topics: Iterable<String>): (UserState) -> UserState =
            { state -> state.copy(subscribedPushTopics = topics.toSet()) }

        fun addSubscribedTopic(topic: String): (UserState) -> UserState =
            { state ->
                state.copy(subscribedPushTopics = state.subscribedPushTopics.toMutableSet().apply {
                    add(topic)
                })
            }

        fun removeSubscribedTopic(topic: String): (UserState) -> UserState =
            { state ->
                state.copy(subscribedPushTopics = state.subscribedPushTopics.toMutableSet().apply {
                    remove(topic)
                })
            }
    }

}
