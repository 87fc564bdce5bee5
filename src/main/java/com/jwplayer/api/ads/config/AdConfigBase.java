/*
 * Carries an AdSettings value from a builder into the IMA-based advertising configs; the config
 * copies it once, after the parent constructor has consumed the builder, and the builder defaults
 * the ad client to IMA.
 */
package com.jwplayer.api.ads.config;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdClient;

public abstract class AdConfigBase extends AdvertisingConfig {

    public final AdSettings settings;

    public AdConfigBase(AdConfigBuilder builder) {
        super(builder);
        // Null when setSettings was never called on the builder.
        settings = AdConfigBuilder.getSettings(builder);
    }

    public abstract static class AdConfigBuilder extends AdvertisingConfig.Builder {

        public AdSettings settings;

        public AdConfigBuilder() {
            super.adClient(AdClient.IMA);
        }

        public static AdSettings getSettings(AdConfigBuilder builder) {
            return builder.settings;
        }

        /**
         * Sets the settings passed on to the built configuration.
         *
         * @param settings the settings to use
         * @return this builder
         */
        public AdConfigBuilder setSettings(AdSettings settings) {
            this.settings = settings;
            return this;
        }
    }
}
