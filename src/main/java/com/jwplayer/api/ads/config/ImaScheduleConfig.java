/*
 * Ad configuration that pairs the shared AdSettings with a raw List describing the ad schedule,
 * built through ImaScheduleConfigBuilder with the IMA client. Like the other configs it crosses
 * parcels as one JSON string from the factory's advertising-config serializer, and is restored by
 * parsing that string and casting to this type.
 */
package com.jwplayer.api.ads.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jwplayer.api.json.AdvertisingConfigSerializer;
import com.jwplayer.api.json.factory.SerializerFactory;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

import java.util.List;

import org.json.JSONException;

public final class ImaScheduleConfig extends AdConfigBase implements Parcelable {
    public static final Creator<ImaScheduleConfig> CREATOR = new Creator<ImaScheduleConfig>() {
        @Override
        public ImaScheduleConfig createFromParcel(Parcel source) {
            AdvertisingConfigSerializer serializer = SerializerFactory.getAdvertisingConfigSerializer();
            // A JSONException is logged and yields null; JSON for another config subtype fails the
            // cast with ClassCastException.
            try {
                return (ImaScheduleConfig) serializer.parseJson(source.readString());
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public ImaScheduleConfig[] newArray(int size) {
            return new ImaScheduleConfig[size];
        }
    };

    /**
     * Raw List, so element types are not checked at compile time.
     */
    public final List schedule;

    // The byte argument is unused.
    public ImaScheduleConfig(ImaScheduleConfigBuilder builder, byte b) {
        this(builder);
    }

    public ImaScheduleConfig(ImaScheduleConfigBuilder builder) {
        super(builder);
        // Stores the builder's list reference itself, so later changes to that list through the
        // builder are visible through this config.
        schedule = ImaScheduleConfigBuilder.getSchedule(builder);
    }

    public final List getSchedule() {
        return schedule;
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

    public static final class ImaScheduleConfigBuilder extends AdConfigBuilder {
        /**
         * Left null unless assigned before build, in which case the built config's schedule is
         * null too.
         */
        public List schedule;

        public ImaScheduleConfigBuilder() {
            super.adClient(AdClient.IMA);
        }

        public static List getSchedule(ImaScheduleConfigBuilder b) {
            return b.schedule;
        }

        // Like setSettings, but returns this builder's own type.
        public final ImaScheduleConfigBuilder withSettings(AdSettings settingsParam) {
            super.setSettings(settingsParam);
            return this;
        }

        @Override
        public AdvertisingConfig build() {
            return new ImaScheduleConfig(this);
        }
    }
}
