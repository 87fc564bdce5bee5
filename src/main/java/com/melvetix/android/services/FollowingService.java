/*
 * Keeps a local cache of which users and locations the signed-in user follows, and keeps it in
 * step with the server. Read methods answer from the cache right away. With pull set, they also
 * start a server check that rewrites the cache when the server's answer differs. Write methods
 * first send the follow or unfollow request and only update the cache in the callback. A failed
 * request writes the opposite state. Every request is observed on the Android main thread, so
 * cache writes happen there. Two API clients are used: one for lists, single-item lookups and user
 * unfollow, and melvetixVnextApi for follow requests and location unfollow.
 */
package com.melvetix.android.services;

import android.content.Context;

import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.api.response.common.FollowResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.database.FollowsCacheService;
import com.melvetix.android.trashwheel.preorder.network.model.FollowResultNao;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.RxUtils;

import java.util.List;

import melvetix.android.core.auth.v2.MelvetixAuthService;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class FollowingService {

    /**
     * These type strings are sent to getFollowingList and also serve as the cache's type key, so
     * both sides must use the same values.
     */
    public static final String FOLLOWING_TYPE_LOCATION = "store";
    public static final String FOLLOWING_TYPE_USER = "user";

    private Context mContext;
    private MelvetixVnextApi melvetixVnextApi;
    private MelvetixApi mMelvetixApi;
    private MelvetixAuthService melvetixUserManager;
    private AuthenticationUtils mAuthenticationUtils;
    private FollowsCacheService followsCacheService;
    /**
     * Holds the username that was last synchronized. While it matches the signed-in user,
     * synchronizeFollowing does nothing.
     */
    private String currentUser = null;

    public FollowingService(Context context,
            MelvetixApi api,
            AuthenticationUtils authenticationUtils,
            FollowsCacheService followsCachingApi) {
        
        mContext = context;
        // The vnext API and the auth service come from the application singleton, not from the
        // constructor arguments.
        melvetixVnextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
        mMelvetixApi = api;
        melvetixUserManager = MelvetixApplication.getInstance().authService;
        mAuthenticationUtils = authenticationUtils;
        followsCacheService = followsCachingApi;
    }

    public void synchronizeFollowing() {
        // Both lists are fetched only on the first call or after the signed-in user changes. For
        // example, after switching from user a to user b, one call fetches both lists and later
        // calls for b do nothing. currentUser is set before the requests finish, so a failed fetch
        // is not repeated by a later call for the same user.
        if(currentUser == null || !currentUser.equals(melvetixUserManager.getUser().getUsername())) {
            currentUser = melvetixUserManager.getUser().getUsername();
            synchronizeUsers();
            synchronizeLocations();
        }
    }
    
    public void synchronizeLocations() {
        fetchFollowing(FOLLOWING_TYPE_LOCATION);
    }

    public void synchronizeUsers() {
        fetchFollowing(FOLLOWING_TYPE_USER);
    }

    private void fetchFollowing(String type) {

        final String followingType = type;

        // When no user is authenticated, no request is made and the cache stays as it is.
        if(mAuthenticationUtils.isUserAuthenticated()) {
            mMelvetixApi
                    .getFollowingList(type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.RetryHttpRequests())
                    .subscribe(follows -> onGetFollowingListSuccess(followingType, follows), this::onGetFollowingListError);
        }
    }

    /**
     * The list of followed ids is stored under the same type string that was used for the request.
     */
    private void onGetFollowingListSuccess(String type, List<Integer> follows) {
        followsCacheService.persistFollowingList(type, follows);
    }

    private void onGetFollowingListError(Throwable throwable) { Timber.e(throwable, "getFollowingList failed"); }
    
    public boolean isFollowingUser(int userId, String username) {
        return this.isFollowingUser(userId, username, false);
    }

    /**
     * Returns the value that was in the cache at the time of the call. The server check runs
     * afterwards and only changes the cache, so the caller sees the new status only on a later
     * call. When pull is true, username must not be null, because it is lowercased.
     */
    public boolean isFollowingUser(int userId, String username, boolean pull) {
        final boolean followingUser = isFollowing(FOLLOWING_TYPE_USER, userId);

        //pull following from server and update status
        if(pull) {
            Timber.d("Updating follow status from server for user id: %d, slug: %s", userId, username);
            mMelvetixApi
                .getFollowUser(username.toLowerCase())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.RetryHttpRequests())
                .subscribe(followResponse -> onGetFollowUserSuccess(followResponse, userId, followingUser), this::onGetFollowError);
        }

        return followingUser;
    }

    /**
     * Compares the server's answer with the value captured when the check began, not with the
     * cache's current contents.
     */
    private void onGetFollowUserSuccess(FollowResponse followResponse, int userId, boolean followingUser) {
        //if server status changed, write to db
        if(followResponse.isFollowing() != followingUser) {
            toggleFollow(FOLLOWING_TYPE_USER, userId, followResponse.isFollowing());
        }
    }

    private void onGetFollowError(Throwable throwable) { Timber.e(throwable, "getFollowerUser fail"); }

    /**
     * slug is used only when unfollowing; following goes by id alone.
     */
    public void toggleFollowUser(int id, String slug, boolean follow) {
        if(follow) {
            followUser(id, slug);
        } else {
            unfollowUser(id, slug);
        }
    }

    /**
     * Follows the user by numeric id through the vnext API, with no retry transformer. The cache
     * is written only after the server answers.
     */
    public void followUser(int id, String slug) {
        melvetixVnextApi
                .followUser(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onPutFollowSuccess(id), throwable -> onPutFollowError(throwable, id));
    }

    private void onPutFollowSuccess(int id) {
        toggleFollow(FOLLOWING_TYPE_USER, id, true);
    }

    /**
     * When the follow request fails, the user is marked as not followed in the cache.
     */
    private void onPutFollowError(Throwable throwable, int id) {
        Timber.e(throwable, "putFollowUser fail");
        toggleFollow(FOLLOWING_TYPE_USER, id, false);
    }

    /**
     * Unfollows through the other API by lowercased slug, so slug must not be null.
     */
    public void unfollowUser(int id, String slug) {
        mMelvetixApi
                .deleteFollowUser(slug.toLowerCase())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(followResponse -> toggleFollow(FOLLOWING_TYPE_USER, id, false), throwable -> onDeleteFollowError(throwable, id));
    }

    /**
     * When the unfollow request fails, the user is marked as followed again in the cache.
     */
    private void onDeleteFollowError(Throwable throwable, int id) {
        Timber.e(throwable, "deleteFollowUser fail");
        toggleFollow(FOLLOWING_TYPE_USER, id, true);
    }

    public boolean isFollowingLocation(int locationId, String slug) {
        return isFollowingLocation(locationId, slug, false);
    }

    /**
     * Works like isFollowingUser, except that the location slug is sent as given, without
     * lowercasing.
     */
    public boolean isFollowingLocation(int locationId, String slug, boolean pull) {
        final boolean followingLocation = isFollowing(FOLLOWING_TYPE_LOCATION, locationId);

        //pull following from server and update status
        if(pull) {
            Timber.d("Updating follow status from server for location id: %d, slug: %s", locationId, slug);
            mMelvetixApi
                .getFollowLocation(slug)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.RetryHttpRequests())
                .subscribe(followResponse -> onGetFollowLocationSuccess(followResponse, locationId, followingLocation), this::onGetFollowLocationError);
        }

        return followingLocation;
    }

    private void onGetFollowLocationSuccess(FollowResponse followResponse, int locationId, boolean followingLocation) {
        //if server status changed, write to db
        if(followResponse.isFollowing() != followingLocation) {
            toggleFollow(FOLLOWING_TYPE_LOCATION, locationId, followResponse.isFollowing());
        }
    }

    private void onGetFollowLocationError(Throwable throwable) {
        Timber.e(throwable, "getFollowLocation fail");
    }

    public void toggleFollowLocation(int id, boolean follow) {
        if(follow) {
            followLocation(id);
        } else {
            unfollowLocation(id);
        }
    }

    /**
     * Success caches the location as followed and failure caches it as not followed.
     */
    public void followLocation(int id) {
        melvetixVnextApi
                .followDispensary(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> cacheFollowLocation(id, true), throwable -> onPutFollowLocationError(throwable, id));
    }

    private void onPutFollowLocationError(Throwable throwable, int id) {
        cacheFollowLocation(id, false);
        Timber.e(throwable, "putFollowLocation fail");
    }

    /**
     * Public, so callers can set the cached location state without sending any request.
     */
    public void cacheFollowLocation(int id, boolean following) {
        toggleFollow(FOLLOWING_TYPE_LOCATION, id, following);
    }

    public void unfollowLocation(int id) {
        melvetixVnextApi
                .unFollowDispensary(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> toggleFollow(FOLLOWING_TYPE_LOCATION, id, false), throwable -> onDeleteFollowLocationError(throwable, id));
    }

    private void onDeleteFollowLocationError(Throwable throwable, int id) {
        toggleFollow(FOLLOWING_TYPE_LOCATION, id, true);
        Timber.e(throwable, "deleteFollowLocation fail");
    }

    //database calls

    private boolean isFollowing(String type, Integer id) {
        // The cache takes its arguments as id first and type second, the reverse of this method's
        // own order.
        final boolean following = followsCacheService.isFollowing(id, type);
        Timber.d("Testing db follow status for type %s id %d status: %s", type, id, following ? "YES" : "NO");
        return following;
    }

    /**
     * Every change to the follow cache in this class goes through this method.
     */
    private void toggleFollow(String type, int id, boolean follow) {
        Timber.d("Toggling db follow status for type %s id %d status: %s", type, id, follow ? "FOLLOW" : "UNFOLLOW");
        if(follow) {
            followsCacheService.persistFollow(id, type);
        } else {
            followsCacheService.deleteFollow(id, type);
        }
    }

}
