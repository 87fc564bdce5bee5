/*
 * Ad configuration for IMA dynamic ad insertion, holding ImaDaiSettings plus an optional
 * AdSettings. It extends AdvertisingConfig directly rather than the shared settings base, so it
 * keeps its own settings field and builder, and its builder selects the IMA_DAI client. Parcelling
 * writes the whole config as one JSON string from the factory's serializer and reads it back by
 * parsing and casting.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingConfigSerializer;
import com.jwplayer.api.json.factory.SerializerFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONException;

public final class ImaDaiConfig extends AdvertisingConfig implements Parcelable {
    public static final Creator<ImaDaiConfig> CREATOR = new Creator<ImaDaiConfig>() {
        @Override
        public ImaDaiConfig createFromParcel(Parcel source) {
            AdvertisingConfigSerializer serializer = SerializerFactory.getAdvertisingConfigSerializer();
            try {
                // A JSONException is logged and yields null; JSON that parses to a different
                // config subtype fails the cast with ClassCastException.
                return (ImaDaiConfig) serializer.parseJson(source.readString());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public ImaDaiConfig[] newArray(int size) {
            return new ImaDaiConfig[size];
        }
    };

    public final ImaDaiSettings imaDaiSettings;
    public final AdSettings settings;

    // The byte argument is unused.
    public ImaDaiConfig(ImaDaiConfigBuilder builder, byte b) {
        this(builder);
    }

    public ImaDaiConfig(ImaDaiConfigBuilder builder) {
        super(builder);
        // Both values are read from the builder's public fields, so any left unassigned before
        // build stay null here.
        imaDaiSettings = ImaDaiConfigBuilder.getImaDaiSettings(builder);
        settings = ImaDaiConfigBuilder.getSettings(builder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AdvertisingConfigSerializer serializer = SerializerFactory.getAdvertisingConfigSerializer();
        dest.writeString(serializer.toJson(this).toString());
    }


    public static final class ImaDaiConfigBuilder extends AdvertisingConfig.Builder {
        public ImaDaiSettings imaDaiSettings;
        public AdSettings settings;

        public ImaDaiConfigBuilder() {
            // Sets the IMA_DAI client where the sibling builders set IMA, passing it to the parent
            // builder.
            super.adClient(AdClient.IMA_DAI);
        }

        public static ImaDaiSettings getImaDaiSettings(ImaDaiConfigBuilder builder) {
            return builder.imaDaiSettings;
        }

        public static AdSettings getSettings(ImaDaiConfigBuilder builder) {
            return builder.settings;
        }

        @Override
        public AdvertisingConfig build() {
            return new ImaDaiConfig(this);
        }
    }
}
