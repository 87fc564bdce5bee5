package melvetix.android.delivery

import melvetix.mobile.models.dispensary.Dispensary

/**
 * Appends in order after the existing stores; duplicates are kept.
 */
fun DeliveryListStateActions.addStores(stores: List<Dispensary>): StateAction<DeliveryListState> {
    return { copy(stores = this.stores + stores) }
}

fun DeliveryListStateActions.addSponsoredStores(stores: List<Dispensary>): StateAction<DeliveryListState> {
    return { copy(sponsoredStores = this.sponsoredStores + stores) }
}
