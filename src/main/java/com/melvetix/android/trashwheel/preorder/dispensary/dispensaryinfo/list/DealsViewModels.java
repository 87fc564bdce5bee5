/*
 * Turns a dispensary's deals into list rows: one card per deal, each holding a supplier that
 * builds the read-more event for that deal, and a single empty-state row when there are no deals.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card.CardVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty.EmptyVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Deal;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;

import java.util.ArrayList;
import java.util.List;

public class DealsViewModels implements ListViewModels
{
    @Override public List<MappingModel> createVMs(Dispensary dispensary)
    {
        List<MappingModel> mappingModels = new ArrayList<>();

        for (Deal deal : dispensary.getDeals())
        {
            // The lambda captures this iteration's deal, so each card's event carries its own deal
            // rather than the last one in the loop.
            mappingModels.add(new CardVM(deal, () -> {
                return new ReadMoreDealEvent(deal);
            }));
        }

        // With no deals the result is exactly one EmptyVM rather than an empty list.
        if (mappingModels.isEmpty())
        {
            mappingModels.add(new EmptyVM(R.string.sorry_no_deals));
        }

        return mappingModels;
    }

    /**
     * The fragment picks these out of the adapter's event stream by type and maps each one to its
     * deal.
     */
    public static class ReadMoreDealEvent
    {
        private Deal deal;

        public ReadMoreDealEvent(Deal deal)
        {
            this.deal = deal;
        }

        public Deal getDeal()
        {
            return deal;
        }
    }
}
