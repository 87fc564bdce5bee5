/*
 * Marker interface with no members, so implementing it requires nothing.
 */
package melvetix.mobile.networking

interface SessionIdProvider
