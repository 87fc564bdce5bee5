/*
 * Shows the photos of one entity, named by a slug and a type passed as intent extras, and loads
 * them on request. The gallery fragment asks for more with RetrieveNextPageOfPhotosEvent on the
 * event bus. fetchMoreImages runs at most one network call at a time. The success or failure
 * handler then updates the paging state and answers with NextPageOfPhotosArrivedEvent. Every photo
 * received is kept in mPhotos, and that list is handed to the full-screen fragment when a photo is
 * tapped.
 */
package com.melvetix.android.activities.common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.melvetix.android.R;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.api.response.strain.StrainPhotosResponse;
import com.melvetix.android.events.photogallery.LaunchFullScreenGalleryEvent;
import com.melvetix.android.events.photogallery.NextPageOfPhotosArrivedEvent;
import com.melvetix.android.events.photogallery.RetrieveNextPageOfPhotosEvent;
import com.melvetix.android.fragments.common.FullScreenPhotoGalleryFragment;
import com.melvetix.android.fragments.common.PhotoGalleryFragment;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PhotoGalleryActivity extends SingleFragmentActivity {
    public static final String ENTITY_SLUG_EXTRA = "extra_entity_slug";
    public static final String ENTITY_TYPE_EXTRA = "extra_entity_type";

    /**
     * Page size sent to the strain photo API; the location call takes no size.
     */
    private static final int PHOTOS_PER_PAGE = 24;

    private String mSlug;
    private String mType;

    /**
     * All photos received so far, in arrival order; the full-screen view is opened on this list at
     * the tapped index.
     */
    private ArrayList<PhotoResponse> mPhotos = new ArrayList<>();

    /**
     * Next page number to request from the strain API, starting at 0; it rises only after a page
     * arrives, so a failed page is requested again.
     */
    private int mPage = 0;
    /**
     * True while a request runs, so repeated requests from the fragment do nothing until it ends;
     * mHasMore set to false stops all later requests.
     */
    private boolean mLoading = false;
    private boolean mHasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so these calls come
        // ahead of super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        super.onCreate(savedInstanceState);

        mSlug = getIntent().getStringExtra(ENTITY_SLUG_EXTRA);
        mType = getIntent().getStringExtra(ENTITY_TYPE_EXTRA);

        // Without both extras no API call can be built, so the user sees a not-found message and
        // the activity closes.
        if(TextUtils.isEmpty(mSlug) || TextUtils.isEmpty(mType)){
            Toast.makeText(this, R.string.location_profile_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Clears any back stack entry, such as a full-screen view added by launchFullScreenView,
        // before putting a fresh gallery fragment into the content view.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(
                getContentViewCompat(),
                PhotoGalleryFragment.newInstance(mSlug, mType)).commit();
    }

    @Subscribe
    public void fetchMoreImages(RetrieveNextPageOfPhotosEvent e){
        // The event argument is never read, which lets onStart call this with null.
        if(mLoading || !mHasMore){
            Timber.d("fetchMoreImage returned early because mLoading: %b, mHasMore: %b", mLoading, mHasMore);
            return;
        }

        mLoading = true;
        // Only the type "location" selects the unpaged call; any other type uses the paged strain
        // call.
        if(mType.equals("location")){
            //This API returns all obtainable images at once, without pagination
            getApi().getLocationPhotos(mSlug)
                    .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(this::onLocationPhotosSuccess, this::onLocationPhotosFail);
        }
        else{
            getApi().getStrainPhotos(mSlug, mPage, PHOTOS_PER_PAGE)
                    .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
                    .subscribe(this::onStrainPhotosSuccess, this::onStrainPhotosFail);
        }
    }

    private void onLocationPhotosSuccess(List<PhotoResponse> response){
        mLoading = false;
        // The location call delivers everything at once, so further requests stop here.
        mHasMore = false;

        mPhotos.addAll(response);
        getBus().post(new NextPageOfPhotosArrivedEvent(response, mHasMore));
    }

    private void onLocationPhotosFail(Throwable error){
        Timber.e(error, "getLocationPhotos fail");
        mLoading = false;
        // mHasMore stays true and an empty page is posted, so subscribers still get an answer and
        // a later request retries the call.
        mHasMore = true;
        getBus().post(new NextPageOfPhotosArrivedEvent(new ArrayList<>(), mHasMore));
    }

    private void onStrainPhotosSuccess(StrainPhotosResponse response){
        // Example: after the first page arrives, mPage goes from 0 to 1, so the next request asks
        // for page 1 with 24 photos.
        mPage++;
        mPhotos.addAll(response.getPhotos());
        mLoading = false;
        // Whether more pages exist is decided by the server's paging context, not by how many
        // photos came back.
        mHasMore = response.getPagingContext().getHasNextPage();
        getBus().post(new NextPageOfPhotosArrivedEvent(response.getPhotos(), mHasMore));
    }

    private void onStrainPhotosFail(Throwable error){
        Timber.e(error, "getStrainPhotos fail");
        // As with location failures, mPage is left unchanged, so the next request retries the same
        // page.
        mLoading = false;
        mHasMore = true;
        getBus().post(new NextPageOfPhotosArrivedEvent(new ArrayList<>(), mHasMore));
    }

    @Subscribe
    public void launchFullScreenView(LaunchFullScreenGalleryEvent e){
        // The full-screen fragment is added over the grid rather than replacing it, and it goes on
        // the back stack, so Back removes it and shows the grid again; the same zoom animations
        // play on entry and on pop.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.zoom_elegant_in, R.anim.zoom_elegant_out, R.anim.zoom_elegant_in, R.anim.zoom_elegant_out)
                .add(getContentViewCompat(), FullScreenPhotoGalleryFragment.newInstance(mPhotos, e.index))
                .addToBackStack(null).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A request in flight ends silently at STOP, so it starts again here and its page still
        // arrives.
        if (mLoading) {
            mLoading = false;
            fetchMoreImages(null);
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
