/*
 * Immutable bundle of ad settings that crosses Android parcels as a single JSON string:
 * writeToParcel serializes the whole object with ImaSdkSettingsSerializer and CREATOR parses that
 * string back, so both directions must stay in step with that serializer's format.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.ImaSdkSettingsSerializer;

import org.json.JSONException;

public class AdSettings implements Parcelable {

    public static final Creator<AdSettings> CREATOR = new Creator<AdSettings>() {
        @Override
        public AdSettings createFromParcel(Parcel source) {
            ImaSdkSettingsSerializer adUrlConfigSerializer = new ImaSdkSettingsSerializer();
            try {
                // Reads the one string written by writeToParcel; a malformed string is logged and
                // yields null instead of throwing.
                return adUrlConfigSerializer.parseJson(source.readString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public AdSettings[] newArray(int size) {
            return new AdSettings[size];
        }
    };

    public final String name;
    public final String url;
    public final int priority;
    public final String description;
    public final boolean enabled;
    public final String label;
    public final String source;
    public final boolean required;
    public final boolean skippable;

    public AdSettings(String name, String url, int priority, String description, boolean enabled, String label, String source, boolean required, boolean skippable) {
        this.name = name;
        this.url = url;
        this.priority = priority;
        this.description = description;
        this.enabled = enabled;
        this.label = label;
        this.source = source;
        this.required = required;
        this.skippable = skippable;
    }

    /**
     * Zero because the parcel holds only a string and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ImaSdkSettingsSerializer adUrlConfigSerializer = new ImaSdkSettingsSerializer();
        // Flags are ignored; the object is always written as one string, whatever the write
        // context.
        dest.writeString(adUrlConfigSerializer.toJson(this).toString());
    }
}
