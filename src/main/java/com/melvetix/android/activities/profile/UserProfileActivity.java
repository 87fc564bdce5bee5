/*
 * Shows a user's public profile by slug. fetchContent loads it from the API; on success the
 * profile is stored, its follow status read, and the header and three tabs filled: strain reviews,
 * location reviews and followers. A menu item drives following: a tap marks the follow as pending,
 * and if login is needed that flag waits for a later populate to act on it once the user is signed
 * in. FollowingStatusChanged bus events also change the follow state, and both state booleans
 * survive recreation through the companion Icepick injector.
 */
package com.melvetix.android.activities.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.melvetix.android.R;
import com.melvetix.android.activities.common.ProfileBaseActivity;
import com.melvetix.android.adapters.common.ProfileFragmentPagerAdapter;
import com.melvetix.android.api.response.profile.UserPublicProfileResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.events.following.FollowingStatusChanged;
import com.melvetix.android.fragments.profile.UserProfileFollowersFragment;
import com.melvetix.android.fragments.profile.UserProfileLocationReviewsFragment;
import com.melvetix.android.fragments.profile.UserProfileStrainReviewsFragment;
import com.melvetix.android.services.FollowingService;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.ActivityEvent;

import icepick.State;
import timber.log.Timber;

public class UserProfileActivity extends ProfileBaseActivity {

    public static final String USER_PROFILE_SLUG_EXTRA = "extra_user_profile_slug";

    /**
     * Null until the profile request succeeds; performFollow and the header getters dereference it
     * without a check.
     */
    private UserPublicProfileResponse mUser;
    private AuthenticationUtils mAuthenticationUtils;
    private FollowingService mFollowingService;
    /**
     * Chooses the follow menu icon and the direction of a menu toggle; package-private so the
     * injector can read and write it.
     */
    @State boolean mIsUserFollowing;

    /**
     * Set when the follow item is tapped, and cleared once a follow is performed or the user is
     * found signed out at populate time.
     */
    @State boolean mPendingFollow = false;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
        mFollowingService = MelvetixApplication.getInstance().getFollowingService();

    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }

    @Override
    protected ProfileFragmentPagerAdapter getAdapter() {
        // Creates a new adapter bound to this activity's slug from getSlug.
        return new UserProfileActivity.ProfilePagerAdapter( this, getSupportFragmentManager(), getSlug());
    }

    @Override
    protected String getSlugFromIntent( Intent intent ) {
        return intent.getStringExtra( USER_PROFILE_SLUG_EXTRA );
    }

    @Override
    protected int getAvatarPlaceholderResource() {
        return R.drawable.ic_placeholder_circle_icon_user;
    }

    /**
     * The profile request is the only content load; everything else waits for its result.
     */
    @Override
    protected void fetchContent() {
        fetchUser();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Get menu inflater
        getMenuInflater().inflate( R.menu.user_profile, menu );

        // Get follow/unfollow menu option
        MenuItem followMenuItem = menu.findItem( R.id.action_follow );
        // Following shows a remove icon and not following an add icon; updateFollowStatus
        // invalidates the menu so this runs again after each change.
        int followResource = mIsUserFollowing ?
                R.drawable.ic_remove_circle_outline_white_24dp :
                R.drawable.ic_add_circle_outline_white_24dp;
        Drawable drawable = ResourcesCompat.getDrawable( getResources(), followResource, getTheme() );
        followMenuItem.setIcon( drawable );

        return super.onCreateOptionsMenu( menu );
    }

    @Override
    protected void populate() {
        // Pending actions run after the base populate, so a follow requested before the profile
        // loaded or before login happens once the profile is shown to a signed-in user.
        super.populate();
        performPendingActions();
    }

    private void performPendingActions() {
        // If user is not authenticated, no pending actions
        if (!mAuthenticationUtils.isUserAuthenticated()) {
            // A signed-out user loses the pending follow, so it cannot fire on a later populate.
            mPendingFollow = false;
        }
        // TODO: When we add more features,
        // we should add logic to handle
        // different pending actions here
        else {
            // If user is authenticated and follow is pending,
            // follow user
            if (mPendingFollow) {
                // A pending request always follows (true) rather than toggling the current state.
                performFollow(true);
            }
        }
    }

    @Override
    protected void onTabSelected(int position) {
        // TODO: add analytics if you feel the need
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_follow:
                follow();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }

    // Private
    private void fetchUser() {
        // Loads the profile for getSlug(); the subscription is bound to this activity and ends at
        // its STOP event, so a result arriving after stop is dropped.
        getApi()
                .getUserPublicProfile( getSlug() )
                .compose( RxUtils.DefaultHttpTransformerWithRetries( this.bindUntilEvent( ActivityEvent.STOP ) ) )
                .subscribe( this::onGetUserPublicProfileSuccess, this::onGetUserPublicProfileFail );
    }

    /**
     * A failed load leaves nothing to show, so the error is logged, a generic toast is shown and
     * the activity closes.
     */
    private void onGetUserPublicProfileFail( Throwable e ) {
        Timber.e( e, "getUserPublicProfile fail" );
        Toast.makeText( this, R.string.generic_server_error, Toast.LENGTH_SHORT ).show();
        finish();
    }

    private void onGetUserPublicProfileSuccess( UserPublicProfileResponse user ) {
        mUser = user;

        // Follow status is set before populate, so pending actions and the menu see the stored
        // relationship.
        checkFollowStatus();
        populate();
    }


    @Override
    protected String getAvatarImageUrl() {
        return mUser.getAvatar();
    }

    /**
     * User profiles have no hero or star image, so both getters return null.
     */
    @Override
    protected String getHeroImageUrl() {
        return null;
    }

    @Override
    protected String getStarImageUrl() {
        return null;
    }

    @Override
    protected String getHeaderSubTitle() {
        // Two quantity strings are joined by " | "; each count both picks the plural form and
        // fills the format, so 1 review and 4 followers pick the singular ratings form and the
        // plural followers form.
        return getResources().getQuantityString( R.plurals.user_profile_ratings_count, mUser.getReviewCount(), mUser.getReviewCount() ) +
                " | " + getResources().getQuantityString( R.plurals.user_profile_folowers_count, mUser.getFollowerCount(), mUser.getFollowerCount() );
    }

    @Override
    protected String getHeaderTitle() {
        return mUser.getUsername();
    }

    private void checkFollowStatus() {
        // Signed-out viewers skip the lookup, and mIsUserFollowing keeps its current value.
        if (mAuthenticationUtils.isUserAuthenticated()) {
            boolean following = mFollowingService.isFollowingUser(mUser.getId(), mUser.getUsername(), true);
            updateFollowStatus(following);
        }
    }

    private void follow() {
        // Set follow as pending
        mPendingFollow = true;

        // When this returns true, the user is signed in and the toggle happens now if the profile
        // has loaded; otherwise the follow stays pending until it loads.
        if (mAuthenticationUtils.showLoginIfNeeded(this) && mUser != null) {
            // Toggles from the current state, so following becomes unfollow and the reverse.
            performFollow(!mIsUserFollowing);
        }
    }

    private void performFollow(boolean mustFollow) {
        // Cleared first so the same pending request cannot be replayed by a later populate.
        mPendingFollow = false;

        _analytics.user.trackFollow(mUser.getUsername(), mustFollow);
        mFollowingService.toggleFollowUser(mUser.getId(), mUser.getUsername(), mustFollow);
        // The local flag takes the requested value at once rather than waiting for a bus event.
        updateFollowStatus(mustFollow);
    }

    @Subscribe
    public void onFollowingChanged( FollowingStatusChanged event ) {
        // Ignores non-user events, events that arrive before the profile has loaded, and events
        // for other user ids.
        if ( event.isUser() && mUser != null && mUser.getId() == event.id ) {
            updateFollowStatus( event.following );
        }
    }

    /**
     * The one place the follow flag changes; it rebuilds the subtitle from mUser and invalidates
     * the menu so the icon is redrawn, so mUser must already be loaded.
     */
    private void updateFollowStatus( boolean isFollowing ) {
        mIsUserFollowing = isFollowing;
        setSubTitle( getHeaderSubTitle() );
        NavigationUtils.invalidateOptionsMenu( this );
    }

    /**
     * Maps three fixed tab positions to fragments for one slug and to localized titles.
     */
    public static class ProfilePagerAdapter extends ProfileFragmentPagerAdapter {

        public static final int STRAIN_POSITION = 0;
        public static final int LOCATIONS_POSITION = 1;
        public static final int FOLLOWERS_POSITION = 2;

        private static final int FRAGMENT_COUNT = 3;

        private final Context mContext;
        private final String mSlug;

        public ProfilePagerAdapter( Context context, FragmentManager fm, String slug ) {
            super( fm );
            mContext = context;
            mSlug = slug;
        }

        @Override
        public Fragment getItem( int position ) {
            // Positions outside 0 to 2 return null; getCount keeps the pager within that range.
            Fragment fragment = null;
            switch ( position ) {
                case STRAIN_POSITION:
                    fragment = UserProfileStrainReviewsFragment.newInstance( mSlug );
                    break;
                case LOCATIONS_POSITION:
                    fragment = UserProfileLocationReviewsFragment.newInstance( mSlug );
                    break;
                case FOLLOWERS_POSITION:
                    fragment = UserProfileFollowersFragment.newInstance( mSlug );
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle( int position ) {
            String title = null;
            switch ( position ) {
                case STRAIN_POSITION:
                    title = mContext.getString( R.string.user_profile_tab_strains );
                    break;
                case LOCATIONS_POSITION:
                    title = mContext.getString( R.string.user_profile_tab_locations );
                    break;
                case FOLLOWERS_POSITION:
                    title = mContext.getString( R.string.user_profile_tab_followers );
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return FRAGMENT_COUNT;
        }
    }

    /**
     * Returns null until the profile request succeeds.
     */
    public UserPublicProfileResponse getUserProfile() {
        return mUser;
    }

}
