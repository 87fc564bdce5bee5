/*
 * Shows one strain's profile. fetchContent loads the strain's details by slug and stores them in
 * mStrain. It then records the strain as recently viewed and calls populate, which fills the
 * header through the ProfileBaseActivity getters. Finally it starts a Firebase view action and
 * posts a StrainLoadedEvent on the bus. The Info, Nearby and Reviews tabs come from
 * ProfilePagerAdapter, while the inner MenuViewHolder handles the toolbar buttons for follow,
 * review and photo. A review or follow request sets a pending flag before any login prompt; the
 * flag is kept across recreation as saved state and acted on in populate once the user is signed
 * in. Chosen photos are captioned in a dialog and uploaded as multipart form data.
 */
package com.melvetix.android.activities.strain;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.builders.Indexables;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.ProfileBaseActivity;
import com.melvetix.android.adapters.common.ProfileFragmentPagerAdapter;
import com.melvetix.android.api.request.ReviewVoteRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.components.StrainDrawable;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.strain.profile.StrainProfileInfoFragment;
import com.melvetix.android.fragments.strain.profile.StrainProfileNearbyFragment;
import com.melvetix.android.fragments.strain.profile.StrainProfileReviewsFragment;
import com.melvetix.android.services.PhotoChooserService;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RecentStrainUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.views.font.MelvetixEditText;
import com.trello.rxlifecycle.android.ActivityEvent;

import icepick.State;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Acts as the IStrainReviewService through postStrainReview, receives share-target picks from the
 * toolbar ShareActionProvider, and gets picked images back from PhotoChooserService through
 * onImageSelected.
 */
public class StrainProfileActivity extends ProfileBaseActivity implements ShareActionProvider.OnShareTargetSelectedListener, IStrainReviewService, PhotoChooserService.ImageSelectedCallback {
    /**
     * Intent extra key holding the strain slug; getSlugFromIntent reads it back.
     */
    public static final String STRAIN_SLUG_EXTRA = "extra_slug";

    /**
     * Each flag is set by a toolbar click before the login check. It is cleared by performReview
     * or performFollow, or by performPendingActions when no user is signed in.
     */
    @State boolean mPendingReview = false;
    @State boolean mPendingFollow = false;

    /**
     * Null until the details request succeeds. Getters such as getHeaderTitle and getStarImageUrl
     * dereference it directly, so they must only run after a successful load.
     */
    private StrainDetailsResponse mStrain;
    private PhotoChooserService mPhotoHelper;
    private AuthenticationUtils mAuthenticationUtils;
    private RecentStrainUtils recentStrainUtils;
    private MenuViewHolder mMenuViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPhotoHelper must be set here, because onStart, which always follows onCreate, registers
        // this activity as its callback.
        mPhotoHelper = MelvetixApplication.getInstance().getPhotoChooserService();
        mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
        recentStrainUtils = MelvetixApplication.getInstance().getRecentStrainUtils();
    }

    @Override
    protected void populate() {
        super.populate();

        // This method is called from fetchContent() on a successful API response.
        // Responsible for doing any actions we postponed until the user authenticated.
        performPendingActions();
    }

    /**
     * Review takes priority over follow: when both flags are set, only performReview runs and
     * mPendingFollow stays true until a later populate call.
     */
    private void performPendingActions() {
        if (!mAuthenticationUtils.isUserAuthenticated()) {
            // The user isn't authenticated, so reset our pending states.
            mPendingFollow = false;
            mPendingReview = false;
        } else {
            if (mPendingReview) {
                performReview();
            } else if (mPendingFollow) {
                // A follow requested before login is completed as an explicit follow (true), not
                // as a toggle of the holder's mIsUserFollowing.
                performFollow(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.strain_profile, menu);

        // Set up the share action provider.
        MenuItem actionShare = menu.findItem(R.id.action_share);
        // The provider is null-checked, so the menu still inflates without sharing when the item
        // has no ShareActionProvider.
        ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(actionShare);
        if (shareActionProvider != null) {
            // If mStrain has not loaded when the menu is built, the intent carries only the
            // text/plain type, with no subject or text.
            shareActionProvider.setShareIntent(getShareIntent());
            shareActionProvider.setOnShareTargetSelectedListener(this);
        }

        return true;
    }

    private String contentLinkFromStrain() {
        return "https://melvetix.com/" + getStrain().getName().toLowerCase() + "/" + getStrain().getSlug();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start, after onCreate has taken mPhotoHelper from the application
        // object, so this screen receives images picked while it is visible.
        mPhotoHelper.setImageSelectedCallback(this);
    }

    @Override
    protected void onStop() {
        // Ends the view action started in onGetStrainDetailsSuccess. The guard and the
        // name-and-link object match the ones used at start, so only an action that could have
        // been started is ended.
        if( getStrain() != null && getStrain().getName() != null) {
            Action viewAction = new Action.Builder(Action.Builder.VIEW_ACTION)
                    .setObject(getStrain().getName(), contentLinkFromStrain())
                    .build();
            FirebaseUserActions.getInstance().end(viewAction);
        }
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home: {
                if (NavUtils.shouldUpRecreateTask(this, getIntent())) {
                    // This activity is NOT part of this app's task, so create a new task
                    // when navigating up, with a synthesized back stack. Without a declared
                    // parent there is no stack to build, and the screen just closes.
                    Intent upIntent = NavUtils.getParentActivityIntent(this);
                    if (upIntent != null) {
                        TaskStackBuilder.create(this)
                                .addNextIntentWithParentStack(upIntent)
                                .startActivities();
                    }
                    finish();
                    // Returns false after finishing instead of going to super. In the other case,
                    // break falls through so the base class handles Up and every other item.
                    return false;
                }
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void postStrainReview(ReviewResponse review, Integer stars) {
        // The vote always says not helpful and carries the caller's star count.
        ReviewVoteRequest request = new ReviewVoteRequest(false /* wasHelpful */, stars);
        // When showLoginIfNeeded returns false, nothing is sent and no pending flag is set, so
        // this vote is not retried after login. The call also reads mStrain, so the strain must
        // have loaded.
        if (mAuthenticationUtils.showLoginIfNeeded(this)) {
            // The default transformer is bound to STOP, so the subscription ends when the activity
            // stops and a late response shows no toast.
            getApi().putStrainReviewVote(mStrain.getSlug(), review.getId(), RetrofitUtils.buildQueryMap(request))
                    .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(response -> {
                                Toast.makeText(StrainProfileActivity.this, "Thank you for voting.", Toast.LENGTH_LONG).show();
                            },
                            e -> Timber.e(e, "putStrainReviewVote fail"));
        }
    }

    private Intent getShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (mStrain != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mStrain.getName());
            shareIntent.putExtra(Intent.EXTRA_TEXT, mStrain.getPermalink());
        }

        return shareIntent;
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent) {
        try {
            // Look up the name (Twitter, Facebook, SMS, etc...) of the sharing application the user selected
            NavigationUtils.getApplicationName(this, intent.getComponent().getPackageName());
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    protected void fetchContent() {
        // Retries through DefaultHttpTransformerWithRetries and observes on the main thread,
        // because both handlers show toasts and touch views. The request is dropped once the
        // activity stops.
        getApi().getStrainDetails(getSlug())
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onGetStrainDetailsSuccess, this::onGetStrainDetailsFail);
    }

    /**
     * A failure that remains after retries closes the screen, since the profile cannot be shown
     * without strain details.
     */
    private void onGetStrainDetailsFail(Throwable throwable) {
        Timber.e(throwable, "StrainProfileActivity.fetchContent failed");
        Toast.makeText(StrainProfileActivity.this, R.string.generic_server_error, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onGetStrainDetailsSuccess(StrainDetailsResponse responseData) {
        // mStrain must be assigned before populate(), because the header getters and the pending
        // actions run from there read it.
        mStrain = responseData;
        recentStrainUtils.put(mStrain);

        populate();

        // Starts the view action that onStop ends, but only when the response has a name, since
        // contentLinkFromStrain and setObject need it.
        if( getStrain() != null && getStrain().getName() != null) {
            Action viewAction = new Action.Builder(Action.Builder.VIEW_ACTION)
                    .setObject(getStrain().getName(), contentLinkFromStrain())
                    .build();
            FirebaseUserActions.getInstance().start(viewAction);
        }

        // Posted last, after the header is filled, so bus subscribers receive the same strain the
        // screen now shows.
        getBus().post(new StrainLoadedEvent(mStrain));
    }

    @Override
    protected String getStarImageUrl() {
        return mStrain.getStarImage();
    }

    @Override
    protected String getAvatarImageUrl() {
        // No remote avatar is used; onLoadAvatar draws a StrainDrawable from mStrain instead.
        return null;
    }

    @Override
    protected int getAvatarPlaceholderResource() {
        return R.drawable.ic_placeholder_square_strain;
    }

    /**
     * Shows the StrainDrawable as the avatar.
     */
    @Override
    protected void onLoadAvatar(ImageView imageView) {
        imageView.setImageDrawable(StrainDrawable.builder(this).large().build(mStrain));
    }

    @Override
    protected String getHeroImageUrl() {
        // Uses the full-size version of the first photo. A null or empty photo list gives null,
        // for example a strain with no photos has no hero URL.
        return mStrain.getPhotos() != null && mStrain.getPhotos().size() > 0
                ? mStrain.getPhotos().get(0).getFullSize() : null;
    }

    @Override
    protected String getHeaderSubTitle() {
        // The review count both picks the plural form and fills its placeholder; in English, 1
        // selects the "one" form and 12 the "other" form.
        return getResources().getQuantityString(R.plurals.reviews_count_no_delimiter, mStrain.getReviewCount(), mStrain.getReviewCount());
    }

    @Override
    protected String getTagline() {
        return mStrain.getSubtitle();
    }

    @Override
    protected String getHeaderTitle() {
        return mStrain.getName();
    }

    @Override
    protected String getSlugFromIntent(Intent intent) {
        return intent.getStringExtra(STRAIN_SLUG_EXTRA);
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }

    @Override
    protected int getActionMenuLayout() {
        return R.layout.include_strain_profile_toolbar;
    }


    @Override
    protected ProfileFragmentPagerAdapter getAdapter() {
        // The tabs are built from the slug alone, not from mStrain, so the adapter can be created
        // before the details load.
        return new ProfilePagerAdapter(this, getSupportFragmentManager(), getSlug());
    }

    @Override
    protected void bindMenu(View root) {
        super.bindMenu(root);
        // The holder binds the toolbar buttons and checks follow status at once, so root must
        // contain those buttons. mMenuViewHolder must exist before any populate that completes a
        // pending follow.
        mMenuViewHolder = new MenuViewHolder(this, root);
    }

    @Override
    protected void onTabSelected(int position) {
        // Tab clicks are tracked only after the strain has loaded, because each tracking call
        // takes the strain; positions other than the three constants are ignored.
        if (mStrain != null) {
            switch (position) {
                case ProfilePagerAdapter.INFO_POSITION:
                    _analytics.strain.trackTabClick(mStrain, Analyzable.StrainTab.INFO);
                    break;
                case ProfilePagerAdapter.NEARBY_POSITION:
                    _analytics.strain.trackTabClick(mStrain, Analyzable.StrainTab.NEARBY);
                    break;
                case ProfilePagerAdapter.REVIEWS_POSITION:
                    _analytics.strain.trackTabClick(mStrain, Analyzable.StrainTab.REVIEWS);
                    break;
            }
        }
    }

    private void performReview() {
        // Cleared first so that a later populate call does not open the review flow again.
        mPendingReview = false;
        // initiate the new review flow
        NavigationUtils.goToStrainEditReview(this, getSlug());
        _analytics.strain.trackReviewStart(mStrain);
    }

    private void performFollow(boolean follow) {
        // Clearing the flag stops a later populate from repeating this follow.
        mPendingFollow = false;
        // Updates the icon optimistically before the request; the holder's success and failure
        // handlers flip it back if the server rejects the change or the call fails.
        mMenuViewHolder.updateFollowStatus(follow);
        _analytics.strain.trackFavorite(mStrain, follow);

        // Unfollowing calls deleteUserStrainFavorite and following calls postUserStrainFavorite;
        // both report to the same two holder handlers.
        if (!follow) {
            getApi().deleteUserStrainFavorite(getSlug())
                    .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(mMenuViewHolder::onUserStrainFavoriteSuccess, e -> mMenuViewHolder.onUserStrainFavoriteFail(e));
        } else {
            getApi().postUserStrainFavorite(getSlug())
                    .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(mMenuViewHolder::onUserStrainFavoriteSuccess, e -> mMenuViewHolder.onUserStrainFavoriteFail(e));
        }
    }

    /**
     * Maps tab positions 0, 1 and 2 to the Info, Nearby and Reviews fragments and titles, giving
     * each fragment only the slug.
     */
    public static class ProfilePagerAdapter extends ProfileFragmentPagerAdapter {
        public static final int INFO_POSITION = 0;
        public static final int NEARBY_POSITION = 1;
        public static final int REVIEWS_POSITION = 2;

        private final Context mContext;
        private final String mSlug;

        public ProfilePagerAdapter(Context context, FragmentManager fm, String slug) {
            super(fm);
            mContext = context;
            mSlug = slug;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 2 returns null; getCount returns 3, so only those three
            // positions are expected.
            BaseFragment fragment = null;

            switch (position) {
                case INFO_POSITION:
                    fragment = StrainProfileInfoFragment.newInstance(mSlug);
                    break;
                case NEARBY_POSITION:
                    fragment = StrainProfileNearbyFragment.newInstance(mSlug);
                    break;
                case REVIEWS_POSITION:
                    fragment = StrainProfileReviewsFragment.newInstance(mSlug);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Follows the same position mapping as getItem, so each tab's title matches its
            // fragment; other positions give null.
            String title = null;

            switch (position) {
                case INFO_POSITION:
                    title = mContext.getString(R.string.strain_profile_tab_info);
                    break;
                case NEARBY_POSITION:
                    title = mContext.getString(R.string.strain_profile_tab_nearby);
                    break;
                case REVIEWS_POSITION:
                    title = mContext.getString(R.string.strain_profile_tab_reviews);
                    break;
            }

            return title;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public StrainDetailsResponse getStrain() {
        return mStrain;
    }

    public void openPhotoDialog() {
        // Called from MenuViewHolder.onPhoto; the picked image comes back through onActivityResult
        // and then onImageSelected.
        mPhotoHelper.showDialog(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's result is delivered to this activity, so it is passed on to mPhotoHelper,
        // which reports the picked image to the callback registered in onStart.
        mPhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageSelected(File file, Bitmap bitmap) {
        // Asks for an optional caption. OK uploads with the typed text, Skip uploads with a null
        // caption, and dismissing the dialog any other way uploads nothing.
        final EditText editText = new MelvetixEditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.photo_prompt_caption_title)
                .setMessage(R.string.photo_prompt_caption_message)
                .setView(editText)
                .setPositiveButton(R.string.photo_prompt_ok_button, (dialog, whichButton) -> uploadPhoto(editText.getText().toString(), file))
                .setNegativeButton(R.string.photo_prompt_skip_button, (dialog, whichButton) -> uploadPhoto(null, file))
                .show();
    }

    private void uploadPhoto(final String caption, File photo) {
        Toast.makeText(this, R.string.strain_profile_photo_uploading, Toast.LENGTH_SHORT).show();

        // A null file stops here and sends no request.
        if (photo == null) {
            return;
        }

        final String mediaType = "image/jpeg";
        final String filename = photo.getName();
        // The file goes out as a multipart part named "file", with the JPEG media type and the
        // file's own name.
        final RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), photo);
        final MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file", filename, requestBody);
        // A skipped caption becomes an empty description, and OK with no text typed gives "" as
        // well.
        final String description = caption == null ? "" : caption;
        final int privacyLevel = 0;

        getApi().postStrainPhoto(getSlug(), multipartBody, description, privacyLevel)
                .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(ActivityEvent.STOP)))
                .subscribe(this::onPostStrainPhotoSuccess, this::onPostStrainPhotoFail);
    }

    private void onPostStrainPhotoFail(Throwable throwable) {
        Timber.e(throwable, "postStrainPhoto fail");
        Toast.makeText(this, R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    }

    private void onPostStrainPhotoSuccess(GenericResponse response) {
        // A response with success false is handled like a failure, with a null throwable, so only
        // the log entry and the error toast appear.
        if (response.getSuccess()) {
            Toast.makeText(this, R.string.strain_profile_photo_added, Toast.LENGTH_SHORT).show();
        } else {
            onPostStrainPhotoFail(null);
        }
    }

    /**
     * A non-static inner class, so it reads and writes the activity's pending flags, mStrain and
     * API directly. mIsUserFollowing mirrors the icon shown on the favourite button.
     */
    class MenuViewHolder {
        private final FragmentActivity mContext;
        private boolean mIsUserFollowing;
        @BindView(R.id.strain_profile_favorite_button) FloatingActionButton mFavoriteButton;

        public MenuViewHolder(FragmentActivity context, View root) {
            mContext = context;
            ButterKnife.bind(this, root);
            // Checking follow status in the constructor makes the button show the server's state
            // as soon as the menu is bound.
            checkFollowStatus();
        }

        @OnClick(R.id.strain_profile_review_button)
        public void onReview() {
            // The flag is set before the login check so that, if login is needed,
            // performPendingActions can start the review on the next populate once the user is
            // signed in.
            mPendingReview = true;
            if (mAuthenticationUtils.showLoginIfNeeded(mContext)) {
                performReview();
            }
        }

        @OnClick(R.id.strain_profile_photo_button)
        public void onPhoto() {
            openPhotoDialog();
        }

        @OnClick(R.id.strain_profile_favorite_button)
        public void onFollowClicked() {
            follow();
        }

        private void checkFollowStatus() {
            // Skipped while a follow is pending, because performPendingActions will set the follow
            // state itself; also skipped when nobody is signed in.
            if (!mPendingFollow && mAuthenticationUtils.isUserAuthenticated()) {
                getApi().getUserStrainFavorite(getSlug())
                        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
                        .subscribe(response -> updateFollowStatus(response.isFavorite()),
                                e -> Timber.e(e, "getUserStrainFavorite fail"));
            }
        }

        private void follow() {
            // The flag is set first. If the user must log in, or is signed in but mStrain is still
            // null, the flag stays set and performPendingActions completes the follow once the
            // details load.
            mPendingFollow = true;
            if (mAuthenticationUtils.showLoginIfNeeded(mContext)) {
                if (mStrain != null) {
                    // Toggles relative to the current state; for example, mIsUserFollowing false
                    // sends a follow request.
                    performFollow(!mIsUserFollowing);
                }
            }
        }

        private void onUserStrainFavoriteSuccess(GenericResponse response) {
            // A reply with success false reverts the optimistic icon change made in performFollow.
            if (!response.getSuccess()) {
                updateFollowStatus(!mIsUserFollowing);
            }
        }

        private void onUserStrainFavoriteFail(Throwable throwable) {
            Timber.e(throwable, "post/deleteUserStrainFavorite fail");
            // A network or HTTP failure also reverts the change by flipping mIsUserFollowing back.
            updateFollowStatus(!mIsUserFollowing);
        }

        /**
         * Also adds or removes the strain in the on-device Firebase app index, once getStrain() is
         * loaded with a name.
         */
        private void updateFollowStatus(boolean follow) {
            mIsUserFollowing = follow;

            // The filled icon means following and the outline icon means not following.
            mFavoriteButton.setIcon(follow ? R.drawable.ic_favorite_grey600_24dp : R.drawable.ic_favorite_outline_grey600_24dp);

            if (getStrain() == null || getStrain().getName() == null) {
                return;
            }

            // Following adds a simple indexable named after the strain at its link, and
            // unfollowing removes that same link, so both paths rely on contentLinkFromStrain
            // building an identical URL.
            if( follow ) {
                FirebaseAppIndex.getInstance().update(Indexables.newSimple(getStrain().getName(), contentLinkFromStrain()));
            } else {
                FirebaseAppIndex.getInstance().remove(contentLinkFromStrain());
            }
        }
    }

}
