/*
 * Item-detail about events; the strain card rating tap emits StrainReviewCountClick.
 */
package melvetix.android.dispensary.menu.itemdetail.about

sealed class MenuItemDetailsEvent {
  object StrainReviewCountClick : MenuItemDetailsEvent()
}
