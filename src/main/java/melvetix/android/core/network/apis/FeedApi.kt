/*
 * Declares Retrofit endpoints for feeds, each returning one RxJava Single. Every entry of the
 * query map is sent as a URL query parameter.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single

import melvetix.android.core.network.model.home.FeedDTO
import melvetix.android.core.network.model.home.HomeFeedDTO

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FeedApi {

    @GET("v1/feeds/homepage.json")
    fun getHomeFeed(@QueryMap queryParams: Map<String, String>): Single<HomeFeedDTO>

    @GET("v1/feeds/homepage_blocks.json")
    fun getHomeFeedBlocks(@QueryMap queryParams: Map<String, String>): Single<HomeFeedDTO>

    /**
     * Has no fixed path, so the caller's url is used as given, relative to the base URL or
     * absolute.
     */
    @GET
    fun getFeed(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>
    ): Single<FeedDTO>
}
