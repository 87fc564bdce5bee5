/*
 * Turns Google IMA ads, errors and progress values into JSON strings and hands each one to the
 * matching PlayerAdapter callback. Every report method goes through buildEventJson. That method
 * starts from the client name, the tag, and the position and duration in the shared progressUpdate
 * field. It adds ad details when an Ad is given, then lays the caller's extra values over them.
 * Subclasses only supply how a pod position is named.
 */
package com.jwplayer.ads;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.longtailvideo.jwplayer.ads.PlayerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks progress within the ad and parses events from a Google IMA Ad object.
 */

public abstract class AdEventTracker {
    public final PlayerAdapter bridge;
    public String clientName;
    public String tag;

    public AdEventTracker(final PlayerAdapter bridge) {
        this.bridge = bridge;
    }

    /**
     * There is a new ad, report its details.
     */
    public void reportAd(final Ad ad) {
        bridge.onAdInfo(buildEventJson(ad, null));
    }

    public final void sendCompanions(final List companions) {
        final JSONObject result = new JSONObject();
        final JSONArray companionSlots = new JSONArray();

        // The raw list must hold only CompanionAdSlot items, or the loop throws a
        // ClassCastException.
        for (final CompanionAdSlot companion : (List<CompanionAdSlot>) companions) {
            final JSONObject slot = new JSONObject();

            try {
                slot.put("height", companion.getHeight());
                slot.put("width", companion.getWidth());
            } catch (final JSONException e) {
                // A failed put still leaves the slot in the array, possibly without height or
                // width.
                e.printStackTrace();
            }

            companionSlots.put(slot);
        }

        try {
            result.put("tag", tag);
            result.put("companions", companionSlots);
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        // The payload holds one height and width object per slot, in list order; an empty list
        // gives an empty companions array.
        bridge.onCompanions(result.toString());
    }

    /**
     * The ad is playing, report its details.
     */
    public final void reportPlay(final Ad ad, final PlayReason reason) {
        final Map values = new HashMap<>();
        values.put("oldstate", "IDLE");
        values.put("newstate", "PLAYING");
        // The reason's enum constant name is lowercased, so a null reason throws here.
        values.put("playReason", reason.name().toLowerCase());
        bridge.onAdPlay(buildEventJson(ad, values));
    }

    /**
     * The ad is paused, report its details.
     */
    public final void reportPause(final Ad ad, final PauseReason reason) {
        final Map values = new HashMap<>();
        values.put("oldstate", "PLAYING");
        values.put("newstate", "PAUSED");
        values.put("pauseReason", reason.name().toLowerCase());
        bridge.onAdPause(buildEventJson(ad, values));
    }

    /**
     * The ad has progressed, report its position and duration.
     */
    public final void reportProgress(final double position, final double duration) {
        final Map values = new HashMap<>();
        // These are strings, and extras are applied last in buildEventJson, so they replace the
        // numeric position and duration from progressUpdate; for example, 12.5 becomes "12.5".
        values.put("position", Double.toString(position));
        values.put("duration", Double.toString(duration));
        bridge.onAdTime(buildEventJson(null, values));
    }

    /**
     * An error was encountered during this ad or before it, report its details.
     */
    public void reportAdError(final AdErrorEvent error) {
        int errorCode;
        // IMA codes are folded into shared numbers: request failures become 301, unknown responses
        // 101, and internal or argument problems 900. Any other code keeps IMA's own number.
        switch (error.getError().getErrorCode()) {
            case ADS_REQUEST_NETWORK_ERROR:
            case FAILED_TO_REQUEST_ADS:
                errorCode = 301;
                break;
            case UNKNOWN_AD_RESPONSE:
                errorCode = 101;
                break;
            case INTERNAL_ERROR:
            case UNKNOWN_ERROR:
            case INVALID_ARGUMENTS:
            case PLAYLIST_NO_CONTENT_TRACKING:
                errorCode = 900;
                break;
            default:
                errorCode = error.getError().getErrorCodeNumber();
                break;
        }
        // For example, UNKNOWN_AD_RESPONSE gives code "101" and adErrorCode "20101".
        final int adErrorCode = errorCode + 20000;
        final String code = String.valueOf(errorCode);
        final String adErrorString = String.valueOf(adErrorCode);
        final String message = "Ad Error: " + error.getError().getMessage();

        final Map errorValues = new HashMap();
        errorValues.put("id", "-1");
        errorValues.put("message", message);
        errorValues.put("code", code);
        errorValues.put("adErrorCode", adErrorString);
        bridge.onAdError(buildEventJson(null, errorValues));
    }

    public String buildEventJson(final Ad ad, final Map extras) {
        final JSONObject object = new JSONObject();

        try {
            object.put("client", clientName);
            object.put("tag", tag);

            // Without a progress update, both position and duration fall back to -1.
            object.put("position", progressUpdate != null ? progressUpdate.getCurrentTime() : -1);
            object.put("duration", progressUpdate != null ? progressUpdate.getDuration() : -1);

            if (ad != null) {
                final String position = getAdPositionName(ad.getAdPodInfo());
                // Everything from the first slash on is removed, so "video/mp4" yields "video". A
                // null content type throws here and is caught below, leaving the later ad fields
                // unset.
                String creativeType = ad.getContentType().replaceAll("/.*", "");
                final String linear = ad.isLinear() ? "linear" : "non-linear";

                object.put("creativetype", creativeType);
                object.put("linear", linear);
                object.put("adtitle", ad.getTitle());
                object.put("adId", ad.getAdId());
                object.put("adposition", position);
                object.put("sequence", ad.getAdPodInfo().getAdPosition());
                object.put("podCount", ad.getAdPodInfo().getTotalAds());

                object.put("universalAdIdRegistry", ad.getUniversalAdIdRegistry());
                object.put("universalAdIdValue", ad.getUniversalAdIdValue());

                // This field is the same fixed string for every ad.
                object.put("adsystem", "Sample Ad System");
            }

            if (extras != null) {
                // Extras go in last, so any key they share with the fields above wins.
                putAllEntries(object, extras);
            }
        } catch (final Exception e) {
            // Any exception is only printed; the fields added before it remain and the partial
            // object is still returned.
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * Each key must be a String or the cast throws; existing keys are overwritten.
     */
    public static void putAllEntries(JSONObject json, Map data) throws JSONException {
        for (Map.Entry entry : ((Set<Map.Entry>) data.entrySet())) {
            json.put((String) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Called only when buildEventJson receives a non-null Ad.
     */
    public abstract String getAdPositionName(AdPodInfo ad);

    /**
     * Never assigned in this class, so it stays null, and events carry -1 for position and
     * duration, until outside code sets it.
     */
    public VideoProgressUpdate progressUpdate;
}
