/*
 * Supplies the base URLs for each backend service: when the JVM system property melvetix.backend
 * is set, each URL is that value plus a fixed path suffix, otherwise each falls back to its own
 * fixed host.
 */
package com.melvetix.android.network

import melvetix.android.core.network.BaseApiUrls

object ApiUrls : BaseApiUrls {
    /**
     * Each property reads the system property once, when the object is first initialized; for a
     * property value B this gives B/api-og.
     */
    override val apiOg: String = System.getProperty("melvetix.backend")?.let { "$it/api-og" } ?: "https://api.appvendor.example"
    override val webApi: String = System.getProperty("melvetix.backend")?.let { "$it/web" } ?: "https://www.appvendor.example"
    override val vNextApi: String = System.getProperty("melvetix.backend")?.let { "$it/vnext" } ?: "https://mobileapi.appvendor-mobile.example"
    /**
     * The override path sits under /web, the same prefix that webApi uses.
     */
    override val geoIp: String = System.getProperty("melvetix.backend")?.let { "$it/web/geo/v1" } ?: "https://www.appvendor.example/geo/v1"
    override val reservationsApi: String = System.getProperty("melvetix.backend")?.let { "$it/reservations" } ?: "https://reservations-api.appvendor.example"
    override val userProfileService: String = System.getProperty("melvetix.backend")?.let { "$it/user-profile" } ?: "https://user-profile-service.appvendor.example"
    override val userNotificationService: String = System.getProperty("melvetix.backend")?.let { "$it/user-notifications" } ?: "https://user-notification-service.appvendor.example"
    override val finderServiceApi: String = System.getProperty("melvetix.backend")?.let { "$it/finder-service" } ?: "https://finder-service.appvendor.example"
}
