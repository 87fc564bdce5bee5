package com.melvetix.android.network

import melvetix.android.core.network.BaseApiUrls

/**
 * Each value is a scheme-plus-host root with no trailing slash; only geoIp also carries a path
 * prefix.
 */
object ApiUrls : BaseApiUrls {
    override val apiOg: String = "https://api.appvendor.example"
    override val webApi: String = "https://www.appvendor.example"
    override val vNextApi: String = "https://mobileapi.appvendor-mobile.example"
    override val geoIp: String = "https://www.appvendor.example/geo/v1"
    override val reservationsApi: String = "https://reservations-api.appvendor.example"
    override val userProfileService: String = "https://user-profile-service.appvendor.example"
    override val userNotificationService: String = "https://user-notification-service.appvendor.example"
    override val finderServiceApi: String = "https://finder-service.appvendor.example"
}
