/*
 * Extends a Grox store so its state changes can be observed as an RxJava Observable.
 */
package melvetix.android.grox

import com.groupon.grox.Store

import io.reactivex.Observable

open class RxStore<STATE : Any>(
  state: STATE,
  vararg middlewares: Store.Middleware<STATE> = arrayOf(DebugMiddleware())
) : Store<STATE>(state, *middlewares) {

  fun states(): Observable<STATE> =
    Observable.create(StoreOnSubscribe(this))

}
