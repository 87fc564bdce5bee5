/*
 * Lists the actions a tab's list items can emit: opening a review, or going to a strain or
 * dispensary by slug.
 */
package melvetix.android.account.tabs

import melvetix.mobile.models.user.UserReview

sealed class MyAccountTabEvent {

    data class UserReviewClickEvent(val review: UserReview) : MyAccountTabEvent()

    data class NavigateToStrain(val slug: String) : MyAccountTabEvent()

    data class NavigateToDispensary(val slug: String) : MyAccountTabEvent()
}
