/*
 * Reads an ad-schedule event into AdScheduleFromEvent, keeping defaults for whatever cannot be
 * read.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScheduleEventJson {

    public AdScheduleFromEvent parseJson(JSONObject json) {
        int itemNum = -1;
        String breakId = "";
        String offset = "";
        List<String> tags = new ArrayList<String>();

        try {
            itemNum = json.getInt("item");
            breakId = json.getString("breakid");
            JSONArray tagArray = json.getJSONArray("tags");
            // Fields are read in order and a failure stops the rest: a missing offset leaves the
            // tags list empty even when the tags array is valid, while item and breakid keep their
            // parsed values.
            offset = json.getString("offset");
            for (int i = 0; i < tagArray.length(); i++) {
                tags.add(tagArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new AdScheduleFromEvent(itemNum, breakId, tags, offset);
    }

}
