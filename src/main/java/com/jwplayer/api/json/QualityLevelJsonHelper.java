/*
 * Maps QualityLevel objects to and from JSON objects keyed label, bitrate, height, width, index
 * and playlistPosition, and applies these conversions element by element to lists and arrays. Each
 * method returns null for a null input.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityLevelJsonHelper {
    public JSONObject toJson(QualityLevel qualityLevel) {
        if (qualityLevel == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        // A JSONException is printed, and the partly filled object is returned.
        try {
            json.putOpt("label", qualityLevel.getLabel());
            json.putOpt("bitrate", qualityLevel.getBitrate());
            json.putOpt("height", qualityLevel.getHeight());
            json.putOpt("width", qualityLevel.getWidth());
            // The track index is stored under index, which parseJson reads back into trackIndex.
            json.putOpt("index", qualityLevel.getTrackIndex());
            json.putOpt("playlistPosition", qualityLevel.getPlaylistPosition());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public QualityLevel parseJson(String string) throws JSONException {
        if (string == null) {
            return null;
        }
        return parseJson(new JSONObject(string));
    }

    public QualityLevel parseJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing label becomes an empty string, not null, because optString without a default
        // returns an empty string; each missing number becomes -1.
        final String label = json.optString("label");
        final int bitrate = json.optInt("bitrate", -1);
        final int width = json.optInt("width", -1);
        final int height = json.optInt("height", -1);
        final int index = json.optInt("index", -1);
        final int playlistPosition = json.optInt("playlistPosition", -1);

        return new QualityLevel.Builder().bitrate(bitrate).height(height).width(width).trackIndex(index).playlistPosition(playlistPosition).label(label).build();

    }

    public List<QualityLevel> listFromJson(JSONArray jsonQualityLevels) throws JSONException {
        if (jsonQualityLevels == null) {
            return null;
        }

        List<QualityLevel> qualityLevels = new ArrayList<>();

        for (int i = 0; i < jsonQualityLevels.length(); i++) {
            // A non-object element throws JSONException and aborts the whole list instead of being
            // skipped.
            qualityLevels.add(parseJson(jsonQualityLevels.getJSONObject(i)));
        }

        return qualityLevels;
    }

    public JSONArray toJsonArray(List<QualityLevel> qualityLevels) {
        if (qualityLevels == null) {
            return null;
        }

        JSONArray qualityLevelArray = new JSONArray();

        for (QualityLevel qualityLevel : qualityLevels) {
            qualityLevelArray.put(toJson(qualityLevel));
        }

        return qualityLevelArray;
    }
}
