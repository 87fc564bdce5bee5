/*
 * Passes tab-change requests from any caller to whoever observes the dispensary screen's tabs.
 */
package melvetix.android.dispensary

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import melvetix.android.core.FragmentSingleton
import melvetix.mobile.models.menu.MenuDeal

@FragmentSingleton
class DispensaryTabController {

  /**
   * A PublishSubject does not replay, so only subscribers attached before navigateToMenu is called
   * receive the request.
   */
  private val tabChangeSubject: Subject<TabChangeRequest> = PublishSubject.create()

  sealed class TabChangeRequest {
    data class Menu(val menuDeal: MenuDeal?) : TabChangeRequest()
  }

  fun navigateToMenu(menuDeal: MenuDeal? = null) {
    tabChangeSubject.onNext(TabChangeRequest.Menu(menuDeal))
  }

  fun observeTabChangeRequest(): Observable<TabChangeRequest> {
    return tabChangeSubject
  }
}
