/*
 * Runs a menu search for one dispensary, fixed at construction, by passing its id, reservation
 * flag and the query to DispensaryApiClient.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.search;

import com.melvetix.android.trashwheel.preorder.network.DispensaryApiClient;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

import java.util.List;

import rx.Observable;

public class SearchManager {
    private final DispensaryApiClient dispensaryApiClient = new DispensaryApiClient();
    private final Dispensary dispensary;

    public SearchManager(Dispensary dispensary) {
        this.dispensary = dispensary;
    }

    /**
     * Each manager creates its own client, and each call returns that client's Observable for the
     * given query.
     */
    public Observable<List<Product>> search(String query) {
        return dispensaryApiClient.searchDispensaryMenu(dispensary.getId(), dispensary.isReservationsEnabled(), query);
    }
}
