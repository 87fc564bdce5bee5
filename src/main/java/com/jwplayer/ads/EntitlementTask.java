/*
 * Asks a remote entitlement endpoint, off the main thread, whether ads may play for a token.
 * doInBackground runs the HTTP check, and onPostExecute then forwards the Boolean to the callback
 * unless the task was cancelled.
 */
package com.jwplayer.ads;

import android.os.AsyncTask;

import com.jwplayer.ads.entitlement.EntitlementChecker;
import com.longtailvideo.jwplayer.utils.IOUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class EntitlementTask extends AsyncTask {

    public final EntitlementChecker checker;
    public AdsEntitlementCallback callback;
    public String token;

    public EntitlementTask(EntitlementChecker checker,
                           AdsEntitlementCallback callback,
                           String token) {
        this.checker = checker;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final Object doInBackground(Object[] objectArr) {
        return checkCanPlayAds();
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean canPlayAds = (Boolean) result;
        if (!isCancelled()) {
            callback.onEntitlementResult(canPlayAds);
        }
    }

    // Ads stay allowed unless a successful response says otherwise.
    public final Boolean checkCanPlayAds() {
        // The token is put into the URL template as is, with no encoding.
        String absoluteURL = "https://entitlements.example/#TOKEN#.json"
                .replace("#TOKEN#", token);

        BufferedReader reader = null;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(absoluteURL).openConnection();
            // Connect and read each time out after one second; a timeout is an IOException, so it
            // ends in the TRUE fallback.
            urlConnection.setConnectTimeout(1000);
            urlConnection.setReadTimeout(1000);

            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Boolean.TRUE;
            }

            reader = new BufferedReader(
                    new InputStreamReader(urlConnection.getInputStream(), "UTF-8"));
            StringBuilder builder = new StringBuilder();
            // Lines are joined without separators, which only drops whitespace between JSON
            // tokens.
            while (true) {
                String responseString = reader.readLine();
                if (responseString == null) {
                    break;
                }
                builder.append(responseString);
            }
            // A body without a boolean canPlayAds field throws JSONException and also falls back
            // to TRUE.
            return new JSONObject(builder.toString())
                    .getBoolean("canPlayAds");
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(reader);
        }
        return Boolean.TRUE;
    }
}
