/*
 * Lists the kinds of follow, each paired with a lowercase snake_case string value.
 */
package melvetix.mobile.models.user

enum class FollowType(val value: String) {
  STRAIN("strain"),
  DISPENSARY("dispensary"),
  MENU_DEAL("menu_deal"),
  DISPENSARY_DEAL("dispensary_deal")
}
