/*
 * Converts audio tracks to and from JSON objects with the keys name, language, groupid,
 * defaulttrack and autoselect. The list forms map element by element in order, and null input
 * gives null output.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioTrackSerializer {
    public JSONArray toJsonArray(List<AudioTrack> audioTracks) {
        if (audioTracks == null) {
            return null;
        }

        JSONArray audioTracksArray = new JSONArray();

        for (AudioTrack audioTrack : audioTracks) {
            audioTracksArray.put(toJson(audioTrack));
        }

        return audioTracksArray;
    }

    /**
     * getJSONObject throws for an element that is not an object, which aborts the whole list
     * instead of skipping that element.
     */
    public List listFromJson(JSONArray audioTracks) throws JSONException {
        if (audioTracks == null) {
            return null;
        }

        List<AudioTrack> audioTrackList = new ArrayList<>();

        for(int i = 0; i < audioTracks.length(); ++i) {
            audioTrackList.add(parseJson(audioTracks.getJSONObject(i)));
        }

        return audioTrackList;
    }

    /**
     * If putOpt throws, the error is logged and the partly filled object is still returned.
     */
    public JSONObject toJson(AudioTrack audioTrack) {
        if (audioTrack == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            json.putOpt("name", audioTrack.getName());
            json.putOpt("language", audioTrack.getLanguage());
            json.putOpt("groupid", audioTrack.getGroupId());
            json.putOpt("defaulttrack", audioTrack.isDefaultTrack());
            json.putOpt("autoselect", audioTrack.isAutoSelect());
        } catch(JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public AudioTrack parseJson(String audioTrackJson) throws JSONException {
        if (audioTrackJson == null) {
            return null;
        }

        return parseJson(new JSONObject(audioTrackJson));
    }

    /**
     * optString without a default returns an empty string, so missing text keys become "", and
     * missing flags become false. For example, {"name":"English"} gives AudioTrack("English", "",
     * "", false, false).
     */
    public AudioTrack parseJson(JSONObject audioTrackJson) {
        if(audioTrackJson == null) {
            return null;
        }

        String name = audioTrackJson.optString("name");
        String language = audioTrackJson.optString("language");
        String groupId = audioTrackJson.optString("groupid");
        boolean isDefaultTrack = audioTrackJson.optBoolean("defaulttrack", false);
        boolean isAutoSelect = audioTrackJson.optBoolean("autoselect", false);

        return new AudioTrack(name, language, groupId, isDefaultTrack, isAutoSelect);
    }
}
