/*
 * Routes an incoming link to a screen and then closes itself. onCreate takes the link from the
 * intent's data, or else from the push payload, and openDeepLink picks a handler by the URI host.
 * Each handler reads path segments, calls NavigationUtils, and returns whether it opened anything.
 * A null link, an unhandled link, or an exception thrown while routing sends the user to the home
 * screen. The one asynchronous route, a curated strain list, fetches all lists from the API and
 * navigates when a slug matches.
 */
package com.melvetix.android.activities.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.melvetix.android.activities.common.rx.RxActivity;
import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import melvetix.android.core.ui.ext.ActivityExtensionsKt;
import melvetix.android.geofence.GeofenceLogging;
import melvetix.android.geofence.GeofenceStore;
import melvetix.android.kitchensink.messaging.PushDeeplinkUtil;

import timber.log.Timber;

public class DeepLinkHandlerActivity extends RxActivity {
  // host strings
  private static final String HOST_CMS = "cms";
  private static final String HOST_SEARCH = "search";
  private static final String HOST_HOME = "home";
  private static final String HOST_STRAIN = "strain";
  private static final String HOST_DISPENSARY = "dispensary";
  private static final String HOST_DISPENSARY_INFO = "dispensary-info";
  private static final String HOST_ARTICLE = "article";
  private static final String HOST_FINDER = "finder";
  private static final String HOST_EXPLORE = "explore";
  /**
   * PATH_START sits among the hosts, but it is compared with the first path segment of explore
   * links, not with a host.
   */
  private static final String PATH_START = "start";
  private static final String HOST_DOCTORS = "doctors";
  private static final String HOST_SIGNUP = "signup";
  private static final String HOST_SIGNIN = "signin";
  private static final String HOST_PROFILE = "profile";
  /**
   * Matched against the host of web links, whose path then carries a route and a slug (see
   * handleWebLinks).
   */
  private static final String HOST_WEB = "melvetix.com";

  // path strings
  private static final String PATH_MENU = "menu";
  private static final String PATH_UPDATES = "updates";
  private static final String PATH_TAG = "tag";
  private static final String PATH_CATEGORY = "category";
  private static final String PATH_REVIEWS = "reviews";
  private static final String PATH_PHOTOS = "photos";
  /**
   * Same text as HOST_DISPENSARY_INFO, but used as the first path segment of web links rather than
   * as a host.
   */
  private static final String PATH_DISPENSARY = "dispensary-info";
  private static final String PATH_DEALS = "specials";
  private static final String PATH_INDICA = "indica";
  private static final String PATH_SATIVA = "sativa";
  private static final String PATH_HYBRID = "hybrid";

  /**
   * Set in onCreate; only the curated-list route calls it.
   */
  private MelvetixApi _melvetixApi;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must be assigned before routing starts, because goToCuratedList uses it during openDeepLink.
    _melvetixApi = MelvetixApplication.getInstance().getMelvetixApi();

    // Records how the app was launched, using the referrer URI, before any navigation happens.
    MelvetixApplication.getInstance()
        .getLaunchTypeStore()
        .setLaunchTypeWithURI(ActivityExtensionsKt.referrerUri(this));

    Uri deepLink = getDeepLink(getIntent());

    if (deepLink == null) {
      NavigationUtils.goToHome(this);
    } else {
        // A strain or location link with no path segments, or a review id that is not a number,
        // throws inside the handlers; this catch sends the user home and logs the link.
        try {
            openDeepLink(deepLink);
        }
        catch(Exception e) {
            NavigationUtils.goToHome(this);
            Timber.e(e, "Error resolving deeplink: %s", deepLink);
        }
    }
    // The activity only dispatches, so it finishes whatever the outcome.
    finish();
  }

  /**
   * Intent data wins over the push payload: a link carried in the data is used even if push extras
   * are present. A null intent gives null; otherwise the result is whatever the push helper
   * returns.
   */
  @Nullable
  private Uri getDeepLink(@Nullable Intent intent) {
    if (intent == null) return null;

    if (intent.getData() != null) {
      return intent.getData();
    } else {
      return PushDeeplinkUtil.INSTANCE.getDeeplink(intent);
    }
  }

  /**
   * A host with no matching branch, including a null host (equals(null) is false), leaves handled
   * false and falls through to home. Both dispensary hosts share the location handler.
   */
  private void openDeepLink(Uri uri) {
    String host = uri.getHost();
    String path = uri.getPath();
    List<String> segments = uri.getPathSegments();


    Timber.d("Incoming deeplink for host: %s path: %s and segments %s", uri.getHost(), uri.getPath(), uri.getPathSegments());

    boolean handled = false;
    if (HOST_STRAIN.equals(host)) {
      handled = handleStrainLinks(path, segments);
    } else if (HOST_CMS.equals(host)) {
      handled = handleCmsLinks(path, segments);
    } else if (HOST_DISPENSARY.equals(host) || HOST_DISPENSARY_INFO.equals(host)) {
      handled = handleLocationLinks(path, segments);
    } else if (HOST_ARTICLE.equals(host)) {
      handled = handleArticleLinks(path, segments);
    } else if (HOST_FINDER.equals(host)) {
      handled = handleFinderLinks(path, segments);
    } else if (HOST_EXPLORE.equals(host)) {
      handled = handleExploreLinks(path, segments);
    } else if (HOST_DOCTORS.equals(host)) {
      handled = handleDoctorLinks(path, segments);
    } else if (HOST_SIGNUP.equals(host)) { // signup urls
      handled = handleSignupLinks(path, segments);
    } else if (HOST_SIGNIN.equals(host)) { // signin urls
      handled = handleLoginLinks(path, segments);
    } else if (HOST_PROFILE.equals(host)) { // profile urls
      handled = handleUserProfileLinks(path, segments);
    } else if (HOST_SEARCH.equals(host)) { // search urls
      handled = handleSearchLinks(path, segments);
    } else if (HOST_WEB.equals(host)) { // web URLs
      handled = handleWebLinks(path, segments);
    }

    if (!handled) {
      Timber.d("Incoming deeplink was not resolved, going to main screen: %s", uri);
      NavigationUtils.goToHome(this);
    }
  }

  /**
   * Passes the whole path, not a single segment: a link with host cms and path /about/faq hands
   * "/about/faq" to the CMS screen.
   */
  private boolean handleCmsLinks(String path, List<String> segments) {
    NavigationUtils.goToCMS(this, path);
    return true;
  }

  private boolean handleSearchLinks(String path, List<String> segments) {
    NavigationUtils.goToSearch(this);
    Timber.d("Incoming deeplink was resolved to search");
    return true;
  }

  private boolean handleUserProfileLinks(String path, List<String> segments) {
    // path should simply be the user's slug
    String slug = getSegment(segments, 0);
    boolean handled = false;
    // Only the first segment is read; a profile link with no path returns false, so openDeepLink
    // goes home.
    if (slug != null) {
      NavigationUtils.goToUserProfile(this, slug);
      Timber.d("Incoming deeplink was resolved to user profile, slug: %s", slug);
      handled = true;
    }
    return handled;
  }

  private boolean handleLoginLinks(String path, List<String> segments) {
    NavigationUtils.goToLogin(this);
    Timber.d("Incoming deeplink was resolved login");
    return true;
  }

  private boolean handleSignupLinks(String path, List<String> segments) {
    NavigationUtils.goToSignUp(this);
    Timber.d("Incoming deeplink was resolved to signup");
    return true;
  }

  /**
   * With no segment, this opens the doctor finder. A slug followed by reviews opens that doctor's
   * reviews, and a slug followed by anything else, or by nothing, opens the profile. For example,
   * /dr-x/reviews opens reviews and /dr-x/photos opens the profile. Every branch returns true.
   */
  private boolean handleDoctorLinks(String path, List<String> segments) {
    String slug = getSegment(segments, 0);
    boolean handled = false;
    if (slug != null) {
      String subRoute = getSegment(segments, 1);
      if (subRoute != null && PATH_REVIEWS.equals(subRoute)) {
        Timber.d("Incoming deeplink was resolved to doctor reviews, slug: %s", slug);
        NavigationUtils.goToDoctorReviews(this, slug);
        handled = true;
      }
      if (!handled) {
        Timber.d("Incoming deeplink was resolved to doctor profile, slug: %s", slug);
        NavigationUtils.goToDoctor(this, slug);
        handled = true;
      }
    } else {
      Timber.d("Incoming deeplink was resolved to doctor finder");
      NavigationUtils.goToDoctorFinderLaunch(this);
      handled = true;
    }

    return handled;
  }

  /**
   * With no segment, this opens the popular grid. A first segment of "start" falls through to the
   * explore launch screen, and any other first segment is taken as a curated list slug. It returns
   * true in every case, even though the curated list opens only after the network call.
   */
  private boolean handleExploreLinks(String path, List<String> segments) {
    String slug = getSegment(segments, 0);
    boolean handled = false;
    //explore popular
    if (slug == null) {
      Timber.d("Incoming deeplink was resolved to explore popular");
      NavigationUtils.goToPopularStrainGrid(this);
      handled = true;
      //explore strain selector
    } else if (PATH_START.equals(slug)) {
      handled = false;
      //explore curated list
    } else {
      Timber.d("Incoming deeplink was resolved to explore curated list, fetching lists now %s", slug);
      goToCuratedList(slug);
      handled = true;
    }

    if (!handled) {
      Timber.d("Incoming deeplink was resolved to explore launch");
      NavigationUtils.goToExploreLaunch(this);
      handled = true;
    }
    return handled;
  }

  /**
   * The lists go through the shared HTTP transformer with retries and are bound to the STOP
   * lifecycle event, so the subscription ends once the activity stops. A failed request opens the
   * explore launch screen instead.
   */
  private void goToCuratedList(String slug) {
    _melvetixApi.getStrainLists()
        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(ActivityEvent.STOP)))
        .subscribe(strainLists -> {
          onStrainListsSuccess(strainLists, slug);
        }, this::onStrainListsFail);
  }

  private void onStrainListsFail(Throwable throwable) {
    Timber.e(throwable, "DeepLinkHandlerActivity.goToCuratedList fail");
    NavigationUtils.goToExploreLaunch(this);
  }

  /**
   * Each list's slug is compared with equals. With no match nothing opens, and each matching list
   * opens its own screen.
   */
  private void onStrainListsSuccess(List<StrainListResponse> strainLists, String slug) {
    for (StrainListResponse list : strainLists) {
      if (slug.equals(list.getSlug())) {
        NavigationUtils.goToCuratedStrainList(this, list.getRequest(), list);
      }
    }
  }

  private boolean handleFinderLinks(String path, List<String> segments) {
    NavigationUtils.goToFinderLaunch(this);
    Timber.d("Incoming deeplink was resolved to finder launch");
    return true;
  }

  /**
   * Segment 0 is read with get rather than getSegment, so an empty path throws
   * IndexOutOfBoundsException, which onCreate catches. For example, /some-strain/reviews/42 opens
   * review 42, /some-strain/reviews opens all reviews, /some-strain/photos opens photos, and
   * /some-strain/menu or /some-strain opens the strain page.
   */
  private boolean handleStrainLinks(String path, List<String> segments) {
    boolean handled = false;
    String slug = segments.get(0);
    if (slug != null) {
      String subRoute = getSegment(segments, 1);
      if (subRoute != null) {
        if (PATH_REVIEWS.equals(subRoute)) {
          String reviewId = getSegment(segments, 2);
          if (reviewId != null) {
            Timber.d("Incoming deeplink was resolved to strain review id: %s, slug: %s", reviewId,
                slug);
            // Long.valueOf throws NumberFormatException for a non-numeric id such as "latest";
            // onCreate catches it and goes home.
            NavigationUtils.goToStrainReview(this, slug, Long.valueOf(reviewId));
          } else {
            Timber.d("Incoming deeplink was resolved to strain reviews, slug: %s", slug);
            NavigationUtils.goToStrainReviews(this, slug);
          }
          handled = true;
        } else if (PATH_PHOTOS.equals(subRoute)) {
          Timber.d("Incoming deeplink was resolved to strain photos, slug: %s", slug);
          NavigationUtils.goToStrainPhotos(this, slug);
          handled = true;
        }
      }

      if (!handled) {
        Timber.d("Incoming deeplink was resolved to strain, slug: %s", slug);
        NavigationUtils.goToStrain(this, slug);
        handled = true;
      }
    }
    return handled;
  }

  /**
   * Same shape as the strain handler, with menu, updates and specials sub-routes added; an unknown
   * sub-route opens the plain location page. As there, an empty path throws from segments.get(0).
   */
  private boolean handleLocationLinks(String path, List<String> segments) {
    boolean handled = false;
    String slug = segments.get(0);
    if (slug != null) {
      String subRoute = getSegment(segments, 1);
      if (subRoute != null) {
        if (PATH_REVIEWS.equals(subRoute)) {
          String reviewId = getSegment(segments, 2);
          if (reviewId != null) {
            Timber.d("Incoming deeplink was resolved to location review id: %s, slug: %s", reviewId,
                slug);
            NavigationUtils.goToLocationReview(this, slug, Long.valueOf(reviewId));
          } else {
            Timber.d("Incoming deeplink was resolved to location reviews, slug: %s", slug);
            NavigationUtils.goToLocationReviews(this, slug);
          }
          handled = true;
        } else if (PATH_PHOTOS.equals(subRoute)) {
          Timber.d("Incoming deeplink was resolved to location photos, slug: %s", slug);
          NavigationUtils.goToLocationPhotos(this, slug);
          handled = true;
        } else if (PATH_MENU.equals(subRoute)) {
          Timber.d("Incoming deeplink was resolved to location menu, slug: %s", slug);
          NavigationUtils.goToLocationMenu(this, slug);
          handled = true;
        }else if (PATH_UPDATES.equals(subRoute)) {
          Timber.d("Incoming deeplink was resolved to location updates, slug: %s", slug);
          NavigationUtils.goToLocationUpdates(this, slug);
          handled = true;
        }else if (PATH_DEALS.equals(subRoute)) {
          Timber.d("Incoming deeplink was resolved to location specials, slug: %s", slug);
          NavigationUtils.goToStoreDeals(this, slug,"");
          handled = true;
        }
      }

      if (!handled) {
        Timber.d("Incoming deeplink was resolved to location, slug: %s", slug);
        // For links from a geofence notification, this extra marks the tap. The slug is removed
        // from the stored notification slugs and the tap is logged before the location opens.
        if (getIntent().hasExtra("is_from_geolocation")) {
          new GeofenceStore(PreferenceManager.getDefaultSharedPreferences(getApplicationContext())).removeNotificationSlug(slug);
          new GeofenceLogging(MelvetixApplication.getInstance().getLoggingFramework()).logGeofenceNotificationTapped(slug);
        }
        NavigationUtils.goToLocation(this, slug);
        handled = true;
      }
    }
    return handled;
  }

  /**
   * A first segment of category or tag needs a second segment naming it: /category/news lists that
   * category, /tag/news lists that tag, and /my-article opens one article. A bare /category or
   * /tag, or no path at all, falls back to the full article list, so this always returns true.
   */
  private boolean handleArticleLinks(String path, List<String> segments) {
    boolean handled = false;
    String slug = getSegment(segments, 0);
    if (slug != null) {
      if (PATH_CATEGORY.equals(slug)) {
        String categorySlug = getSegment(segments, 1);
        if (categorySlug != null) {
          Timber.d("Incoming deeplink was resolved to article list for category: %s", categorySlug);
          NavigationUtils.goToArticlesForCategory(this, categorySlug, true);
          handled = true;
        }
      } else if (PATH_TAG.equals(slug)) {
        String tagSlug = getSegment(segments, 1);
        if (tagSlug != null) {
          Timber.d("Incoming deeplink was resolved to article list for tag: %s", tagSlug);
          NavigationUtils.goToArticles(this, tagSlug, true);
          handled = true;
        }
      } else {
        Timber.d("Incoming deeplink was resolved to article, slug: %s", slug);
        NavigationUtils.goToArticle(this, slug);
        handled = true;
      }
    }

    if (!handled) {
      Timber.d("Incoming deeplink was resolved to article list");
      NavigationUtils.goToArticles(this);
      handled = true;
    }
    return handled;
  }
  /**
   * Handles web links with paths of the following form:
   * /indica/{StrainName}
   * /sativa/{StrainName}
   * /hybrid/{StrainName}
   * - or -
   * /dispensary-info/{LocationName}
   */
  private boolean handleWebLinks(String path, List<String> segments) {
    // Both route and slug are required, so /indica alone returns false and the user goes home.
    // Segments past the second are ignored, so /sativa/some-strain/reviews opens the strain page.
    if (segments.size() < 2) {
      return false;
    }
    String route = getSegment(segments, 0);
    String slug = getSegment(segments, 1);

    if (PATH_DISPENSARY.equals(route)) {
      NavigationUtils.goToLocation(this, slug);
      return true;
    }
    if (PATH_INDICA.equals(route) || PATH_SATIVA.equals(route) || PATH_HYBRID.equals(route)) {
      NavigationUtils.goToStrain(this, slug);
      return true;
    }
    return false;
  }

  /**
   * Bounds-checked access that returns null for a null list or an index past the end; for example,
   * index 1 of [a] gives null.
   */
  private String getSegment(List<String> segments, int i) {
    return (segments == null || segments.size() <= i) ? null : segments.get(i);
  }

}
