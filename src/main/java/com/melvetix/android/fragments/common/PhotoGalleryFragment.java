/*
 * Shows a paged grid of photos for an entity named by the slug and type in the fragment arguments,
 * and lets strain entities upload new photos with an optional caption. Paging goes over the event
 * bus: retrieveNextPageOfPhotos clears mHasMore and posts a request, and nextPageOfPhotosArrived
 * appends the photos, restores mHasMore and stops the loading UI. The endless scroll listener only
 * asks for another page while mHasMore is true. An upload starts at the add-photo button, which
 * opens the chooser dialog. The chooser reports the chosen file through onImageSelected,
 * registered in onStart and fed by onActivityResult, and a caption prompt then sends a multipart
 * POST. Tapping a grid cell posts an event to open the full-screen gallery at that position.
 */
package com.melvetix.android.fragments.common;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melvetix.android.R;
import com.melvetix.android.adapters.common.PhotoAdapter;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.events.photogallery.LaunchFullScreenGalleryEvent;
import com.melvetix.android.events.photogallery.NewImageSelectedEvent;
import com.melvetix.android.events.photogallery.NextPageOfPhotosArrivedEvent;
import com.melvetix.android.events.photogallery.RetrieveNextPageOfPhotosEvent;
import com.melvetix.android.services.PhotoChooserService;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.views.font.MelvetixEditText;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Photo gallery for an entity.  Allows the user to
 * upload/take new pictures or view individual photos.
 */
public class PhotoGalleryFragment extends BaseFragment
  implements AdapterView.OnItemClickListener, PhotoChooserService.ImageSelectedCallback
{
  /**
   * Argument keys that newInstance writes and onViewCreated reads.
   */
  private static final String ENTITY_SLUG_EXTRA = "extra_entity_slug";
  private static final String ENTITY_TYPE_EXTRA = "extra_entity_type";

  @BindView(R.id.progress_loading)
  View mLoadingProgressBar;
  @BindView(R.id.content_view)
  View mContentView;
  @BindView(R.id.grid)
  GridView mPhotosGridView;
  @BindView(R.id.empty)
  TextView mEmptyListView;
  @BindView(R.id.photo_gallery_camera_button)
  FloatingActionButton mAddPhotoButton;

  private PhotoAdapter mGridAdapter;
  private PhotoChooserService mPhotoHelper;
  /**
   * Set to false when a page is requested and to the event's value when the page arrives, so
   * scrolling asks for no more pages while a request is still open.
   */
  private Boolean mHasMore;
  private String mSlug;
  private String mType;

  /**
   * Factory method to create a new instance of this fragment using the provided slug and type.
   * Will be used to query for all photos associated with the given entity.
   *
   * @param slug The slug of the entity
   * @param type The type of the entity
   * @return A new instance of fragment PhotoGalleryFragment.
   */
  public static PhotoGalleryFragment newInstance(final String slug,
                                                 final String type)
  {
    // Slug and type go into the arguments Bundle rather than fields, so they are read back from
    // getArguments in onViewCreated.
    PhotoGalleryFragment fragment = new PhotoGalleryFragment();
    Bundle args = new Bundle();
    args.putString(ENTITY_SLUG_EXTRA, slug);
    args.putString(ENTITY_TYPE_EXTRA, type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The chooser comes from the application instance; this fragment makes itself the chooser's
    // callback in onStart.
    mPhotoHelper = MelvetixApplication.getInstance().getPhotoChooserService();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState)
  {
    // Inflate the layout for this fragment
    View view = inflater.inflate(
      R.layout.fragment_photo_gallery, container, false);
    // Fills the @BindView fields and wires the @OnClick handler before onViewCreated uses them.
    ButterKnife.bind(this, view);
    return view;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Missing arguments leave both values null; isStrain then returns false and uploads are off.
    mSlug = getArguments() != null ? getArguments().getString(ENTITY_SLUG_EXTRA) : null;
    mType = getArguments() != null ? getArguments().getString(ENTITY_TYPE_EXTRA) : null;

    // The add button shows only when the type is "strain" in any letter case, so "Strain" shows it
    // and "dispensary" hides it.
    mAddPhotoButton.setVisibility(isStrain() ? View.VISIBLE : View.GONE);

    // The adapter starts empty, which makes onResume request the first page.
    mGridAdapter = new PhotoAdapter(getActivity(), new ArrayList<>());
    mPhotosGridView.setAdapter(mGridAdapter);
    mPhotosGridView.setEmptyView(mEmptyListView);
    mPhotosGridView.setOnItemClickListener(this);
    // The page number given to onLoadMore is not passed on, because the request event carries no
    // page.
    mPhotosGridView.setOnScrollListener(new EndlessScrollListener()
    {
      @Override
      protected boolean hasMore()
      {
        return mHasMore;
      }

      @Override
      public void onLoadMore(int page)
      {
        retrieveNextPageOfPhotos();
      }
    });
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Done on every start, so images chosen after the fragment comes back to the foreground still
    // reach onImageSelected.
    mPhotoHelper.setImageSelectedCallback(this);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // If no photos then retrieve next page
    if (mGridAdapter.getCount() == 0)
    {
      // This runs on every resume while the grid is empty, so an empty gallery asks again, while a
      // filled grid keeps its items across resumes.
      retrieveNextPageOfPhotos();
    }
  }

  @OnClick(R.id.photo_gallery_camera_button)
  public void onAddPhoto()
  {
    // With no activity, for example when the fragment is detached, the tap does nothing.
    if (getActivity() != null)
    {
      mPhotoHelper.showDialog(getActivity());
    }
  }

  private void retrieveNextPageOfPhotos()
  {
    // The first page hides the content behind the layout's indeterminate loader, and later pages
    // keep the grid visible and show the activity's progress spinner instead. For example, 0 items
    // gives indeterminate true and spinner off, while 24 items gives false and spinner on.
    boolean indeterminate = mGridAdapter.getCount() == 0;
    LoadingUtils.startLoading(mContentView, mLoadingProgressBar, indeterminate);
    getActivity().setProgressBarIndeterminateVisibility(!indeterminate);

    // Cleared before posting, so scroll events during the request do not post duplicate requests.
    mHasMore = false;
    getBus().post(new RetrieveNextPageOfPhotosEvent());
  }

  @Subscribe
  public void nextPageOfPhotosArrived(NextPageOfPhotosArrivedEvent event)
  {
    LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
    getActivity().setProgressBarIndeterminateVisibility(false);

    mHasMore = event.hasMore;

    // Photos are appended, so the grid holds every page received, in arrival order.
    mGridAdapter.addAll(event.photos);
  }

  @Subscribe
  public void newImageSelected(NewImageSelectedEvent event)
  {
    // Scrolls the grid to the index carried by the event.
    mPhotosGridView.smoothScrollToPosition(event.index);
  }

  /**
   * Non-strain galleries ignore the chosen image. Dismissing the caption dialog with neither
   * button uploads nothing.
   */
  @Override
  public void onImageSelected(File file, Bitmap image)
  {
    // Only strains may upload photos
    if (isStrain())
    {
      // Let the user enter an optional caption for the photo.
      EditText captionEditText = new MelvetixEditText(getActivity());
      new AlertDialog.Builder(getActivity())
          .setTitle(R.string.photo_prompt_caption_title)
          .setMessage(R.string.photo_prompt_caption_message)
          .setView(captionEditText)
          .setPositiveButton(R.string.photo_prompt_ok_button, (dialog, which) -> {
            // The user pressed the "OK" button in the caption prompt, so send along the given
            // caption along with the image file.
            String caption = captionEditText.getText().toString();
            // An empty caption field is sent as an empty string, not as null.
            uploadPhoto(caption, file);
          })
        // If the user decides to skip adding a caption then we'll omit it in the upload.
        .setNegativeButton(R.string.photo_prompt_skip_button, (dialog, which) -> {
          // Skipping sends a null caption.
          uploadPhoto(null, file);
        })
        .show();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is passed on to the chooser service, whatever the request code.
    mPhotoHelper.onActivityResult(requestCode, resultCode, data);
  }

  private void uploadPhoto(final String caption, final File file)
  {
    Toast.makeText(getActivity(), R.string.strain_profile_photo_uploading, Toast.LENGTH_SHORT)
      .show();
    // The part is always labeled image/jpeg, whatever the file holds, and is sent under form name
    // "file" with the file's own name.
    MediaType mediaType = MediaType.parse("image/jpeg");
    RequestBody fileRequestBody = RequestBody.create(mediaType, file);
    MultipartBody.Part part = MultipartBody
        .Part.createFormData("file", file.getName(), fileRequestBody);

    // The subscription is bound until the fragment's STOP event, so after onStop neither callback
    // runs; the isAdded checks cover a detached fragment.
    getApi().postStrainPhoto(mSlug, part, caption, 0)
        .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
        .subscribe(this::onPostStrainPhotoSuccess, this::onPostStrainPhotoFail);
  }

  private void onPostStrainPhotoSuccess(GenericResponse response)
  {
    // getActivity is needed for the toast, so the result is dropped once the fragment is no longer
    // added.
    if (!isAdded())
    {
      return;
    }

    // A reply with success false is handled as a failure, with a null throwable, so the log
    // carries no stack trace.
    if (!response.getSuccess())
    {
      onPostStrainPhotoFail(null);
      return;
    }

    Toast.makeText(getActivity(), R.string.strain_profile_photo_added, Toast.LENGTH_SHORT).show();
  }

  private void onPostStrainPhotoFail(Throwable throwable)
  {
    if (!isAdded())
    {
      return;
    }

    Timber.e(throwable, "postStrainPhoto fail");
    Toast
      .makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT)
      .show();
  }

  /**
   * The position is the photo's index in the adapter, which holds all pages loaded so far.
   */
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // When a photo in the GridView is clicked, request the full-screen gallery at the clicked
    // photo's position.
    getBus().post(new LaunchFullScreenGalleryEvent(position));
  }

  /**
   * Tells whether or not the photo gallery fragment is for a strain.
   */
  private boolean isStrain()
  {
    // With the literal on the left, a null mType returns false instead of throwing.
    return "strain".equalsIgnoreCase(mType);
  }
}
