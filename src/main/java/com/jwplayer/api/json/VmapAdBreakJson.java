/*
 * Parses VMAP ad-break entries from JSON, handing any embedded vmap string to VmapInfoJsonHelper.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.media.ads.VmapAdBreak;
import com.jwplayer.pub.api.media.ads.VmapInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VmapAdBreakJson {

    public List<VmapAdBreak> listFromJson(JSONArray jsonArray) {
        List<VmapAdBreak> list = new ArrayList<VmapAdBreak>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Failures are logged per entry and that entry is skipped, so the result can be
                // shorter than the input array.
                list.add(parseJson(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public VmapAdBreak parseJson(JSONObject json) throws JSONException {
        String type = json.optString("type", null);
        String offset = json.optString("offset", null);

        // vmapInfo is null when the key is absent; type and offset likewise default to null.
        VmapInfo vmapInfo = json.has("vmap") ? new VmapInfoJsonHelper().parseJson(json.getString("vmap")) : null;

        return new VmapAdBreak(type, offset, vmapInfo);
    }
}
