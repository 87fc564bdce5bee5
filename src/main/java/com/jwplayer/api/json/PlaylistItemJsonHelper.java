/*
 * Converts playlist items to and from org.json objects and hands nested parts (sources, captions,
 * ad breaks, IMA DAI settings, external metadata) to the serializers injected in the constructor.
 * toJson writes the same keys that parseJson reads. parseJson also accepts a schedule alias and
 * several shapes of ad schedule. The list methods apply the single-item methods element by element
 * and return null for a null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistItemJsonHelper {
    public final ImaDaiSettingsSerializer imaDaiSettingsJson;
    public final MediaSourceSerializer sourceJson;
    public final CaptionSerializer trackJson;
    public final ExternalMetadataSerializer externalMetadataJson;
    public final AdBreakJson adScheduleJson;

    public PlaylistItemJsonHelper(ImaDaiSettingsSerializer imaDaiSettingsJson,
                                  MediaSourceSerializer sourceSerializer,
                                  CaptionSerializer trackSerializer,
                                  ExternalMetadataSerializer externalMetadataSerializer,
                                  AdBreakJson adBreakJson) {
        this.imaDaiSettingsJson = imaDaiSettingsJson;
        this.sourceJson = sourceSerializer;
        this.trackJson = trackSerializer;
        this.externalMetadataJson = externalMetadataSerializer;
        this.adScheduleJson = adBreakJson;
    }

    /**
     * A null item gives an empty object, not null. putOpt skips null values, so an unset field
     * writes no key.
     */
    public JSONObject toJson(PlaylistItem item) {
        JSONObject jsonObject = new JSONObject();
        if (item == null) {
            return jsonObject;
        }

        // A JSONException from any step is printed and swallowed, so the caller gets whatever keys
        // were written before the failure.
        try {
            jsonObject.putOpt("title", item.mTitle);
            jsonObject.putOpt("description", item.mDescription);
            jsonObject.putOpt("file", item.mFile);
            jsonObject.putOpt("image", item.mImage);
            jsonObject.putOpt("mediaid", item.mMediaId);
            jsonObject.putOpt("feedid", item.mFeedId);
            jsonObject.putOpt("starttime", item.mStartTime);
            jsonObject.putOpt("duration", item.mDuration);
            jsonObject.putOpt("recommendations", item.mRecommendations);
            jsonObject.putOpt("userInfo", item.mUserInfo);

            // Writes a one-element sources array holding the item's file and a widevine block with
            // the license URI, the same drm.widevine shape that parseJson scans for.
            if (item.getDrmConfig() != null) {
                JSONArray sourceArray = new JSONArray();
                JSONObject sourceObject = new JSONObject();
                JSONObject drmObject = new JSONObject();
                JSONObject widevineObject = new JSONObject();

                widevineObject.put("url", item.getDrmConfig().getLicenseUri());
                // An empty key set id is treated like null and omitted; parseJson turns a missing
                // or empty keySetId back into null.
                if (item.getDrmConfig().getKeySetId() != null && item.getDrmConfig().getKeySetId().length != 0) {
                    widevineObject.put("keySetId", new String(item.getDrmConfig().getKeySetId(), StandardCharsets.UTF_8));
                }

                drmObject.put("widevine", widevineObject);
                sourceObject.put("drm", drmObject);
                sourceObject.put("file", item.getFile());

                sourceArray.put(sourceObject);

                jsonObject.putOpt("sources", sourceArray);
            }

            // A non-null mSources replaces the DRM-built array written above under the same key,
            // so the DRM block is kept only when the item has no source list.
            final List sources = item.mSources;
            if (sources != null) {
                jsonObject.putOpt("sources", sourceJson.toJsonArray(sources));
            }

            final List tracks = item.mTracks;
            if (tracks != null) {
                jsonObject.putOpt("tracks", trackJson.listToJson(tracks));
            }

            final List adBreaks = item.mAdSchedule;
            if (adBreaks != null) {
                jsonObject.putOpt("adschedule", adScheduleJson.toJsonArray(adBreaks));
            }

            // A VMAP URL string overwrites any ad-break array under adschedule; parseJson tells
            // them apart by whether the value is an array, an object or a string.
            final String adSchedule = item.mVmapURL; // VMAP URL
            if (adSchedule != null) {
                jsonObject.putOpt("adschedule", adSchedule);
            }

            if (item.mHttpHeaders != null) {
                jsonObject.put("httpheaders", new JSONObject(item.mHttpHeaders));
            }

            jsonObject.put("useswidevine", false);

            final ImaDaiSettings imaDaiSettings = item.mImaDaiSettings;
            if (imaDaiSettings != null) {
                jsonObject.putOpt("imaDaiSettings", imaDaiSettingsJson.toJson(imaDaiSettings));
            }

            // An empty external metadata list writes no key, while the other lists are written
            // whenever they are non-null.
            if (item.mExternalMetadata != null && item.mExternalMetadata.size() > 0) {
                jsonObject.putOpt("externalMetadata", externalMetadataJson.toJsonArray(item.mExternalMetadata));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public PlaylistItem parseJson(String string) throws JSONException {
        return parseJson(new JSONObject(string));
    }

    /**
     * Missing strings become null, and missing starttime and duration become 0. tracks, sources,
     * externalMetadata, imaDaiSettings and httpheaders are read with getters, so a present key of
     * the wrong type throws JSONException.
     */
    public PlaylistItem parseJson(JSONObject jsonObject) throws JSONException {
        final String title = jsonObject.optString("title", null);
        final String description = jsonObject.optString("description", null);
        String file = jsonObject.optString("file", null);
        final String image = jsonObject.optString("image", null);
        final String mediaId = jsonObject.optString("mediaid", null);
        final String feedId = jsonObject.optString("feedid", null);
        final String recommendations = jsonObject.optString("recommendations", null);
        final JSONObject userInfo = jsonObject.optJSONObject("userInfo");

        final double startTime = jsonObject.optDouble("starttime", 0);
        final int duration = jsonObject.optInt("duration", 0);

        final List captions = jsonObject.has("tracks")
                ? trackJson.listFromJson(jsonObject.getJSONArray("tracks"))
                : null;

        DrmConfig drmConfig = null;
        List mediaSources = null;
        // Every source is checked for drm.widevine, and each match overwrites drmConfig and file,
        // so the last matching source wins. The full array, DRM entries included, still goes to
        // the source serializer afterwards.
        if (jsonObject.has("sources")) {
            JSONArray sources = jsonObject.getJSONArray("sources");

            for (int i = 0; i < sources.length(); i++) {
                final JSONObject sourceObject = sources.getJSONObject(i);

                if (sourceObject.has("drm")) {
                    final JSONObject drm = sourceObject.getJSONObject("drm");
                    if (drm.has("widevine")) {
                        // The media id check runs only for a widevine source, so items without DRM
                        // may omit mediaid.
                        if (mediaId == null || mediaId.isEmpty()) {
                            throw new JSONException("Media ID must not be null or empty when loading DRM content from JWPlayer Delivery API");
                        }

                        final JSONObject widevine = drm.getJSONObject("widevine");
                        // optString without a default returns an empty string for a missing key,
                        // so a missing url gives an empty license URI and a missing keySetId gives
                        // a null key set id.
                        final String licenseUri = widevine.optString("url");
                        final String keySetId = widevine.optString("keySetId");

                        drmConfig = new DrmConfig.Builder()
                                .licenseUri(licenseUri)
                                .keySetId(keySetId.isEmpty() ? null : keySetId.getBytes(StandardCharsets.UTF_8)).build();

                        // getString is used here, so a widevine source without its own file throws
                        // even when the item has a top-level file.
                        file = sourceObject.getString("file");
                    }
                }
            }

            mediaSources = sourceJson.listFromJson(sources);
        }

        final List externalMetadata = jsonObject.has("externalMetadata")
                ? externalMetadataJson.listFromJson(jsonObject.getJSONArray("externalMetadata"))
                : null;

        List adBreaks = null;
        String vastUrl = null;
        Map<String, String> httpHeaders = null;
        // adBreaks becomes non-null as soon as either key exists, even if it ends up empty. The
        // array and object lookups are independent, so an adschedule array and a schedule object
        // both add breaks.
        if (jsonObject.has("adschedule") || jsonObject.has("schedule")) {
            adBreaks = new ArrayList<>();

            JSONArray adbreakListFormat = jsonObject.optJSONArray("adschedule");
            if (adbreakListFormat == null) {
                adbreakListFormat = jsonObject.optJSONArray("schedule");
            }

            JSONObject adbreakMapFormat = jsonObject.optJSONObject("adschedule");
            if (adbreakMapFormat == null) {
                adbreakMapFormat = jsonObject.optJSONObject("schedule");
            }

            if (adbreakListFormat != null) {
                for (int i = 0; i < adbreakListFormat.length(); i++) {
                    adBreaks.add(adScheduleJson.parseJson(adbreakListFormat.getJSONObject(i)));
                }
            }
            if (adbreakMapFormat != null) {
                // Only the values are used; the key names are discarded, and order follows the
                // JSONObject's key iteration.
                for (Iterator<String> keys = adbreakMapFormat.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    adBreaks.add(adScheduleJson.parseJson(adbreakMapFormat.getJSONObject(key)));
                }
            } else if (adbreakListFormat == null) {
                // This branch runs only when neither the object form nor the array form was found.
                vastUrl = jsonObject.optString("adschedule",null);
                // This point is reached only when adschedule is absent, so schedule is known to
                // exist.
                if(vastUrl == null){
                    vastUrl = jsonObject.optString("schedule");
                }
            }
        }

        ImaDaiSettings imaDaiSettings = jsonObject.has("imaDaiSettings")
                ? imaDaiSettingsJson.parseJson(jsonObject.getJSONObject("imaDaiSettings"))
                : null;

        // A non-object httpheaders value throws from getJSONObject; otherwise the entries are
        // copied key by key into a new map.
        if (jsonObject.has("httpheaders")) {
            httpHeaders = new HashMap<>();
            JSONObject headers = jsonObject.getJSONObject("httpheaders");
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                httpHeaders.put(key, headers.getString(key));
            }
        }

        // In the VMAP-string case, adBreaks is an empty list and vastUrl holds the URL; both
        // overloads are called, the list first and then the URL.
        return new PlaylistItem.Builder()
                .title(title)
                .description(description)
                .file(file)
                .image(image)
                .mediaId(mediaId)
                .feedId(feedId)
                .sources(mediaSources)
                .tracks(captions)
                .adSchedule(adBreaks)
                .adSchedule(vastUrl)
                .httpHeaders(httpHeaders)
                .recommendations(recommendations)
                .imaDaiSettings(imaDaiSettings)
                .startTime(startTime)
                .externalMetadata(externalMetadata)
                .duration(duration)
                .drmConfig(drmConfig)
                .userInfo(userInfo)
                .build();
    }

    /**
     * A malformed or non-object element is printed and skipped, so the result can be shorter than
     * the array. For example, three entries with one bad one give two items.
     */
    public List<PlaylistItem> listFromJson(JSONArray jsonItems) {
        if (jsonItems == null) {
            return null;
        }

        List<PlaylistItem> items = new ArrayList<>();

        for (int i = 0; i < jsonItems.length(); i++) {
            try {
                items.add(parseJson(jsonItems.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return items;
    }

    /**
     * A null element becomes an empty object through toJson, so the array length matches the list
     * size.
     */
    public JSONArray toJsonArray(List<PlaylistItem> items) {
        if (items == null) {
            return null;
        }

        JSONArray jsonItems = new JSONArray();

        for (PlaylistItem item : items) {
            jsonItems.put(toJson(item));
        }

        return jsonItems;
    }
}
