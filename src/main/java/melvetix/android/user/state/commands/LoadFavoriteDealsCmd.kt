/*
 * Loads the user's favorite menu deals and dispensary promotions together and marks their ids as
 * favorites in UserState.
 */
package melvetix.android.user.state.commands

import io.reactivex.Observable
import io.reactivex.Single

import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.loadable.SapphireLoadCmd2
import melvetix.android.user.state.UserState
import melvetix.mobile.models.user.FollowType

class LoadFavoriteDealsCmd(
    private val userApiClient: UserApiClient
) : SapphireLoadCmd2<FavoriteDeals, UserState>() {

    override fun loadData(): Observable<FavoriteDeals> {
        // zip waits for both requests and fails if either one fails, so a partial result is never
        // applied.
        return Single.zip(userApiClient.getFavoriteMenuDeals(0, 60),
            userApiClient.getFavoritePromotions(0, 60), { menuDeals, promotions -> FavoriteDeals(menuDeals, promotions) })
            .toObservable()
    }

    override fun updateDataAction(data: FavoriteDeals): Function1<UserState, UserState> {
        return CompositeAction(
            UserState.AddFavoritesAction(data.menuDeals.map { it.id }, FollowType.MENU_DEAL),
            UserState.AddFavoritesAction(data.promotions.map { it.id.toLong() }, FollowType.DISPENSARY_DEAL)
        )
    }
}
