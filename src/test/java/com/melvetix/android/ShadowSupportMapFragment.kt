package com.melvetix.android

import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Stand-in for Google Play services' map renderer, which a Robolectric device lacks (the served SDK's map never becomes
 * ready there). SupportMapFragment.getMapAsync hands its callback a GoogleMap over a delegate that draws nothing, keeps
 * the markers the app adds ([markers]) and answers every other call with an empty value (a wrapped placeholder where
 * the SDK needs one). Registered for every test and the start command in robolectric.properties.
 */
@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    companion object {
        /** The markers the app has added to the map, in order. */
        val markers: MutableList<MarkerOptions> = java.util.Collections.synchronizedList(mutableListOf())

        internal val map: GoogleMap by lazy {
            CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate::class.java))
            BitmapDescriptorFactory.zza(standIn(zzk::class.java))
            GoogleMap(standIn(IGoogleMapDelegate::class.java) { name, args ->
                (args?.firstOrNull() as? MarkerOptions)?.let { markers += it }
            })
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T> standIn(type: Class<T>, onCall: (String, Array<Any?>?) -> Unit = { _, _ -> }): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                onCall(method.name, args)
                when (method.returnType) {
                    // A camera update or marker icon wraps the delegate's answer, which may not be null.
                    IObjectWrapper::class.java -> ObjectWrapper.wrap(method.name)
                    java.lang.Boolean.TYPE -> false
                    java.lang.Float.TYPE -> 0f
                    java.lang.Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Double.TYPE -> 0.0
                    // a marker icon: the bitmap descriptor factory's answer, which BitmapDescriptor requires
                    com.google.android.gms.dynamic.IObjectWrapper::class.java -> com.google.android.gms.dynamic.ObjectWrapper.wrap<Any>(args?.firstOrNull() ?: method.name)
                    else -> null
                }
            } as T
    }
}

/** The same stand-in map for the maps SDK's MapView (the dispensary page's About tab), whose renderer never becomes ready either. */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        // Taken at once: the map's factories are set up before the About tab asks them for a camera update.
        val map = ShadowSupportMapFragment.map
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
