/*
 * Converts RelatedConfig to and from JSON. When parsing, it can put a given media id in place of
 * the first mediaid text found in the file value.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.RelatedConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RelatedConfigJsonHelper {
    /**
     * relatedConfig must be non-null, because its fields are read directly.
     */
    public JSONObject toJson(RelatedConfig relatedConfig) {
        JSONObject json = new JSONObject();

        try {
            json.putOpt("file", relatedConfig.mFile);
            json.putOpt("oncomplete", relatedConfig.mOnComplete);
            json.putOpt("onclick", relatedConfig.mOnClick);
            json.putOpt("autoplaytimer", relatedConfig.mAutoPlayTimer);
            json.putOpt("autoplaymessage", relatedConfig.mAutoPlayMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public RelatedConfig parseJson(String string) throws JSONException {
        return parseJson(new JSONObject(string));
    }

    public RelatedConfig parseJson(JSONObject json) {
        return parseJson(json, null);
    }

    public RelatedConfig parseJson(JSONObject json, String playlistMediaId) {
        RelatedConfig.Builder builder = new RelatedConfig.Builder();
        String file = json.optString("file", null);
        if (file != null) {
            // The match is found on a lowercased copy but the cut is made in the original string,
            // so the rest of the path keeps its case; 7 is the length of mediaid. Example:
            // "feed/MEDIAID.json" with id "abc" has index 5 and becomes "feed/" + "abc" + ".json".
            int mediaIdIndex = file.toLowerCase(Locale.US).indexOf("mediaid");
            if (mediaIdIndex >= 0 && playlistMediaId != null) {
                // Replace the media id in the file info with the one from the playlist info
                file = file.substring(0, mediaIdIndex) + playlistMediaId + file.substring(mediaIdIndex + 7);
            }
        }
        builder.file(file);
        builder.onComplete(json.optString("oncomplete", null));
        builder.onClick(json.optString("onclick", null));
        builder.autoPlayMessage(json.optString("autoplaymessage", null));
        // The timer is set only when the key exists, so otherwise the builder's own default stays;
        // the fallback 10 applies only to a present value that is not numeric.
        if (json.has("autoplaytimer")) {
            builder.autoPlayTimer(json.optInt("autoplaytimer", 10));
        }

        return builder.build();
    }
}
