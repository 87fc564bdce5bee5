/*
 * Tab store specialized to hold pages of UserReview items.
 */
package melvetix.android.account.tabs.store

import melvetix.mobile.models.user.UserReview

class ReviewsStore : MyAccountTabStore<UserReview>()
