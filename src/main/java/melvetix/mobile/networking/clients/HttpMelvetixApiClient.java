/*
 * Implements the Melvetix API by forwarding each call to one of three WebApiClient instances. They
 * share the same HTTP client and environment and differ only in the integer passed at
 * construction. Notification settings go to the user notification client; menu deals, item details
 * and strains go to the consumer client; user cookies go to the geist client. Each method passes
 * its Continuation through and returns the delegate's result unchanged.
 */
package melvetix.mobile.networking.clients;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import melvetix.mobile.models.Coordinate;
import melvetix.mobile.networking.NetworkEnv;
import melvetix.mobile.networking.clients.internal.WebApiClient;
import melvetix.mobile.networking.models.menu.GetMenuDealsParams;

public final class HttpMelvetixApiClient implements MelvetixApiClient {
    public final WebApiClient consumerApiClient;
    public final WebApiClient userNotificationServiceApiClient;
    public final WebApiClient geistApiClient;

    public HttpMelvetixApiClient(MelvetixHttpClient httpClient, NetworkEnv env) {
        // Both arguments must be non-null; a null throws from these checks before any client is
        // created.
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(env, "env");

        // Created before the environment check runs; the other two clients are created only once
        // the ordinal is 0, 1 or 2.
        consumerApiClient = new WebApiClient(httpClient, env, 1);
        // Only the first three environments are handled; anything else is rejected
        int ordinal = env.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            throw new NoWhenBranchMatchedException();
        }
        userNotificationServiceApiClient = new WebApiClient(httpClient, env, 3);
        geistApiClient = new WebApiClient(httpClient, env, 2);
    }

    @Override
    public final Object getDefaultSubscriptionSettings(Continuation continuation) {
        return userNotificationServiceApiClient.getDefaultSubscriptionSettings(continuation);
    }

    @Override
    public final Serializable getFeaturedMenuDealsNearby(Coordinate coordinate, Continuation continuation) {
        return consumerApiClient.getFeaturedMenuDealsNearby(coordinate, continuation);
    }

    @Override
    public final Serializable getMenuDeals(GetMenuDealsParams props, Continuation continuation) {
        return consumerApiClient.getMenuDeals(props, continuation);
    }

    @Override
    public final Object getMenuItemDetail(long itemId, Coordinate coordinate, Continuation continuation) {
        return consumerApiClient.getMenuItemDetail(itemId, coordinate, continuation);
    }

    @Override
    public final Object getStrain(String slug, Coordinate coordinate, Continuation continuation) {
        return consumerApiClient.getStrain(slug, coordinate, continuation);
    }

    @Override
    public final Serializable getUserCookies(Continuation continuation) {
        return geistApiClient.getUserCookies(continuation);
    }
}
