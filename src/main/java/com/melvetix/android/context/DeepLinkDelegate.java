/*
 * Builds the app's deep link delegate from twelve per-feature registries, handing them as one list
 * to BaseDeepLinkDelegate from the DeepLinkDispatch library. The legacy registry comes first and
 * the ordering registry last, and the base class receives them in exactly that sequence. The
 * second constructor also forwards a map with String keys and values to the base class.
 */
package com.melvetix.android.context;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.BaseRegistry;

import java.util.Arrays;
import java.util.Map;

import melvetix.android.core.auth.ui.AuthUiDeepLinkModuleRegistry;
import melvetix.android.deals.DealsDeeplinkModuleRegistry;
import melvetix.android.delivery.DeliveryDeeplinkModuleRegistry;
import melvetix.android.dispensary.DispensaryMenuDeepLinkModuleRegistry;
import melvetix.android.finder.FinderDeeplinkModuleRegistry;
import melvetix.android.ordering.OrderingDeepLinkModuleRegistry;
import melvetix.android.pickup.history.ReservationHistoryDeepLinkModuleRegistry;
import melvetix.android.shop.ShopDeeplinkModuleRegistry;
import melvetix.android.strains.StrainDeeplinkModuleRegistry;
import melvetix.android.userNotifications.UserNotificationsDeepLinkModuleRegistry;
import melvetix.android.video.VideoDeepLinkModuleRegistry;

/**
 * Combines the module registries into one delegate; both constructors must pass them in the
 * same order.
 */
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    /**
     * Takes one registry per feature module; each parameter has its own type, so two registries
     * cannot be swapped at a call site without a compile error.
     */
    public DeepLinkDelegate(
            LegacyDeepLinkModuleRegistry legacyDeepLinkModuleRegistryImpl,
            AuthUiDeepLinkModuleRegistry authDeepLinkModuleRegistry,
            FinderDeeplinkModuleRegistry finderDeeplinkModuleRegistry,
            StrainDeeplinkModuleRegistry strainDeeplinkModuleRegistry,
            VideoDeepLinkModuleRegistry videoDeepLinkModuleRegistry,
            UserNotificationsDeepLinkModuleRegistry userNotificationRegistry,
            DealsDeeplinkModuleRegistry dealsRegistry,
            DeliveryDeeplinkModuleRegistry deliveryRegistry,
            DispensaryMenuDeepLinkModuleRegistry dispensaryMenuRegistry,
            ReservationHistoryDeepLinkModuleRegistry reservationHistoryRegistry,
            ShopDeeplinkModuleRegistry shopRegistry,
            OrderingDeepLinkModuleRegistry orderingRegistry
    ) {
        // Arrays.asList wraps the array in a fixed-size list backed by it. Adding a registry
        // therefore means adding a parameter here and an element at the same position in the other
        // constructor.
        super(Arrays.asList(new BaseRegistry[]{
                legacyDeepLinkModuleRegistryImpl,
                authDeepLinkModuleRegistry,
                finderDeeplinkModuleRegistry,
                strainDeeplinkModuleRegistry,
                videoDeepLinkModuleRegistry,
                userNotificationRegistry,
                dealsRegistry,
                deliveryRegistry,
                dispensaryMenuRegistry,
                reservationHistoryRegistry,
                shopRegistry,
                orderingRegistry
        }));
    }

    /**
     * Same registries as the first constructor, plus annotatedDeeplinkPaths, which is passed
     * straight to the base class.
     */
    public DeepLinkDelegate(
            LegacyDeepLinkModuleRegistry legacyDeepLinkModuleRegistryImpl,
            AuthUiDeepLinkModuleRegistry authDeepLinkModuleRegistry,
            FinderDeeplinkModuleRegistry finderDeeplinkModuleRegistry,
            StrainDeeplinkModuleRegistry strainDeeplinkModuleRegistry,
            VideoDeepLinkModuleRegistry videoDeepLinkModuleRegistry,
            UserNotificationsDeepLinkModuleRegistry userNotificationRegistry,
            DealsDeeplinkModuleRegistry dealsRegistry,
            DeliveryDeeplinkModuleRegistry deliveryRegistry,
            DispensaryMenuDeepLinkModuleRegistry dispensaryMenuRegistry,
            ReservationHistoryDeepLinkModuleRegistry reservationHistoryRegistry,
            ShopDeeplinkModuleRegistry shopRegistry,
            OrderingDeepLinkModuleRegistry orderingRegistry,
            Map<String, String> annotatedDeeplinkPaths
    ) {
        // The registry list is built exactly as in the first constructor, so the base class sees
        // the same sequence whichever constructor is used.
        super(
                Arrays.asList(new BaseRegistry[]{
                        legacyDeepLinkModuleRegistryImpl,
                        authDeepLinkModuleRegistry,
                        finderDeeplinkModuleRegistry,
                        strainDeeplinkModuleRegistry,
                        videoDeepLinkModuleRegistry,
                        userNotificationRegistry,
                        dealsRegistry,
                        deliveryRegistry,
                        dispensaryMenuRegistry,
                        reservationHistoryRegistry,
                        shopRegistry,
                        orderingRegistry
                }),
                annotatedDeeplinkPaths
        );
    }
}
