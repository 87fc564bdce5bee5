/*
 * Registers a view-holder factory for each row type that DealsViewModels and DetailsViewModels
 * create: headers, map, hours/info, about, separators, photos, cards and empty state. Attaching
 * the adapter to a RecyclerView also installs the card inset decoration. Directions taps are
 * offered as their own typed stream, filtered out of the shared adapter event stream.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import android.support.v7.widget.RecyclerView;

import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.about.AboutVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card.CardVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty.EmptyVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.header.HeaderVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.hoursinfo.HoursInfoVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.map.MapVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos.PhotosVH;
import com.melvetix.android.trashwheel.ui.ListSeparatorVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Observable;

class DispensaryInfoListAdapter extends MappingAdapter
{
    /**
     * The factories are registered in the constructor, before the fragment sets the adapter on its
     * RecyclerView and before any rows are handed over.
     */
    public DispensaryInfoListAdapter()
    {
        registerFactory(HeaderVH.FACTORY);
        registerFactory(MapVH.FACTORY);
        registerFactory(HoursInfoVH.FACTORY);
        registerFactory(AboutVH.FACTORY);
        registerFactory(ListSeparatorVH.FACTORY);
        registerFactory(PhotosVH.FACTORY);
        registerFactory(CardVH.FACTORY);
        registerFactory(EmptyVH.FACTORY);
    }

    /**
     * A new decoration is added on each attach, and the fragment attaches a newly built adapter
     * once per activity creation.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new CardInsetItemDecoration());
    }

    /**
     * Keeps only DirectionsEvent items from the adapter-wide event stream, which is shared with
     * the photo and deal click streams.
     */
    public Observable<MapVH.DirectionsEvent> observeDirectionsEvent()
    {
        return observeEvents()
                .ofType(MapVH.DirectionsEvent.class);
    }
}
