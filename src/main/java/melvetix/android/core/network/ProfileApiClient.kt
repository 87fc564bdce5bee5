/*
 * Wraps the profile endpoints of MelvetixApi: each call forwards its paging arguments, maps the
 * returned DTO page to its model type, and subscribes on the RxJava io scheduler.
 */
package melvetix.android.core.network

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import melvetix.android.core.model.profile.ProfileFollowingStoresPage
import melvetix.android.core.model.profile.ProfileStrainFavoritePage
import melvetix.android.core.network.model.profile.ProfileFollowingStoresPageDTO
import melvetix.android.core.network.model.profile.ProfileStrainFavoritePageDTO
import melvetix.android.core.network.model.profile.toProfileFollowingStoresPage
import melvetix.android.core.network.model.profile.toProfileStrainFavoritePage

@Singleton
class ProfileApiClient(private val api: MelvetixApi) {

    /**
     * slug selects the profile; page and perPage are passed through unchecked, so any range rule
     * is left to the API.
     */
    fun getProfileStrainFavorites(
            slug: String,
            page: Int,
            perPage: Int
    ): Observable<ProfileStrainFavoritePage> {
        return api.getUserProfileStrainFavorites(slug, page, perPage)
                .map(ProfileStrainFavoritePageDTO::toProfileStrainFavoritePage)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Takes no slug, unlike the favorites call, so which profile is read is left to the API call
     * itself.
     */
    fun getProfileFollowingStores(page: Int, perPage: Int): Observable<ProfileFollowingStoresPage> {
        return api.getUserProfileFollowingStores(page, perPage)
                .map(ProfileFollowingStoresPageDTO::toProfileFollowingStoresPage)
                .subscribeOn(Schedulers.io())
    }
}
