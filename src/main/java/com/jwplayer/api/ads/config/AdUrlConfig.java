/*
 * Ad configuration that adds a single URL to the shared AdSettings, built through
 * AdUrlConfigBuilder. It is parcelled by converting the whole config to JSON with the factory's
 * advertising-config serializer, and restored by parsing that JSON and casting the result back to
 * this type.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingConfigSerializer;
import com.jwplayer.api.json.factory.SerializerFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONException;

public final class AdUrlConfig extends AdConfigBase implements Parcelable {
    public static final Creator<AdUrlConfig> CREATOR = new Creator<AdUrlConfig>() {
        @Override
        public AdUrlConfig createFromParcel(Parcel source) {
            AdvertisingConfigSerializer serializer = SerializerFactory.getAdvertisingConfigSerializer();
            try {
                // The cast assumes the JSON describes an AdUrlConfig; JSON for another config type
                // raises ClassCastException here, while a JSONException is logged and gives null.
                return (AdUrlConfig) serializer.parseJson(source.readString());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public AdUrlConfig[] newArray(int size) {
            return new AdUrlConfig[size];
        }
    };

    public final String url;

    // The byte argument is unused.
    public AdUrlConfig(AdUrlConfigBuilder builder, byte b) {
        this(builder);
    }

    public AdUrlConfig(AdUrlConfigBuilder builder) {
        super(builder);
        // Null unless the caller assigned the builder's public url field before build.
        url = AdUrlConfigBuilder.getUrl(builder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AdvertisingConfigSerializer serializer = SerializerFactory.getAdvertisingConfigSerializer();
        // Flags are unused; the same serializer must read this string back in CREATOR.
        dest.writeString(serializer.toJson(this).toString());
    }

    public static final class AdUrlConfigBuilder extends AdConfigBuilder {
        public String url;

        public AdUrlConfigBuilder() {
            super.adClient(AdClient.IMA);
        }

        public static String getUrl(AdUrlConfigBuilder builder) {
            return builder.url;
        }

        // Like setSettings, but returns this builder's own type.
        public final AdUrlConfigBuilder withSettings(AdSettings settingsParam) {
            super.setSettings(settingsParam);
            return this;
        }

        @Override
        public AdvertisingConfig build() {
            // Reads the builder's fields now, so reassigning them afterwards does not change this
            // config.
            return new AdUrlConfig(this);
        }
    }
}
