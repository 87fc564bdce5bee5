/*
 * Static helpers that build an Intent for a screen or an outside app and start it from the
 * Context, Fragment or Activity the caller passes in. Most methods put a slug, id or request
 * object into named extras and call startActivity. Several overloads take a tab number, and the
 * thin wrappers around them fix its value. goToAppLinkOrWeb routes a free-form address: mailto
 * addresses open a mail app, addresses that MelvetixUrl.parse accepts go through
 * attemptInternalNavigation and fall back to App Link navigation, custom-scheme addresses become
 * an App Link aimed at this package, and anything else opens in a browser. Some destinations are
 * reached through the application navigator or Henson builders rather than explicit Intents, and
 * the class holds no mutable state.
 */
package com.melvetix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import bolts.AppLink;
import bolts.AppLinkNavigation;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.R;
import com.melvetix.android.activities.account.AccountSettingsActivity;
import com.melvetix.android.activities.cms.CMSActivity;
import com.melvetix.android.activities.common.PhotoGalleryActivity;
import com.melvetix.android.activities.doctor.DoctorProfileActivity;
import com.melvetix.android.activities.home.MainActivity;
import com.melvetix.android.activities.learn.ArticleDetailActivity;
import com.melvetix.android.activities.learn.ArticleListActivity;
import com.melvetix.android.activities.location.LocationContactActivity;
import com.melvetix.android.activities.location.LocationDealsActivity;
import com.melvetix.android.activities.location.LocationEditReviewActivity;
import com.melvetix.android.activities.location.LocationFinderActivity;
import com.melvetix.android.activities.location.LocationReviewDetailActivity;
import com.melvetix.android.activities.location.LocationUpdatesActivity;
import com.melvetix.android.activities.products.ProductsAndBrandsActivity;
import com.melvetix.android.activities.profile.UserProfileActivity;
import com.melvetix.android.activities.search.GlobalSearchActivity;
import com.melvetix.android.activities.strain.StrainGridActivity;
import com.melvetix.android.activities.strain.StrainListActivity;
import com.melvetix.android.activities.strain.StrainProfileActivity;
import com.melvetix.android.activities.strain.StrainReviewActivity;
import com.melvetix.android.activities.strain.StrainReviewDetailActivity;
import com.melvetix.android.activities.strain.curated.StrainCuratedListActivity;
import com.melvetix.android.activities.strain.review.StrainReviewAttributeSelectorActivity;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.request.StrainReviewRequest;
import com.melvetix.android.api.response.common.FacetsResponse;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.doctor.DoctorResponse;
import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.api.response.strain.StrainReviewTagResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.NavigationDrawerFragment;
import com.melvetix.android.fragments.strain.review.StrainReviewQuickDialogFragment;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.vnext.activities.DealDetailsActivity;
import com.melvetix.android.vnext.activities.DealsListActivity;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.api.models.PhoneNumber;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.melvetix.android.vnext.support.MelvetixUrl;
import com.melvetix.android.vnext.support.utils.SharedPrefsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melvetix.android.Henson;
import melvetix.android.kitchensink.FreshchatNavKt;
import melvetix.android.nav.extensions.AuthKt;
import melvetix.android.nav.extensions.PlaceSearchKt;

import okhttp3.HttpUrl;

import timber.log.Timber;

/**
 * Every member is static and the only fields are constant strings, so callers need no instance and
 * each call builds its Intent afresh.
 */
public class NavigationUtils {

    private static final String WEB_URL_EXTRA = "u";
    private static final String STRAIN_SLUG_EXTRA = "s";
    private static final String ARTICLE_SLUG_EXTRA = "a";
    private static final String LOCATION_SLUG_EXTRA = "l";

    public static void goToSearch(@NonNull Context context) {
        context.startActivity(new Intent(context, GlobalSearchActivity.class));
    }

    /**
     * Opens the strain profile on tab 0, the same value the three-argument overload receives from
     * every plain profile link.
     */
    public static void goToStrain(@NonNull Context context, @NonNull String strainSlug) {
        goToStrain(context, strainSlug, 0);
    }

    public static void goToStrainReviews(@NonNull Context context, @NonNull String strainSlug) {
        goToStrain(context, strainSlug, 2);
    }

    public static void goToStrainNearby(@NonNull Context context, @NonNull String strainSlug) {
        goToStrain(context, strainSlug, 1);
    }

    /**
     * The tab goes into the int extra extra_default_tab. The wrappers above pass 0 for the plain
     * profile, 1 from goToStrainNearby and 2 from goToStrainReviews, so a change to the tab order
     * in StrainProfileActivity has to be mirrored in those wrappers.
     */
    public static void goToStrain(@NonNull Context context, @NonNull String strainSlug, int defaultTab) {
        Intent intent = new Intent(context, StrainProfileActivity.class);
        intent.putExtra("extra_slug", strainSlug);
        intent.putExtra("extra_default_tab", defaultTab);
        context.startActivity(intent);
    }

    /**
     * Shows the quick review dialog on the activity's support fragment manager with no target
     * fragment, so no result is routed to a fragment.
     */
    public static void goToStrainEditReview(@NonNull FragmentActivity fragmentActivity, @NonNull String strainSlug){
        StrainReviewQuickDialogFragment dialogFragment = StrainReviewQuickDialogFragment.newInstance(strainSlug);
        dialogFragment.show(fragmentActivity.getSupportFragmentManager(), "rating_dialog");
    }

    /**
     * setTargetFragment with request code 9999 lets the dialog report back to the calling
     * fragment's onActivityResult. fragment.getFragmentManager() is the manager the fragment is
     * attached to, so the fragment must be attached when this runs. Both overloads use the tag
     * rating_dialog.
     */
    public static void goToStrainEditReview(@NonNull Fragment fragment, @NonNull String strainSlug){
        StrainReviewQuickDialogFragment dialogFragment = StrainReviewQuickDialogFragment.newInstance(strainSlug);
        dialogFragment.setTargetFragment(fragment, 9999);
        dialogFragment.show(fragment.getFragmentManager(), "rating_dialog");
    }

    /**
     * Carries a review request that the caller has already started filling, together with the
     * strain slug, into the extended review screen.
     */
    public static void goToStrainReviewExtended(@NonNull Context context, @NonNull String strainSlug,
                                                @NonNull StrainReviewRequest strainReviewRequest){
        Intent intent = new Intent(context, StrainReviewActivity.class);
        intent.putExtra("extra_strain_slug", strainSlug);
        intent.putExtra("extra_review_request", strainReviewRequest);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the fragment's onActivityResult under requestCode, not to its
     * activity. The list is cast to Serializable, which throws ClassCastException at run time if
     * the caller's List implementation is not Serializable (ArrayList is). The title is sent as a
     * string resource id, so the selector resolves the text itself.
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "WeakerAccess"})
    public static void goToStrainReviewAttributeSelector(@NonNull Fragment fragment,
                                                         @NonNull List<StrainReviewTagResponse> reviewTags,
                                                         @StringRes int selectorTitleRes,
                                                         int requestCode){
        Intent intent = new Intent(
                fragment.getActivity(), StrainReviewAttributeSelectorActivity.class);
        intent.putExtra("extra_review_attributes",
                (Serializable) reviewTags);
        intent.putExtra("extra_review_attributes_title", selectorTitleRes);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Only the review's id is forwarded; the detail screen is given the slug and the id, not the
     * review object.
     */
    public static void goToStrainReview(@NonNull Context context,
                                        @NonNull String strainSlug,
                                        @NonNull ReviewResponse review) {
        goToStrainReview(context, strainSlug, review.getId());
    }

    /**
     * The id is put under extra_review_id, the same key the location review detail overload uses
     * for its own screen.
     */
    public static void goToStrainReview(@NonNull Context context,
                                        @NonNull String strainSlug,
                                        @NonNull Long reviewId) {
        Intent intent = new Intent(context, StrainReviewDetailActivity.class);
        intent.putExtra("extra_strain_slug", strainSlug);
        intent.putExtra("extra_review_id", reviewId);
        context.startActivity(intent);
    }

    /**
     * Profile tab 0. The two wrappers below pass 1 for locations and 2 for followers, and they
     * must stay in step with UserProfileActivity's tab order.
     */
    public static void goToUserProfile(@NonNull Context context, @NonNull String userSlug) {
        goToUserProfile(context, userSlug, 0);
    }

    public static void goToUserProfileLocations(@NonNull Context context, @NonNull String userSlug) {
        goToUserProfile(context, userSlug, 1);
    }

    public static void goToUserProfileFollowers(@NonNull Context context, @NonNull String userSlug) {
        goToUserProfile(context, userSlug, 2);
    }

    /**
     * Stores the tab under extra_default_tab, the same key name the strain and doctor screens
     * read.
     */
    public static void goToUserProfile(@NonNull Context context, @NonNull String userSlug, int defaultTab) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("extra_user_profile_slug", userSlug);
        intent.putExtra("extra_default_tab", defaultTab);
        context.startActivity(intent);
    }

    /**
     * The gallery screen is shared with locations; the entity type string, strain here and
     * location in goToLocationPhotos, tells it which kind of slug it was given.
     */
    public static void goToStrainPhotos(@NonNull Context context, @NonNull String strainSlug) {
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        intent.putExtra("extra_entity_slug", strainSlug);
        intent.putExtra("extra_entity_type", "strain");
        context.startActivity(intent);
    }

    /**
     * Passes a literal drawer position of 1, while the sibling launchers take their positions from
     * NavigationDrawerFragment constants.
     */
    public static void goToHome(@NonNull Context context) {
        goToMain(context, 1);
    }

    public static void goToExploreLaunch(@NonNull Context context) {
        goToMain(context, NavigationDrawerFragment.POSITION_EXPLORE);
    }

    /**
     * cmsPath is not annotated and is stored as given; attemptInternalNavigation and goToArticles
     * both reach this method with paths they have built.
     */
    public static void goToCMS(@NonNull Context context, String cmsPath) {
        Intent intent = new Intent(context, CMSActivity.class);
        intent.putExtra("cmsActivity_cmsPath", cmsPath);
        context.startActivity(intent);
    }

    public static void goToProductsAndBrands(@NonNull Context context, @NonNull String productsPath) {
        Intent intent = new Intent(context, ProductsAndBrandsActivity.class);
        intent.putExtra("productsAndBrandsActivity_productsPath", productsPath);
        context.startActivity(intent);
    }

    public static void goToFinderLaunch(@NonNull Context context) {
        goToMain(context, NavigationDrawerFragment.POSITION_FIND);
    }

    public static void goToDoctorFinderLaunch(@NonNull Context context) {
        goToMain(context, NavigationDrawerFragment.POSITION_DOCTORS);
    }

    /**
     * setFlags replaces any earlier flags. With SINGLE_TOP plus CLEAR_TOP, an existing
     * MainActivity in the task has the activities above it finished and receives the Intent
     * through onNewIntent instead of being recreated, so MainActivity has to read the drawer
     * position there as well as at creation.
     */
    public static void goToMain(@NonNull Context context, int navigationPosition) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("selected_navigation_drawer_position", navigationPosition);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The newest and popular grids build the same request; only the sort string passed as the
     * third argument differs.
     */
    public static void goToNewestStrainGrid(@NonNull Context context) {
        goToStrainGrid(context, new SearchStrainsRequest(0, 0, "newest"));
    }

    public static void goToPopularStrainGrid(@NonNull Context context) {
        goToStrainGrid(context, new SearchStrainsRequest(0, 0, "popular"));
    }

    public static void goToStrainGrid(@NonNull Context context, @NonNull SearchStrainsRequest searchRequest) {
        Intent intent = new Intent(context, StrainGridActivity.class);
        intent.putExtra("extra_strain_search_request", searchRequest);
        context.startActivity(intent);
    }

    /**
     * curatedList may be null, in which case the extra is stored as null and the curated screen
     * gets only the search request.
     */
    public static void goToCuratedStrainList(@NonNull Context context,
                                             @NonNull SearchStrainsRequest searchRequest,
                                             @Nullable StrainListResponse curatedList) {
        Intent intent = new Intent(context, StrainCuratedListActivity.class);
        intent.putExtra("extra_strain_search_request", searchRequest);
        intent.putExtra("extra_strain_curated_list", curatedList);
        context.startActivity(intent);
    }

    public static void goToStrainList(@NonNull Context context) {
        context.startActivity(new Intent(context, StrainListActivity.class));
    }

    public static void goToArticle(@NonNull Context context, @NonNull String articleSlug) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("extra_article_slug", articleSlug);
        context.startActivity(intent);
    }

    public static void goToArticlesForCategory(@NonNull Context context, @NonNull String categorySlug,
                                               boolean isTitle) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra("extra_article_category", categorySlug);
        intent.putExtra("extra_article_show_header", isTitle);
        context.startActivity(intent);
    }

    public static void goToArticles(@NonNull Context context){
        goToArticles(context, null, true);
    }

    /**
     * isTitle only matters in the null branch. Any other category skips ArticleListActivity and
     * opens a CMS page instead; for example categorySlug "indica" becomes the path "/tags/indica".
     * goToArticlesForCategory, by contrast, keeps the category inside the article list screen.
     */
    public static void goToArticles(@NonNull Context context, String categorySlug, boolean isTitle) {
        // A null categorySlug, as passed by goToArticles(Context), opens the article list
        // without a category.
        if (categorySlug == null) {
            Intent intent = new Intent(context, ArticleListActivity.class);
            intent.putExtra("extra_article_show_header", isTitle);
            context.startActivity(intent);
            return;
        }
        String slug = "/tags/"+categorySlug;
        goToCMS(context, slug);
    }

    /**
     * The coordinates are boxed Doubles, so Java picks the Serializable overload of putExtra; the
     * stored values are still Double objects and getDoubleExtra can read them.
     */
    public static void goToLocationFinder(@NonNull Context context,
                                          @NonNull Double latitude,
                                          @NonNull Double longitude){
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_latitude", latitude);
        intent.putExtra("extra_longitude", longitude);
        context.startActivity(intent);
    }

    /**
     * Same as the coordinate overload, plus a location type filter.
     */
    public static void goToLocationFinder(@NonNull Context context,
                                          @NonNull Double latitude,
                                          @NonNull Double longitude,
                                          @NonNull LocationType locationType){
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_latitude", latitude);
        intent.putExtra("extra_longitude", longitude);
        // Only the enum's ordinal is sent, so the reader has to map it back through
        // LocationType.values(). Reordering or inserting enum constants changes what already-built
        // Intents mean.
        intent.putExtra("extra_location_type", locationType.ordinal());
        context.startActivity(intent);
    }

    /**
     * Opens the finder filtered by strain id alone; no coordinates are sent, so the finder chooses
     * its own position.
     */
    public static void goToLocationFinder(@NonNull Context context, @NonNull Integer strainId) {
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_strain", strainId);
        context.startActivity(intent);
    }

    /**
     * The current facets travel as they are, and a null value is stored as a null extra.
     */
    public static void goToLocationFinder(@NonNull Context context,
                                          @Nullable FacetsResponse currentFacets) {
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_facets", currentFacets);
        context.startActivity(intent);
    }

    /**
     * extra_starting_tab 1 opens the finder on its list tab. The map overloads above never set
     * this extra and leave the starting tab to the finder.
     */
    public static void goToLocationFinderList(@NonNull Context context){
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_starting_tab", 1);
        context.startActivity(intent);
    }

    public static void goToLocationFinderList(@NonNull Context context,
                                              @NonNull LocationType locationType){
        Intent intent = new Intent(context, LocationFinderActivity.class);
        intent.putExtra("extra_starting_tab", 1);
        intent.putExtra("extra_location_type", locationType.ordinal());
        context.startActivity(intent);
    }

    /**
     * Nearby deals and store deals share DealsListActivity, and which extras are present tells
     * that screen which mode to use. The coordinates here are primitive doubles taken from LatLng.
     */
    public static void goToNearbyDeals(@NonNull Context context,
                                       @NonNull LatLng latLng,
                                       @NonNull LocationType locationType){
        Intent intent = new Intent(context, DealsListActivity.class);
        intent.putExtra("extra_latitude", latLng.latitude);
        intent.putExtra("extra_longitude", latLng.longitude);
        intent.putExtra("extra_location_type", locationType.ordinal());
        context.startActivity(intent);
    }

    /**
     * attemptInternalNavigation calls this with an empty storeName because a deals URL carries
     * only the slug.
     */
    public static void goToStoreDeals(@NonNull Context context,
                                      @NonNull String storeSlug,
                                      @NonNull String storeName){
        Intent intent = new Intent(context, DealsListActivity.class);
        intent.putExtra("extra_store_slug", storeSlug);
        intent.putExtra("extra_store_name", storeName);
        context.startActivity(intent);
    }

    /**
     * The Henson builder creates the Intent with the slug set. Menu links and plain dispensary
     * links both land here, because goToLocationMenu only delegates to this method.
     */
    public static void goToLocation(@NonNull Context context, @NonNull String locationSlug) {
        context.startActivity(Henson.with(context).gotoDispensaryMenuActivity().slug(locationSlug).build());
    }

    /**
     * Location review links open the info activity built by Henson, not a separate reviews screen.
     */
    public static void goToLocationReviews(@NonNull Context context, @NonNull String locationSlug) {
        context.startActivity(Henson.with(context).gotoDispensaryInfoActivity().slug(locationSlug).build());
    }

    public static void goToLocationMenu(@NonNull Context context, @NonNull String locationSlug) {
        goToLocation(context, locationSlug);
    }

    /**
     * locationDetails is optional; a null value is stored as a null extra next to the slug.
     */
    public static void goToLocationContact(@NonNull Context context, @NonNull String locationSlug, @Nullable LocationDetailsResponse locationDetails) {
        Intent intent = new Intent(context, LocationContactActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        intent.putExtra("extra_location_details", locationDetails);
        context.startActivity(intent);
    }

    public static void goToLocationPhotos(@NonNull Context context, @NonNull String locationSlug) {
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        intent.putExtra("extra_entity_slug", locationSlug);
        intent.putExtra("extra_entity_type", "location");
        context.startActivity(intent);
    }

    public static void goToLocationDeals(@NonNull Context context, @NonNull String locationSlug) {
        Intent intent = new Intent(context, LocationDealsActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        context.startActivity(intent);
    }

    public static void goToLocationUpdates(@NonNull Context context, @NonNull String locationSlug) {
        Intent intent = new Intent(context, LocationUpdatesActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        context.startActivity(intent);
    }

    public static void goToLocationEditReview(@NonNull Context context, @NonNull String locationSlug) {
        goToLocationEditReview(context, locationSlug, false);
    }

    /**
     * The two-argument overload passes false for reviewLp; the flag is stored as a boolean extra
     * as given.
     */
    public static void goToLocationEditReview(@NonNull Context context, @NonNull String locationSlug, boolean reviewLp) {
        Intent intent = new Intent(context, LocationEditReviewActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        intent.putExtra("extra_review_lp", reviewLp);
        context.startActivity(intent);
    }

    /**
     * Sends only the review id under extra_review_id, so the detail screen has to load the review
     * itself.
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "unused"})
    public static <T extends ReviewResponse> void goToLocationReview(@NonNull Context context,
                                                        @NonNull String locationSlug,
                                                        @NonNull Long reviewId) {
        Intent intent = new Intent(context, LocationReviewDetailActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        intent.putExtra("extra_review_id", reviewId);
        //noinspection ConstantConditions
        context.startActivity(intent);
    }

    /**
     * Sends the whole review object under extra_review_object instead of an id;
     * LocationReviewDetailActivity receives one key or the other depending on which overload was
     * called.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static <T extends ReviewResponse> void goToLocationReview(@NonNull Context context,
                                                                     @NonNull String locationSlug,
                                                                     @NonNull T reviewObject) {
        Intent intent = new Intent(context, LocationReviewDetailActivity.class);
        intent.putExtra("extra_location_slug", locationSlug);
        intent.putExtra("extra_review_object", reviewObject);
        context.startActivity(intent);
    }

    /**
     * The sign-up start event is tracked before navigation begins, so it is recorded even if the
     * navigator does not open the screen.
     */
    public static void goToSignUp(@NonNull Context context) {
        MelvetixAnalytics.getAppInstance().auth.trackSignUpStart();
        AuthKt.gotoSignUp(MelvetixApplication.getInstance().getNavigator(), context);
    }

    public static void goToLogin(@NonNull Context context) { goToLogin(context, false); }

    /**
     * Both login overloads end in AuthKt.gotoLogin with the application navigator; showAsPrompt is
     * not passed on.
     */
    @Deprecated
    public static void goToLogin(@NonNull Context context, boolean showAsPrompt) {
        AuthKt.gotoLogin(MelvetixApplication.getInstance().getNavigator(), context);
    }

    public static void goToEditProfile(@NonNull Context context) {
        context.startActivity(new Intent(context, AccountSettingsActivity.class));
    }

    public static void goToDoctor(@NonNull Context context, @NonNull String doctorSlug){
        goToDoctor(context, doctorSlug, 0);
    }

    /**
     * The doctor slug is stored under extra_location_slug, not a doctor-specific key, so
     * DoctorProfileActivity has to read that key. Tab 0 is the profile, 1 the schedule and 2 the
     * reviews, as the wrappers pass them.
     */
    public static void goToDoctor(@NonNull Context context, @NonNull String doctorSlug, int defaultTab){
        Intent intent = new Intent(context, DoctorProfileActivity.class);
        intent.putExtra("extra_location_slug", doctorSlug);
        intent.putExtra("extra_default_tab", defaultTab);
        context.startActivity(intent);
    }

    /**
     * Only the slug and tab 1 reach the activity; the doctor argument is not put into the Intent.
     */
    public static void goToDoctorSchedule(@NonNull Context context,
                                          @NonNull String doctorSlug,
                                          @Nullable DoctorResponse doctor){
        goToDoctor(context, doctorSlug, 1);
    }

    public static void goToDoctorReviews(@NonNull Context context, @NonNull String doctorSlug){
        goToDoctor(context, doctorSlug, 2);
    }

    /**
     * Each suggestion helper takes the recipient address from a string resource, prefixes the
     * subject with a fixed label and sends an empty body.
     */
    public static void goToSuggestStrain(@NonNull Context context, @NonNull String strainName){
        goToEmailComposer(context, context.getString(R.string.melvetix_suggest_strain_email), "Suggested strain: "+strainName, "");
    }

    public static void goToSuggestLocation(@NonNull Context context, @NonNull String locationName){
        goToEmailComposer(context, context.getString(R.string.melvetix_suggest_location_email), "Suggested location: "+locationName, "");
    }

    public static void goToSuggestArticle(@NonNull Context context, @NonNull String articleName){
        goToEmailComposer(context, context.getString(R.string.melvetix_suggest_article_email), "Suggested article: "+articleName, "");
    }

    public static void goToSuggestStrainDescription(@NonNull Context context, @NonNull String strainName) {
        goToEmailComposer(
                context, context.getString(R.string.melvetix_suggest_strain_email),
                "Suggested description for strain " + strainName, "");
    }

    public static void goToSuggestLocationEdit(@NonNull Context context,
                                               @NonNull String locationSlug,
                                               @NonNull String locationInfo) {
        String subject = "[Info Update] "+ locationSlug;
        // The body begins with four blank lines for the user's text, then a marker line and the
        // location's slug and info on separate lines. For slug "green-st" and info "Open late" the
        // body ends with "Suggest location change above this line", a blank line, "green-st" and
        // "Open late". Both values are format arguments, so a percent sign in them is copied
        // unchanged.
        String bodyLines = String.format("\n\n\n\n----\nSuggest location change above this line\n\n%s\n%s", locationSlug, locationInfo);
        goToEmailComposer(context, context.getString(R.string.melvetix_update_location_email), subject, bodyLines);
    }

    /**
     * The message/rfc822 type limits matches to apps that accept email messages. createChooser
     * makes the user pick an app on each call, and its title comes from email_chooser_title.
     */
    public static void goToEmailComposer(@NonNull Context context, String address, String subject, String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{address});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT   , text);
        i.setType("message/rfc822");
        context.startActivity(Intent.createChooser(i, context.getString(R.string.email_chooser_title)));
    }

    public static void goToPlaceSearch(@NonNull Context context) {
        PlaceSearchKt.gotoPlaceSearch(MelvetixApplication.getInstance().getNavigator(), context);
    }

    /**
     * The place search Intent comes from the navigator, and the chosen place returns to the
     * activity's onActivityResult under requestCode.
     */
    public static void goToPlaceSearchWithResult(@NonNull Activity activity,
                                                 int requestCode) {
        Intent intent = PlaceSearchKt.createPlaceSearchIntent(MelvetixApplication.getInstance().getNavigator());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null number or a blank functional number only shows a toast. The functional number builds
     * the tel: URI, while the display number is what gets shared if no dialer exists.
     */
    public static void goToDialer(@NonNull Context context, @Nullable PhoneNumber phoneNumber) {
        if (phoneNumber == null || StringUtils.isBlank(phoneNumber.getFunctionalNumber())) {
            // Bad phone number
            Toast.makeText(context, R.string.generic_phone_number_failure, Toast.LENGTH_LONG).show();
        } else {
            // Good to try
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber.getFunctionalNumber()));

            // resolveActivity returns null on devices with no app for ACTION_DIAL, such as some
            // tablets, and checking it first avoids ActivityNotFoundException from startActivity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // The fallback offers the display number as plain text through a chooser titled
                // with send_phone_number_to.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, phoneNumber.getDisplayNumber());
                sendIntent.setType("text/plain");
                context.startActivity(
                        Intent.createChooser(
                                sendIntent, context.getResources().getText(R.string.send_phone_number_to)
                        )
                );
            }
        }
    }

    /**
     * Null-safe wrapper, so callers holding a possibly detached activity can call it without
     * checking.
     */
    public static void invalidateOptionsMenu(@Nullable Activity contextActivity){
        if (contextActivity != null)
            contextActivity.invalidateOptionsMenu();
    }

    public static Intent getDirectionIntent(@NonNull Double lat, @NonNull Double lng, String label, String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The destination is given as coordinates, with the address in parentheses as the pin
        // label. For example, lat 47.6, lng -122.3 and address "Store" give
        // "geo:0,0?q=47.6,-122.3(Store)&mode=driving". The address is percent-encoded.
        intent.setData(Uri.parse("geo:0,0?q=" + lat+","+lng + "("+Uri.encode(address)+")" + "&mode=driving"));

        return intent;
    }

    /**
     * Builds a Google Maps directions URL with the destination percent-encoded; for example "1
     * Main St" becomes "1%20Main%20St". The label argument is not used in the URL.
     */
    public static Intent getDirectionIntent(@NonNull String destination, String label) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(destination) + "&mode=driving"));

        return intent;
    }

    /**
     * Opens the system location source settings screen, where the user can turn on location
     * services.
     */
    public static void goToLocationSettings(@NonNull Context context){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Returns true when the URL matched a known pattern and a screen was started, and false so
     * that goToAppLinkOrWeb can fall back to App Link navigation. The top-level checks run in a
     * fixed order: news, products or brands, dispensary, strain, then user profile.
     */
    public static boolean attemptInternalNavigation(@NonNull Context context, @NonNull MelvetixUrl url) {

        if (url.isNews()) {
            // The first "news" segment, with its leading slash if present, is dropped before the
            // path reaches the CMS screen; for example the encoded path "/news/some-article"
            // becomes "/some-article".
            goToCMS(context, url.getNonMobileUrl().encodedPath().replaceFirst("/?news", ""));
        } else if (url.isProductsOrBrands()) {
            goToProductsAndBrands(context, url.getNonMobileUrl().encodedPath());
        } else if (url.isDispensary()) {
            // The specific dispensary sub-pages are checked first, and anything unmatched falls
            // through to the main location screen.
            if (url.isDispensaryReviews()) {
                goToLocationReviews(context, url.getDispensarySlug());
            } else if (url.isDispensaryMenu()) {
                goToLocationMenu(context, url.getDispensarySlug());
            } else if (url.isDispensaryDeals()) {
                goToStoreDeals(context, url.getDispensarySlug(), "");
            } else if (url.isDispensaryPhotos()) {
                goToLocationPhotos(context, url.getDispensarySlug());
            } else {
                goToLocation(context, url.getDispensarySlug());
            }
        } else if (url.isStrain()) {
            if (url.isStrainReviews()) {
                // A review-detail URL is recognised only inside the reviews branch, so
                // isStrainReviews must also be true for it; otherwise it opens the reviews tab or
                // the profile instead.
                if (url.isStrainReviewDetails()) {
                    goToStrainReview(context, url.getStrainSlug(), url.getStrainReviewId());
                } else {
                    goToStrainReviews(context, url.getStrainSlug());
                }
            } else if (url.isStrainAvailability()) {
                goToStrainNearby(context, url.getStrainSlug());
            } else if (url.isStrainPhotos()) {
                goToStrainPhotos(context, url.getStrainSlug());
            } else {
                goToStrain(context, url.getStrainSlug());
            }
        } else if (url.isUserProfile()) {
            if (url.isUserProfileLocations()) {
                goToUserProfileLocations(context, url.getUserSlug());
            } else if (url.isUserProfileFollowers()) {
                goToUserProfileFollowers(context, url.getUserSlug());
            } else {
                goToUserProfile(context, url.getUserSlug());
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Builds a Bolts App Link whose single target is this app's package, with no class or app
     * name, and uses the parsed address as both the source and the web fallback. The double-brace
     * initializer creates an anonymous ArrayList subclass that reads context, which is why the
     * parameter is final.
     */
    private static void handleMelvetixDeeplinks(@NonNull final Context context, @NonNull String address) {
        Uri uri = Uri.parse(address);

        List<AppLink.Target> targets = new ArrayList<AppLink.Target>() {{
            add(new AppLink.Target(context.getPackageName(), null, uri, null));
        }};

        // Build an App Link that refers to the current application.
        AppLink appLink = new AppLink(uri, targets, uri);
        // Bolts tries the listed target first and uses the web URL only when no app handles it.
        AppLinkNavigation.navigate(context, appLink);
    }

    /**
     * Steps run in order: null is logged and ignored; a mailto prefix is matched in any letter
     * case and opened with ACTION_SENDTO; then the address is parsed as a MelvetixUrl. Only when
     * that parse returns null is the custom scheme checked, and that prefix match is
     * case-sensitive. Everything else goes to the browser.
     */
    public static void goToAppLinkOrWeb(@NonNull Context context, String address) {
        if (address == null) {
            Timber.e("Null applink or address handed to goToAppLinkOrWeb");
            return;
        } else if (address.toLowerCase().startsWith("mailto:")) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(address)));
            return;
        }

        MelvetixUrl melvetixUrl = MelvetixUrl.parse(address);

        if(melvetixUrl != null) {
            if (!attemptInternalNavigation(context, melvetixUrl)) {
                // If no internal screen matches, the non-mobile form of the URL goes to Bolts
                // background navigation, which can hand it to an app that claims the link or to
                // the web.
                AppLinkNavigation.navigateInBackground(context, melvetixUrl.getNonMobileUrl().toString());
            }
        } else if(address.startsWith("melvetix://")) {
            handleMelvetixDeeplinks(context, address);
        } else {
            openExternalWebBrowser(context, address);
        }
    }

    /**
     * resolveActivity is checked so that a URL no installed app can open produces a toast naming
     * the URL instead of ActivityNotFoundException.
     */
    public static void openExternalWebBrowser(@NonNull Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context,
                    context.getResources().getString(R.string.no_apps_can_open, url),
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits matches to activities declaring CATEGORY_DEFAULT, the same
     * activities an implicit startActivity can reach, so true means at least one such activity
     * exists.
     */
    public static boolean isIntentAvailable(@NonNull Context context, @NonNull Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Returns the package's label, or null when the package manager cannot find the package; that
     * failure is only logged through Timber.
     */
    public static String getApplicationName(@NonNull Context context, @Nullable String packageName) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getLocalizedMessage());
        }

        return (String) (ai!=null ? pm.getApplicationLabel(ai) : null);
    }

    public static void goToDealLinkDetails(@NonNull Context context, @NonNull String dealLink) {
        // dealLink must be an http or https URL with an sid query parameter. Otherwise
        // HttpUrl.parse or queryParameter returns null and the chained call throws
        // NullPointerException. A leading "specials-" is stripped, so sid=specials-123 yields the
        // deal id "123".
        String dealId = HttpUrl.parse(dealLink).queryParameter("sid").replaceAll("^specials-", "");
        goToDealIdDetails(context, dealId, null);
    }

    /**
     * storeName may be null; goToDealLinkDetails always passes null because a deal link carries no
     * store name.
     */
    public static void goToDealIdDetails(@NonNull Context context, @NonNull String dealId, String storeName) {
        Intent intent = new Intent(context, DealDetailsActivity.class);
        intent.putExtra("extra_deal_id", dealId);
        intent.putExtra("extra_store_name", storeName);
        context.startActivity(intent);
    }

    /**
     * Tracks the event and calls SharedPrefsUtils.allowShowingSupportMessages before opening the
     * chat, so both have run before the chat screen starts.
     */
    public static void goToFreshchat(@NonNull Context context) {
        MelvetixAnalytics.getAppInstance().help.trackHotline();
        SharedPrefsUtils.allowShowingSupportMessages(context);
        FreshchatNavKt.gotoFreshchat(context);
    }

    /**
     * Opens the reservation flow through its Henson builder with no extras.
     */
    public static void goToMyBag(@NonNull Context context) {
        context.startActivity(Henson.with(context).gotoReservationFlowActivity().build());
    }

    /**
     * Only the reservation's id is passed to the completion screen, not the Reservation object.
     */
    public static void goToReservationComplete(@NonNull Context context,
                                               @NonNull Reservation reservation) {
        context.startActivity(Henson.with(context).gotoReservationCompleteActivity()
                .reservationId(reservation.getId()).build());
    }

    /**
     * Like goToReservationComplete, this passes only the reservation id, here to the detail
     * screen's Henson builder.
     */
    public static void gotoReservationDetails(@NonNull Context context,
                                              @NonNull Reservation reservation) {
        context.startActivity(Henson.with(context).gotoReservationDetailActivity()
                .reservationId(reservation.getId()).build());
    }
}
