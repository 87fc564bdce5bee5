/*
 * Maps each notification-center view model class to the view holder that draws it. All six
 * pairings are registered once, in the constructor, so the MappingAdapter base can look them up
 * before any item is shown.
 */
package melvetix.android.userNotifications

import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.ListItemSpacingVH
import melvetix.android.core.ui.rv.ListItemSpacingVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.ui.recyclerview.HorizontalDividerRVH
import melvetix.android.ui.recyclerview.HorizontalDividerRVM
import toothpick.Scope

class NotificationCenterAdapter(
  parentScope: Scope
) : MappingAdapter(parentScope) {

  init {
    registerFactory(::NotificationRVH, NotificationRVM::class.java)
    registerFactory(::EmptyVH, EmptyVM::class.java)
    registerFactory(::BotanicErrorVH, BotanicErrorVM::class.java)
    // From here on, holder constructors are wrapped in MappingAdapter.SimpleFactory instead of
    // being passed as bare constructor references like the three above.
    registerFactory(MappingAdapter.SimpleFactory(::NotificationSettingRVH), NotificationSettingRVM::class.java)
    registerFactory(MappingAdapter.SimpleFactory(::HorizontalDividerRVH), HorizontalDividerRVM::class.java)
    registerFactory(MappingAdapter.SimpleFactory(::ListItemSpacingVH), ListItemSpacingVM::class.java)
  }
}
