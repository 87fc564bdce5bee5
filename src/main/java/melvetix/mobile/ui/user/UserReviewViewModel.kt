/*
 * Wraps a UserReview, which is either a dispensary review or a strain review, and builds its
 * title, image URL and created-on text from it. Each value falls back to an empty string when the
 * linked item, its field or the creation date is null. The fields are fixed once in init. The when
 * expressions compile without an else only because these two subtypes cover every UserReview.
 */
package melvetix.mobile.ui.user

import melvetix.mobile.core.datetime.formatAsMonthDayYear
import melvetix.mobile.models.user.UserDispensaryReview
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.models.user.UserStrainReview

class UserReviewViewModel(review: UserReview) {

    val review: UserReview
    val text: String?
    val showCreatedAt: Boolean

    init {
        this.review = review
        this.text = review.text
        this.showCreatedAt = review.created != null
    }

    fun getTitle(): String {
        val name: String =
            when (review) {
                is UserDispensaryReview -> review.dispensary?.name
                is UserStrainReview -> review.strain?.name
            } ?: ""
        return "Your review of $name"
    }

    fun getImageUrl(): String {
        return when (review) {
            is UserDispensaryReview -> review.dispensary?.logoImage ?: ""
            is UserStrainReview -> review.strain?.nugImageUrl ?: ""
        }
    }

    fun getCreatedAt(): String {
        // For a date this gives "Created on" followed by the month-day-year text; a null
        // formatting result leaves that tail empty.
        return review.created?.let { "Created on ${it.formatAsMonthDayYear() ?: ""}" }
            ?: ""
    }

}
