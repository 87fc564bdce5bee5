package com.iab.omid.library.jwplayer.h.a;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Base class for background tasks which process JSON, updating callbacks afterwards.
 */
public abstract class b extends AsyncTask {

    /**
     * Callback interface which allows retrieving and setting the JSON.
     */
    public interface b_2 {

        /**
         * Set the contained JSON.
         *
         * @param json the JSONObject to store.
         */
        void a(JSONObject json);

        /**
         * Get the stored JSON.
         *
         * @return the JSONObject stored.
         */
        JSONObject a();

    }

    /**
     * Interface for classes interested in when all processing has completed.
     */
    public interface a {

        /**
         * Called when the processing is complete.
         */
        void a();

    }

    /**
     * Completion listener; it may stay null, and then completion goes unreported.
     */
    public a d;
    protected final b_2 e_2;

    public b(b_2 callback) {
        this.e_2 = callback;
    }

    /**
     * Notify the listener once processing is complete.
     *
     * @param json the json which was processed.
     */
    public void a(String json) {
        // Read once into a local. With no listener set, completion is silently dropped.
        a listener = this.d;
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * Runs on the main thread after doInBackground, whose result must be a String or null or this
     * cast fails.
     */
    @Override
    public void onPostExecute(Object json) {
        a((String) json);
    }
}
