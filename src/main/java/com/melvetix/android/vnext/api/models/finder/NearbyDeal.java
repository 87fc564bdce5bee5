package com.melvetix.android.vnext.api.models.finder;

import com.melvetix.android.vnext.api.models.Deal;

/**
 * A deal of a store near the user, as the finder home and the nearby deals list show it: the deal's
 * fields, with the store's name, slug and logo.
 */
public class NearbyDeal extends Deal {
}
