package com.melvetix.android.vnext.support;

import android.net.Uri;

import com.melvetix.android.api.response.common.ReviewResponse;

import java.util.List;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class MelvetixUrl {

    /**
     * getMobileUrl adds any of these missing parameters and getNonMobileUrl removes both, whatever
     * their values.
     */
    private static final String MOBILE_QUERY_PARAM = "mobile";
    private static final String MOBILE_QUERY_PARAM_VAL = "android";
    private static final String CACHE_BUSTER_PARAM = "cacheBuster";
    private static final String CACHE_BUSTER_PARAM_VAL = "justOnce";

    private static final String MELVETIX_HOST = "melvetix.com";
    private static final String MELVETIX_WWW_HOST = "www.melvetix.com";

    /**
     * Both prefixes count as dispensary pages in isDispensary.
     */
    private static final String MELVETIX_DISPENSARY_INFO_PATH = "dispensary-info";
    private static final String MELVETIX_DISPENSARY_PATH = "dispensary";

    /**
     * Strain pages are recognised by their type segment, and any of the three counts for isStrain.
     */
    private static final String MELVETIX_INDICA_PATH = "indica";
    private static final String MELVETIX_HYBRID_PATH = "hybrid";
    private static final String MELVETIX_SATIVA_PATH = "sativa";

    private static final String MELVETIX_COMMENTS_PATH = "disqus-comments";
    private static final String MELVETIX_NEWS_PATH = "news";
    private static final String MELVETIX_USER_PROFILE_PATH = "profile";

    private static final String MELVETIX_PRODUCTS_PATH = "products";
    private static final String MELVETIX_BRANDS_PATH = "brands";

    public static MelvetixUrl parse(String urlString) {
        return parse(HttpUrl.parse(urlString));
    }

    public static MelvetixUrl parse(Uri uri) {
        return parse(HttpUrl.parse(uri.toString()));
    }

    public static MelvetixUrl parse(HttpUrl httpUrl) {
        if (httpUrl == null || httpUrl.host() == null) {
            return null;
        }

        // Hosts compare case-insensitively, and any other subdomain, such as "m.melvetix.com",
        // gives null.
        boolean isMelvetixHost =
            httpUrl.host().equalsIgnoreCase(MELVETIX_WWW_HOST)
            || httpUrl.host().equalsIgnoreCase(MELVETIX_HOST);

        return (!isMelvetixHost)
            ? null
            : new MelvetixUrl(httpUrl);
    }

    private MelvetixUrl(HttpUrl httpUrl) {
        _httpUrl = httpUrl;
    }

    private boolean userProfileLocations;
    private boolean strainReviewDetails;
    private ReviewResponse strainReviewId;
    private final HttpUrl _httpUrl;

    public boolean isDispensary() {
        return firstPathSegmentEquals(MELVETIX_DISPENSARY_INFO_PATH)
            || firstPathSegmentEquals(MELVETIX_DISPENSARY_PATH);
    }

    /**
     * For "/dispensary/green-leaf/reviews" there are three segments, so index 2 is "reviews" and
     * the result is true; "/dispensary/green-leaf" has only two and gives false. The menu, deals
     * and photos checks below work the same way.
     */
    public boolean isDispensaryReviews() {
        if (!isDispensary()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("reviews");
        } else {
            return false;
        }
    }

    public boolean isDispensaryMenu() {
        if (!isDispensary()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("menu");
        } else {
            return false;
        }
    }

    /**
     * The deals sub-page is identified by the "specials" segment.
     */
    public boolean isDispensaryDeals() {
        if (!isDispensary()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("specials");
        } else {
            return false;
        }
    }

    public boolean isDispensaryPhotos() {
        if (!isDispensary()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("photos");
        } else {
            return false;
        }
    }

    /**
     * Returns the second segment whatever the first one is, so it means a dispensary slug only
     * after isDispensary is true; with fewer than two segments it returns null.
     */
    public String getDispensarySlug() {
        return getNthPathSegment(1);
    }

    public boolean isStrain() {
        return firstPathSegmentEquals(MELVETIX_INDICA_PATH)
            || firstPathSegmentEquals(MELVETIX_SATIVA_PATH)
            || firstPathSegmentEquals(MELVETIX_HYBRID_PATH);
    }

    public boolean isStrainReviews() {
        if (!isStrain()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("reviews");
        } else {
            return false;
        }
    }

    public boolean isStrainAvailability() {
        if (!isStrain()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("availability");
        } else {
            return false;
        }
    }

    public boolean isStrainPhotos() {
        if (!isStrain()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("photos");
        } else {
            return false;
        }
    }

    /**
     * A fourth segment after "reviews" marks a single review: "/hybrid/blue-dream/reviews/42" has
     * four segments and gives true.
     */
    public boolean isStrainReviewDetails() {
        if (isStrain() && isStrainReviews()) {
            List<String> segments = _httpUrl.pathSegments();
            return segments.size() > 3;
        } else {
            return false;
        }
    }

    public String getStrainSlug() {
        return getNthPathSegment(1);
    }

    /**
     * For "/hybrid/blue-dream/reviews/42" this returns 42. A fourth segment that is not a number
     * makes Long.parseLong throw NumberFormatException instead of returning null.
     */
    public Long getStrainReviewId() {
        if (!isStrainReviewDetails()) return null;

        List<String> segments = _httpUrl.pathSegments();
        return Long.parseLong(segments.get(3));
    }

    public boolean isNews() {
        return firstPathSegmentEquals(MELVETIX_NEWS_PATH);
    }

    /**
     * Unlike the other sub-page checks, this compares the second segment, so
     * "/news/disqus-comments" is true.
     */
    public boolean isNewsComments() {
        if (!isNews()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 1) {
            return segments.get(1).equalsIgnoreCase(MELVETIX_COMMENTS_PATH);
        } else {
            return false;
        }
    }

    /**
     * The regex matches only a lowercase "/news" prefix: "/news/some-story/" gives "/some-story/",
     * while "/News/some-story/" passes isNews but comes back unchanged.
     */
    public String getNewsSlug() {
        // Uses the encoded path, so the slug keeps its case and trailing slash.
        return getNonMobileUrl().encodedPath()
            .replaceFirst("^\\/" + Pattern.quote(MELVETIX_NEWS_PATH), "");
    }

    public boolean isUserProfile() {
        return firstPathSegmentEquals(MELVETIX_USER_PROFILE_PATH);
    }

    public boolean isUserProfileLocations() {
        if (!isUserProfile()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("locations");
        } else {
            return false;
        }
    }

    public boolean isUserProfileFollowers() {
        if (!isUserProfile()) return false;

        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 2) {
            return segments.get(2).equalsIgnoreCase("followers");
        } else {
            return false;
        }
    }

    public String getUserSlug() {
        return getNthPathSegment(1);
    }

    public boolean isProductsOrBrands() {
        return isProducts() || isBrands();
    }

    public boolean isProducts() {
        return firstPathSegmentEquals(MELVETIX_PRODUCTS_PATH);
    }

    public boolean isBrands() {
        return firstPathSegmentEquals(MELVETIX_BRANDS_PATH);
    }

    /**
     * A value such as "?mobile=" or "?mobile=ios" counts as present; the value is not compared.
     */
    public boolean hasMobileQueryParameter() {
        return _httpUrl.queryParameter(MOBILE_QUERY_PARAM) != null;
    }

    public boolean hasCacheBusterParameter() {
        return _httpUrl.queryParameter(CACHE_BUSTER_PARAM) != null;
    }

    public Uri getUri() {
        return Uri.parse(_httpUrl.toString());
    }

    /**
     * Returns the same instance when neither parameter is present, and otherwise removes every
     * occurrence of both.
     */
    public HttpUrl getNonMobileUrl() {
        if (!hasMobileQueryParameter() && !hasCacheBusterParameter()) {
            return _httpUrl;
        }

        HttpUrl.Builder newUrl = _httpUrl.newBuilder();

        newUrl.removeAllQueryParameters(MOBILE_QUERY_PARAM);
        newUrl.removeAllQueryParameters(CACHE_BUSTER_PARAM);

        return newUrl.build();
    }

    /**
     * Only missing parameters are added and existing values are kept: "?mobile=ios" becomes
     * "?mobile=ios&cacheBuster=justOnce".
     */
    public HttpUrl getMobileUrl() {
        if (hasMobileQueryParameter()
              && hasCacheBusterParameter()) {
            return _httpUrl;
        }

        HttpUrl.Builder newUrl = _httpUrl.newBuilder();

        if (!hasMobileQueryParameter()) {
            newUrl.addQueryParameter(MOBILE_QUERY_PARAM, MOBILE_QUERY_PARAM_VAL);
        }

        if (!hasCacheBusterParameter()) {
            newUrl.addQueryParameter(CACHE_BUSTER_PARAM, CACHE_BUSTER_PARAM_VAL);
        }

        return newUrl.build();
    }

    /**
     * An empty path such as "/" yields a single empty segment, which matches no section name.
     */
    private boolean firstPathSegmentEquals(String pathSegment) {
        List<String> segments = _httpUrl.pathSegments();
        if (segments.size() > 0) {
            return segments.get(0).equalsIgnoreCase(pathSegment);
        } else {
            return false;
        }
    }

    /**
     * A trailing slash adds an empty segment, so "/dispensary/" returns "" for index 1 rather than
     * null.
     */
    private String getNthPathSegment(int index) {
        List<String> segments = _httpUrl.pathSegments();

        if (segments.size() > index) {
            return segments.get(index);
        } else {
            return null;
        }
    }
}
