/*
 * Opens a Google Maps search for the given address as a web destination.
 */
package melvetix.android.nav.destinations

import melvetix.android.core.ext.urlEncode

class GoogleMapsDestination(address: String) : WebDestination("https://maps.google.com/?q=${address.urlEncode()}")
