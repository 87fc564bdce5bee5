/*
 * Holds the ConsumerApiClient passed to its constructor and declares no body or methods.
 */
package melvetix.mobile.networking.endpoints

import melvetix.mobile.networking.clients.internal.ConsumerApiClient

class SharedCollectionEndpoint(
    private val consumerApiClient: ConsumerApiClient
)
