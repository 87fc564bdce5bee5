/*
 * Renders review rows and empty rows through registered view-holder factories. It also splits the
 * adapter's one event stream into the three event types that the fragment exposes to its
 * presenter.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.support.v7.widget.RecyclerView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty.EmptyVH;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import com.melvetix.android.trashwheel.ui.recyclerview.InsetItemDecoration;

import rx.Observable;

public class DispensaryReviewsListAdapter extends MappingAdapter {

    public DispensaryReviewsListAdapter() {
        registerFactory(DispensaryReviewVH.FACTORY);
        registerFactory(EmptyVH.FACTORY);
    }

    @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Padding and spacing are read from dimension resources and handed to InsetItemDecoration.
        // That decoration is added to the RecyclerView each time the adapter is attached to one.
        int itemPadding = ResourceProvider.getInstance().getDimension(R.dimen.preorder_big);
        int itemSpacing = ResourceProvider.getInstance().getDimension(R.dimen.preorder_smallest);

        recyclerView.addItemDecoration(new InsetItemDecoration(itemPadding, itemSpacing));
    }

    public Observable<DispensaryReviewEvent.ActionEvent> observeReviewActionEvent() {
        // ofType both filters and casts, so each returned observable sees only its own event
        // class.
        return observeEvents().ofType(DispensaryReviewEvent.ActionEvent.class);
    }

    public Observable<DispensaryReviewEvent.ViewUserProfileEvent> observeViewUserProfileEvent() {
        return observeEvents().ofType(DispensaryReviewEvent.ViewUserProfileEvent.class);
    }

    public Observable<DispensaryReviewEvent.ItemClickEvent> observeItemClick() {
        return observeEvents().ofType(DispensaryReviewEvent.ItemClickEvent.class);
    }
}
