/*
 * Converts ad configuration between org.json objects and five concrete config types: VAST, VMAP,
 * IMA schedule, IMA ad URL and IMA DAI. parseJson chooses a builder from the "client" value and
 * from whether a tag or a string schedule is present. It fills that builder through the shared
 * VAST and basic customization helpers or the injected IMA settings serializers, then builds it.
 * toJson goes the other way by runtime type and writes the client name last. Ad breaks and ad
 * rules are delegated to the injected AdBreakJson and AdRulesJson instances.
 */
package com.jwplayer.api.json;

import com.jwplayer.api.ads.config.AdUrlConfig;
import com.jwplayer.api.ads.config.ImaDaiConfig;
import com.jwplayer.api.ads.config.ImaScheduleConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithBasicCustomizations;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.configuration.ads.OmidConfig;
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvertisingConfigSerializer {

    /**
     * Collaborators set once by the constructor. imaDaiSerializer handles only the DAI
     * "imaDaiSettings" object, imaSdkSerializer handles every "imaSdkSettings" object,
     * adBreakListSerializer handles array or object schedules, and adRulesSerializer handles the
     * VAST "rules" key.
     */
    public final ImaDaiSettingsSerializer imaDaiSerializer;
    public final ImaSdkSettingsSerializer imaSdkSerializer;
    public final AdBreakJson adBreakListSerializer;
    public final AdRulesJson adRulesSerializer;

    public AdvertisingConfigSerializer(ImaDaiSettingsSerializer imaDaiSerializer, ImaSdkSettingsSerializer imaSdkSerializer, AdBreakJson adBreakListSerializer, AdRulesJson adRulesSerializer) {
        this.imaDaiSerializer = imaDaiSerializer;
        this.imaSdkSerializer = imaSdkSerializer;
        this.adBreakListSerializer = adBreakListSerializer;
        this.adRulesSerializer = adRulesSerializer;
    }



    /**
     * Text that is not a JSON object makes the JSONObject constructor throw JSONException before
     * any parsing starts.
     */
    public AdvertisingConfig parseJson(String json) throws JSONException {
        return parseJson(new JSONObject(json));
    }

    /**
     * Returns null when AdClient.valueByName rejects the client name with
     * IllegalArgumentException. For a VAST client, "schedule":[...] yields a VastAdvertisingConfig
     * with parsed breaks, while "schedule":"someUrl" yields a VmapAdvertisingConfig tagged
     * "someUrl".
     */
    public AdvertisingConfig parseJson(JSONObject json) throws JSONException {
        // A missing "client" key passes null on to valueByName.
        String adClientStr = json.optString("client", null);

        // A tag, or a schedule given as a single string, means a VMAP configuration
        boolean hasVmap = json.has("tag") || (json.has("schedule") && json.get("schedule") instanceof String);

        AdClient client;
        // Only IllegalArgumentException becomes a null result; any other exception from the lookup
        // propagates to the caller.
        try {
            client = AdClient.valueByName(adClientStr);
        } catch (IllegalArgumentException e) {
            return null;
        }

        AdvertisingConfig.Builder adB;
        switch (client) {
            case VAST:
                if (hasVmap) {
                    VmapAdvertisingConfig.Builder b = new VmapAdvertisingConfig.Builder();

                    applyVastCustomizations(json, b);

                    // When both keys are present, the string schedule replaces the tag here, the
                    // reverse of the IMA branch. Tag "a" with schedule "b" gives tag "b" for a
                    // VAST client but url "a" for an IMA client.
                    String tag = json.optString("tag", null);
                    tag = (json.has("schedule") && json.get("schedule") instanceof String ? json.getString("schedule") : tag);
                    b.tag(tag);

                    adB = b;

                } else {
                    VastAdvertisingConfig.Builder b = new VastAdvertisingConfig.Builder();

                    applyVastCustomizations(json, b);
                    // A string schedule cannot reach this branch because hasVmap would be true. An
                    // absent schedule gives null, and a schedule that is neither array nor object
                    // gives an empty list.
                    b.schedule(json.has("schedule") ? scheduleFromJson(json) : null);

                    adB = b;
                }
                break;
            case IMA:
                if (hasVmap) {
                    AdUrlConfig.AdUrlConfigBuilder b = new AdUrlConfig.AdUrlConfigBuilder();

                    // getJSONObject throws JSONException if "imaSdkSettings" is present but is not
                    // an object.
                    if (json.has("imaSdkSettings")) {
                        b.settings(
                                imaSdkSerializer.parseJson(json.getJSONObject("imaSdkSettings"))
                        );
                    }

                    // "tag" is read first. A string "schedule" sets the url when "tag" is absent.
                    b.url = json.has("tag") ? json.optString("tag", null) : json.getString("schedule");

                    adB = b;
                } else {
                    ImaScheduleConfig.ImaScheduleConfigBuilder b = new ImaScheduleConfig.ImaScheduleConfigBuilder();

                    if (json.has("imaSdkSettings")) {
                        b.settings(
                                imaSdkSerializer.parseJson(json.getJSONObject("imaSdkSettings"))
                        );
                    }

                    // An absent "schedule" leaves the builder's schedule null rather than empty.
                    b.schedule = json.has("schedule") ? scheduleFromJson(json) : null;

                    adB = b;
                }
                break;
            case IMA_DAI:
                // An IMA DAI client ignores "tag" and "schedule" entirely, and both settings
                // objects are optional.
                ImaDaiConfig.ImaDaiConfigBuilder b = new ImaDaiConfig.ImaDaiConfigBuilder();

                if (json.has("imaDaiSettings")) {
                    b.imaDaiSettings = imaDaiSerializer.parseJson(json.getJSONObject("imaDaiSettings"));
                }
                if (json.has("imaSdkSettings")) {
                    b.settings = imaSdkSerializer.parseJson(json.getJSONObject("imaSdkSettings"));
                }

                adB = b;
                break;
            // Reached for any AdClient constant other than the three handled above.
            default:
                throw new RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.");
        }


        return adB.build();
    }

    /**
     * An array schedule is delegated whole to listFromJson. In an object schedule, each value is
     * parsed as one ad break in the order keys() yields and the keys are dropped. Any other shape
     * gives an empty list.
     */
    public final List scheduleFromJson(JSONObject json) throws JSONException {
        List schedule = new ArrayList();

        JSONArray scheduleArray = json.optJSONArray("schedule");
        JSONObject scheduleObject = json.optJSONObject("schedule");

        if (scheduleArray != null) {
            schedule.addAll(adBreakListSerializer.listFromJson(scheduleArray));
        } else if (scheduleObject != null) {
            Iterator<String> iter = scheduleObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                schedule.add(adBreakListSerializer.parseJson(scheduleObject.getJSONObject(key)));
            }
        }

        return schedule;
    }


    /**
     * Static, so it can be called without an instance. Absent text keys become null, and a
     * non-integer "skipoffset" makes getInt throw JSONException.
     */
    public static void applyBasicCustomizations(JSONObject json, AdvertisingWithBasicCustomizations.Builder b) throws JSONException {
        b.adMessage(json.optString("admessage", null));
        b.skipMessage(json.optString("skipmessage", null));
        b.skipText(json.optString("skiptext", null));
        b.skipOffset(json.has("skipoffset") ? json.getInt("skipoffset") : null);
    }

    /**
     * Sets the VAST-only fields, then OMID, then the basic fields last, passing null for each
     * absent key. A present key of the wrong type makes getBoolean, getInt or getJSONObject throw.
     */
    public final void applyVastCustomizations(JSONObject json, AdvertisingWithVastCustomizations.Builder b) throws JSONException {
        b.cueText(json.optString("cuetext", null));
        b.adPodMessage(json.optString("adpodmessage", null));

        b.vpaidControls(json.has("vpaidcontrols") ? json.getBoolean("vpaidcontrols") : null);
        b.requestTimeout(json.has("requestTimeout") ? json.getInt("requestTimeout") : null);
        b.creativeTimeout(json.has("creativeTimeout") ? json.getInt("creativeTimeout") : null);

        b.conditionalOptOut(json.has("conditionaladoptout") ? json.getBoolean("conditionaladoptout") : null);
        b.adRules(json.has("rules") ? adRulesSerializer.parseJson(json.getJSONObject("rules")) : null);
        // An OmidConfig is always built and set, even when neither OMID key is present.
        OmidConfig.Builder omidB = new OmidConfig.Builder();
        if (json.has("allowedOmidVendors")) {
            JSONArray vendors = json.getJSONArray("allowedOmidVendors");
            List<String> vendorList = new ArrayList<>();
            // Each vendor entry must be a string, or the cast throws ClassCastException.
            for (int i = 0; i < vendors.length(); i++)
                vendorList.add((String)vendors.get(i));
            omidB.allowedVendors(vendorList);
        }
        if (json.has("omidSupport")) {
            String omidMode = json.getString("omidSupport");
            // Both "auto" and "enabled" turn OMID on; any other string, including a different
            // letter case, turns it off.
            omidB.isOmidEnabled(omidMode.equals("auto") || omidMode.equals("enabled"));
        }
        b.omidConfig(omidB.build());

        applyBasicCustomizations(json, b);
    }
    
    @SuppressWarnings("unchecked")
    public JSONObject toJson(AdvertisingConfig config) {
        JSONObject json = new JSONObject();
        try {
            if (config instanceof VastAdvertisingConfig) {
                VastAdvertisingConfig castConfig = (VastAdvertisingConfig) config;

                json.putOpt("schedule", adBreakListSerializer.toJsonArray(castConfig.getSchedule()));

                writeVastCustomizations(castConfig, json);
            } else if (config instanceof VmapAdvertisingConfig) {
                VmapAdvertisingConfig castConfig = (VmapAdvertisingConfig) config;

                // The VMAP tag is written under "schedule", which parseJson reads back as a string
                // schedule and so as VMAP again.
                json.putOpt("schedule", castConfig.getTag());

                writeVastCustomizations(castConfig, json);
            } else if (config instanceof ImaScheduleConfig) {
                ImaScheduleConfig castConfig = (ImaScheduleConfig) config;

                json.putOpt("schedule", adBreakListSerializer.toJsonArray(castConfig.getSchedule()));

                if (castConfig.settings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSerializer.toJson(castConfig.settings));
                }
            } else if (config instanceof AdUrlConfig) {
                AdUrlConfig castConfig = (AdUrlConfig) config;

                // Written as "tag", which parseJson also treats as VMAP and, for an IMA client,
                // uses as the url.
                json.putOpt("tag", castConfig.url);

                if (castConfig.settings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSerializer.toJson(castConfig.settings));
                }
            } else if (config instanceof ImaDaiConfig) {
                ImaDaiConfig castConfig = (ImaDaiConfig) config;

                if (castConfig.imaDaiSettings != null) {
                    json.putOpt("imaDaiSettings", imaDaiSerializer.toJson(castConfig.imaDaiSettings));
                }
                if (castConfig.settings != null) {
                    json.putOpt("imaSdkSettings", imaSdkSerializer.toJson(castConfig.settings));
                }
            }

            // Uses put, written after the type-specific keys, from the client's toString form.
            json.put("client", config.getAdClient().toString());

        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }

        return json;
    }

    /**
     * Writes the same keys that applyVastCustomizations and applyBasicCustomizations read, apart
     * from the vendor list. putOpt drops any getter that returns null.
     */
    public final void writeVastCustomizations(AdvertisingWithVastCustomizations config, JSONObject json) throws JSONException {
        json.putOpt("skiptext", config.getSkipText());
        json.putOpt("skipmessage", config.getSkipMessage());
        json.putOpt("skipoffset", config.getSkipOffset());
        json.putOpt("admessage", config.getAdMessage());
        json.putOpt("cuetext", config.getCueText());
        json.putOpt("vpaidcontrols", config.getVpaidControls());
        json.putOpt("adpodmessage", config.getAdPodMessage());
        json.putOpt("requestTimeout", config.getRequestTimeout());
        json.putOpt("creativeTimeout", config.getCreativeTimeout());
        json.putOpt("conditionaladoptout", config.getConditionalOptOut());
        json.putOpt("rules", adRulesSerializer.toJson(config.getAdRules()));

        json.putOpt("omidSupport", "disabled");
    }
}
