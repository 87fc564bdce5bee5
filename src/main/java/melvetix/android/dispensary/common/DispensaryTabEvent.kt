/*
 * Lists the dispensary tab events; LoadNextPage, which carries no data, is the only one.
 */
package melvetix.android.dispensary.common

sealed class DispensaryTabEvent {
    object LoadNextPage: DispensaryTabEvent()
}
