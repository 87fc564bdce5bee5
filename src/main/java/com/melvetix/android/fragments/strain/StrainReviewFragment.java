/*
 * Builds and submits an extended strain review: the user picks a form and method from two
 * spinners, chooses effect, symptom, condition and flavor tags in a separate selector screen, adds
 * photos and a store location, then saves from the options menu. The tag catalogue is fetched from
 * the API, or restored from saved state, into mTags, and each selector result replaces one list in
 * it while the matching count label is refreshed from the items' selected flags. On save, queued
 * photos are uploaded with one request per file, selected tags are split into id lists and
 * free-text custom lists, and the review request from the arguments is filled in and posted. A
 * successful post shows a status dialog whose result, arriving with request code 9999, finishes
 * the activity.
 */
package com.melvetix.android.fragments.strain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.activities.location.LocationSelectorActivity;
import com.melvetix.android.api.request.StrainReviewRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.common.ReviewSaveResponse;
import com.melvetix.android.api.response.location.LocationResponse;
import com.melvetix.android.api.response.strain.StrainReviewTagListResponse;
import com.melvetix.android.api.response.strain.StrainReviewTagResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.strain.review.StrainReviewStatusDialogFragment;
import com.melvetix.android.services.PhotoChooserService;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class StrainReviewFragment extends StrainSlugFragment
        implements AdapterView.OnItemSelectedListener, PhotoChooserService.ImageSelectedCallback {
    /**
     * Key under which newInstance stores the review request; onCreateView reads it back from the
     * same key.
     */
    private static final String REVIEW_REQUEST_EXTRA = "extra_review_request";
    /**
     * Request codes tell onActivityResult which screen returned; they must stay distinct from each
     * other, from 9999 used for the status dialog, and from any code the photo service handles.
     */
    private static final int REQUEST_CODE_SELECT_EFFECTS = 1001;
    private static final int REQUEST_CODE_SELECT_SYMPTOMS = 1002;
    private static final int REQUEST_CODE_SELECT_CONDITIONS = 1003;
    private static final int REQUEST_CODE_SELECT_FLAVORS = 1004;
    private static final int REQUEST_CODE_SELECT_LOCATION = 1000;
    @BindView(R.id.strain_review_extended_form_spinner)
    Spinner mFormSpinner;
    @BindView(R.id.strain_review_extended_method_spinner)
    Spinner mMethodSpinner;
    @BindView(R.id.strain_review_extended_effects_count)
    TextView mEffectsCountTextView;
    @BindView(R.id.strain_review_extended_symptoms_count)
    TextView mSymptomsCountTextView;
    @BindView(R.id.strain_review_extended_conditions_count)
    TextView mConditionsCountTextView;
    @BindView(R.id.strain_review_extended_flavors_count)
    TextView mFlavorsCountTextView;
    @BindView(R.id.strain_review_extended_images_count)
    TextView mImagesCountTextView;
    @BindView(R.id.strain_review_extended_location_name)
    TextView mLocationNameTextView;
    @BindView(R.id.progress_loading)
    View mLoadingProgressBar;
    @BindView(R.id.content_view)
    View mContentView;
    /**
     * Re-read from the arguments on every onCreateView and filled in only inside save, just before
     * posting.
     */
    private StrainReviewRequest mReviewRequest;
    /**
     * Null until the tag fetch succeeds or saved state restores it; the four selector buttons do
     * nothing while it is null.
     */
    private StrainReviewTagListResponse mTags;
    /**
     * Photos picked but not yet uploaded; kept across recreation through onSaveInstanceState and
     * emptied as soon as saveImages has started their uploads.
     */
    private ArrayList<File> mImages = new ArrayList<>();
    /**
     * Set only from the location selector result; stays null until a location is chosen and is
     * sent as the store url name.
     */
    private String mLocationSlug;
    /**
     * Obtained from the application in onCreate; this fragment registers as its callback in
     * onStart and forwards every activity result to it.
     */
    private PhotoChooserService mPhotoHelper;

    /**
     * The slug goes under the key StrainSlugFragment reads in its own onCreate, and the request is
     * stored as a Serializable so onCreateView can restore it.
     */
    public static StrainReviewFragment newInstance(String slug, StrainReviewRequest reviewRequest) {
        StrainReviewFragment fragment = new StrainReviewFragment();

        Bundle bundle = new Bundle();
        bundle.putString(STRAIN_SLUG_EXTRA, slug);
        bundle.putSerializable(REVIEW_REQUEST_EXTRA, reviewRequest);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoHelper = MelvetixApplication.getInstance().getPhotoChooserService();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strain_review, container, false);
        // Read on every view creation, so a recreated view starts again from the request held in
        // the arguments.
        mReviewRequest = (StrainReviewRequest) getArguments().getSerializable(REVIEW_REQUEST_EXTRA);

        // Without this flag onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);

        // Must run before the adapter setup below, because it assigns the spinner and text view
        // fields used there.
        ButterKnife.bind(this, view);

        ArrayAdapter<CharSequence> formAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.strain_review_extended_form_options, R.layout.simple_spinner_item);
        formAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mFormSpinner.setAdapter(formAdapter);
        // Only the form spinner gets this listener; its selection enables or disables the method
        // spinner in onItemSelected.
        mFormSpinner.setOnItemSelectedListener(this);

        ArrayAdapter<CharSequence> methodAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.strain_review_extended_method_options, R.layout.simple_spinner_item);
        methodAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mMethodSpinner.setAdapter(methodAdapter);

        // A null list counts as zero, so every tag label shows zero selected until tags are loaded
        // or restored.
        updateSelectedCounts(null, mEffectsCountTextView);
        updateSelectedCounts(null, mSymptomsCountTextView);
        updateSelectedCounts(null, mConditionsCountTextView);
        updateSelectedCounts(null, mFlavorsCountTextView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the tag lists with their selected flags, the pending image files and the location
        // slug; onActivityCreated reads them back under the same keys.
        super.onSaveInstanceState(outState);

        outState.putSerializable("mTags", mTags);
        outState.putSerializable("mImages", mImages);
        outState.putString("mLocationSlug", mLocationSlug);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on each start so images chosen through the shared service are delivered to
        // this instance via onImageSelected.
        mPhotoHelper.setImageSelectedCallback(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh start fetches tags; after recreation the saved state is restored and tags are
        // fetched again only if they had not loaded before the state was saved.
        if (savedInstanceState == null) {
            fetchTags();
        } else {
            mTags = (StrainReviewTagListResponse) savedInstanceState.getSerializable("mTags");
            mImages = (ArrayList<File>) savedInstanceState.getSerializable("mImages");
            mLocationSlug = savedInstanceState.getString("mLocationSlug");

            // Refreshes the image label from the restored list, since the new view starts without
            // it.
            updateImagesCount();
            if (mTags == null) {
                fetchTags();
            } else {
                updateSelectedCounts();
            }
        }
    }

    private void fetchTags() {
        LoadingUtils.startLoading(mContentView, mLoadingProgressBar);

        // The subscription ends when the fragment's view is destroyed, so a response arriving
        // after DESTROY_VIEW is dropped.
        getApi().getStrainReviewTags()
                .compose(RxUtils.<StrainReviewTagListResponse>DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetStrainReviewTagsSuccess, this::onGetStrainReviewTagsFail);
    }

    /**
     * Hides the progress view, then adds the negatives to the effects list and sorts it by name
     * ignoring case, so one selector shows both kinds; for example "calm", "Anxious" and "Dry
     * mouth" end up as Anxious, calm, Dry mouth. Because of this merge, selected negatives are
     * sent with the effects in save.
     */
    private void onGetStrainReviewTagsSuccess(StrainReviewTagListResponse response) {
        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
        mTags = response;
        mTags.getEffects().addAll(mTags.getNegatives());
        Collections.sort(mTags.getEffects(),
                (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
    }

    /**
     * Only hides the progress view and logs; mTags stays null, so the selector buttons stay
     * inactive and save posts no tags.
     */
    private void onGetStrainReviewTagsFail(Throwable throwable) {
        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
        Timber.e(throwable, "getStrainReviewTags fail");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.strain_review, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save action is the only item handled here; anything else goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each of the four tag handlers passes its current list to the selector; the edited list
     * returns in onActivityResult under the matching request code and replaces the one in mTags.
     */
    @OnClick(R.id.strain_review_extended_effects)
    public void onSelectEffects() {
        if (mTags == null) {
            return;
        }
        NavigationUtils.goToStrainReviewAttributeSelector(this,
                mTags.getEffects(),
                R.string.strain_review_extended_effects,
                REQUEST_CODE_SELECT_EFFECTS);
    }

    @OnClick(R.id.strain_review_extended_symptoms)
    public void onSelectSymptoms() {
        if (mTags == null) {
            return;
        }
        NavigationUtils.goToStrainReviewAttributeSelector(this,
                mTags.getSymptoms(),
                R.string.strain_review_extended_symptoms,
                REQUEST_CODE_SELECT_SYMPTOMS);
    }

    @OnClick(R.id.strain_review_extended_conditions)
    public void onSelectConditions() {
        if (mTags == null) {
            return;
        }
        NavigationUtils.goToStrainReviewAttributeSelector(this,
                mTags.getConditions(),
                R.string.strain_review_extended_conditions,
                REQUEST_CODE_SELECT_CONDITIONS);
    }

    @OnClick(R.id.strain_review_extended_flavors)
    public void onSelectFlavors() {
        if (mTags == null) {
            return;
        }
        NavigationUtils.goToStrainReviewAttributeSelector(this,
                mTags.getFlavors(),
                R.string.strain_review_extended_flavors,
                REQUEST_CODE_SELECT_FLAVORS);
    }

    /**
     * The chooser dialog needs an attached activity; a picked file arrives later through
     * onImageSelected.
     */
    @OnClick(R.id.strain_review_extended_images)
    public void onSelectImages() {
        if (getActivity() != null) {
            mPhotoHelper.showDialog(getActivity());
        }
    }

    @OnClick(R.id.strain_review_extended_location)
    public void onSelectLocation() {
        Intent intent = new Intent(getActivity(), LocationSelectorActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    /**
     * Only form position 0 enables the method spinner; any other form disables it, although save
     * still sends the method spinner's current position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mMethodSpinner.setEnabled(position == 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Splits selected tags by id: an item with a null id counts as user-entered and its name goes
     * to customDestination, otherwise its id goes to destination. For example, selected {id "12",
     * name "Calm"} and {id null, name "Tingly"} give destination ["12"] and custom ["Tingly"].
     * With a null customDestination, as for flavors, a null-id item adds a null entry to
     * destination.
     */
    private void addSelected(List<StrainReviewTagResponse> original, List<String> destination, List<String> customDestination) {
        for (StrainReviewTagResponse item : original) {
            if (item.isSelected()) {
                if (item.getId() == null && customDestination != null) {
                    customDestination.add(item.getName());
                } else {
                    destination.add(item.getId());
                }
            }
        }
    }

    private void save() {
        // Photo uploads start before the review is posted and run independently of it.
        saveImages();

        ArrayList<String> tmpFlavors = new ArrayList<>();
        ArrayList<String> tmpConditions = new ArrayList<>();
        ArrayList<String> tmpCustomConditions = new ArrayList<>();
        ArrayList<String> tmpSymptoms = new ArrayList<>();
        ArrayList<String> tmpCustomSymptoms = new ArrayList<>();
        ArrayList<String> tmpEffects = new ArrayList<>();
        ArrayList<String> tmpCustomEffects = new ArrayList<>();

        // Without a loaded tag list, the review is sent with no tags.
        if (mTags != null) {
            addSelected(mTags.getEffects(), tmpEffects, tmpCustomEffects);
            addSelected(mTags.getSymptoms(), tmpSymptoms, tmpCustomSymptoms);
            addSelected(mTags.getConditions(), tmpConditions, tmpCustomConditions);
            addSelected(mTags.getFlavors(), tmpFlavors, null);
        }

        // Spinner positions are sent as the form and method values, so the order of the string
        // arrays defines these codes.
        mReviewRequest.setForm(mFormSpinner.getSelectedItemPosition());
        mReviewRequest.setMethod(mMethodSpinner.getSelectedItemPosition());
        // Null when no location was chosen.
        mReviewRequest.setStoreUrlName(mLocationSlug);
        mReviewRequest.setFlavors(tmpFlavors);
        mReviewRequest.setConditions(tmpConditions);
        mReviewRequest.setSymptoms(tmpSymptoms);
        // Effects, including any negatives merged in on load, are sent as tags and custom tags.
        mReviewRequest.setTags(tmpEffects);
        mReviewRequest.setCustomConditions(tmpCustomConditions);
        mReviewRequest.setCustomSymptoms(tmpCustomSymptoms);
        mReviewRequest.setCustomTags(tmpCustomEffects);

        // The subscription lasts until STOP, so leaving the screen before the response arrives
        // drops it and no dialog is shown.
        getApi().postStrainReview(getSlug(), mReviewRequest)
                .compose(RxUtils.<ReviewSaveResponse>DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(this::onPostStrainReviewSuccess, this::onPostStrainReviewFail);
    }

    /**
     * The isAdded guard keeps a late result from reaching showConfirmation, which needs the
     * activity.
     */
    private void onPostStrainReviewSuccess(ReviewSaveResponse reviewSaveResponse) {
        if (!isAdded()) {
            return;
        }
        showConfirmation(reviewSaveResponse.getModerate());
    }

    private void onPostStrainReviewFail(Throwable throwable) {
        if (!isAdded()) {
            return;
        }
        Timber.e(throwable, "postStrainReview fail");
        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_LONG).show();
    }

    private void updateSelectedCounts() {
        updateSelectedCounts(mTags.getEffects(), mEffectsCountTextView);
        updateSelectedCounts(mTags.getSymptoms(), mSymptomsCountTextView);
        updateSelectedCounts(mTags.getConditions(), mConditionsCountTextView);
        updateSelectedCounts(mTags.getFlavors(), mFlavorsCountTextView);
    }

    private void showConfirmation(Boolean moderate) {
        StrainReviewStatusDialogFragment fragment = StrainReviewStatusDialogFragment.newInstance(moderate);
        // Setting this fragment as target with code 9999 lets a result the dialog delivers reach
        // onActivityResult, where case 9999 finishes the activity.
        fragment.setTargetFragment(this, 9999);
        fragment.show(getActivity().getSupportFragmentManager(), "rating_status_dialog");
    }

    /**
     * Sends one multipart request per file, under the part name "file" and typed as image/jpeg
     * whatever the file is. Uploads are not awaited: the list is cleared right after they start,
     * so the label drops to zero and a failed upload is only logged.
     */
    private void saveImages() {
        for (final File file : mImages) {
            Timber.d("Starting image upload for %s on strain review %d", file.getPath(), mReviewRequest.getId());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

            // Each upload is bound until STOP, so uploads still pending when the screen stops are
            // dropped.
            getApi().postStrainPhoto(getSlug(), part, "", 0)
                    .compose(RxUtils.<GenericResponse>DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
                    .subscribe(response -> onPostStrainPhotoSuccess(response, file.getPath()), this::onPostStrainPhotoFail);
        }
        mImages.clear();
        updateImagesCount();
    }

    private void onPostStrainPhotoFail(Throwable throwable) {
        if (!isAdded()) {
            return;
        }
        Timber.e(throwable, "postStrainPhoto fail");
    }

    private void onPostStrainPhotoSuccess(GenericResponse response, String path) {
        if (!isAdded()) {
            return;
        }
        if (response.getSuccess()) {
            Timber.d("Image upload %s to strain review %d finished with message: %s and success: %s",
                    path,
                    mReviewRequest.getId(),
                    response.getMessage(),
                    response.getSuccess());
        } else {
            // A response with success false is routed through the failure path with a null
            // throwable, so it is only logged.
            onPostStrainPhotoFail(null);
        }
    }

    @Override
    public void onImageSelected(File image, Bitmap thumb) {
        // A null image adds nothing, but the label is still refreshed.
        if (image != null) {
            mImages.add(image);
        }
        updateImagesCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo service first, whatever its request code or result code,
        // so the service can handle its own requests.
        mPhotoHelper.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_LOCATION:
                    // The name is rendered as HTML; a null selection leaves the previous slug and
                    // label unchanged.
                    LocationResponse selectedLocation = (LocationResponse) data.getSerializableExtra("extra_selected_location");
                    if (selectedLocation != null) {
                        mLocationSlug = selectedLocation.getSlug();
                        mLocationNameTextView.setText(Html.fromHtml(selectedLocation.getName()));
                    }
                    break;
                case REQUEST_CODE_SELECT_EFFECTS:
                    // The selector returns the whole list with updated flags; it replaces the list
                    // in mTags so save and onSaveInstanceState see the new selection.
                    List<StrainReviewTagResponse> effects = (List<StrainReviewTagResponse>)
                            data.getSerializableExtra("extra_review_attributes");

                    updateSelectedCounts(effects, mEffectsCountTextView);
                    mTags.setEffects(effects);
                    break;
                case REQUEST_CODE_SELECT_SYMPTOMS:
                    List<StrainReviewTagResponse> symptoms = (List<StrainReviewTagResponse>)
                            data.getSerializableExtra("extra_review_attributes");

                    updateSelectedCounts(symptoms, mSymptomsCountTextView);
                    mTags.setSymptoms(symptoms);
                    break;
                case REQUEST_CODE_SELECT_CONDITIONS:
                    List<StrainReviewTagResponse> conditions = (List<StrainReviewTagResponse>)
                            data.getSerializableExtra("extra_review_attributes");

                    updateSelectedCounts(conditions, mConditionsCountTextView);
                    mTags.setConditions(conditions);
                    break;
                case REQUEST_CODE_SELECT_FLAVORS:
                    List<StrainReviewTagResponse> flavors = (List<StrainReviewTagResponse>)
                            data.getSerializableExtra("extra_review_attributes");

                    updateSelectedCounts(flavors, mFlavorsCountTextView);
                    mTags.setFlavors(flavors);
                    break;
                case 9999:
                    // The review status dialog was confirmed, so the screen is done
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Counts items whose selected flag is set and formats that number into the label; a null list
     * counts as zero. For example, 3 selected out of 10 shows the text for 3.
     */
    private void updateSelectedCounts(List<StrainReviewTagResponse> items, TextView textView) {
        int count = 0;
        if (items != null) {
            for (StrainReviewTagResponse item : items) {
                if (item.isSelected()) {
                    count++;
                }
            }
        }
        textView.setText(getString(R.string.strain_review_extended_selected, count));
    }

    private void updateImagesCount() {
        // Shows the number of photos still waiting for upload, using the same format string as the
        // tag counts.
        mImagesCountTextView.setText(getString(R.string.strain_review_extended_selected, mImages.size()));
    }
}
