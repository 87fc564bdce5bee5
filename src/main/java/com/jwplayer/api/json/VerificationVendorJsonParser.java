/*
 * Builds a VerificationVendor from one JSON object by reading vendor, verificationParameters,
 * trackers.verificationNotExecuted and javaScriptResource.url. All four are required, and a
 * missing or mistyped field makes the method return null instead of throwing.
 */
package com.jwplayer.api.json;

import com.jwplayer.pub.api.configuration.ads.VerificationVendor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VerificationVendorJsonParser {
    public static VerificationVendor parseVerificationVendor(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {

            String verificationVendorKey = json.getString("vendor");
            String verificationParameters = json.getString("verificationParameters");

            List<String> verificationNotExecutedList = new ArrayList<>();
            JSONArray verificationNotExecutedArray = json.getJSONObject("trackers").getJSONArray("verificationNotExecuted");
            for (int i = 0; i < verificationNotExecutedArray.length(); ++i) {
                // Each element must be a string. The cast is outside what the JSONException catch
                // handles, so another type escapes as ClassCastException.
                verificationNotExecutedList.add((String) verificationNotExecutedArray.get(i));
            }

            String verificationScriptURL = json.getJSONObject("javaScriptResource").getString("url");

            return new VerificationVendor(verificationVendorKey, verificationScriptURL, verificationNotExecutedList, verificationParameters);
        } catch (JSONException e) {
            return null;
        }
    }
}
