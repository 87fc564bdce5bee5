/*
 * Builds one flat JSON object describing the player SDK and device from the public fields of
 * PlayerSdkInfo.
 */
package com.jwplayer.api.json;

import com.longtailvideo.jwplayer.info.PlayerSdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfoSerializer {
    /**
     * Uses put rather than putOpt. textToSpeech and systemCaptions become 1 or 0, while
     * hardwareAcceleration is written as is, and sdkVersion goes under "iossdkversion". After a
     * JSONException, the keys written before the failure stay in the returned object.
     */
    public JSONObject toJson(PlayerSdkInfo playerSdkInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("applicationname", playerSdkInfo.applicationName);
            json.put("bundleId", playerSdkInfo.bundleId);
            json.put("iossdkversion", playerSdkInfo.sdkVersion);
            json.put("deviceModel", playerSdkInfo.deviceModel);
            json.put("sdkplatform", playerSdkInfo.sdkPlatform);
            json.put("texttospeech", playerSdkInfo.textToSpeech ? 1 : 0);
            json.put("systemcaptions", playerSdkInfo.systemCaptions ? 1 : 0);
            json.put("hardwareacceleration", playerSdkInfo.hardwareAcceleration);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
