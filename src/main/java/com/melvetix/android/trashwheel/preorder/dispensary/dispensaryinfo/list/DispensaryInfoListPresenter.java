/*
 * Connects a dispensary store to the list view. init picks the store by storeId, maps each Page to
 * its row builder, and then subscribes to store states and to view clicks. attachView must be
 * called before init, since every subscription uses the view. Each new dispensary from a
 * successful state is turned into rows for the selected page on the thread that emitted it, and
 * the rows are delivered to the view on the main thread. Click handlers forward the slug, the
 * dispensary name or a deal id to the view's goto methods, and every subscription passes through
 * addToSubscription().
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoPagerAdapter.Page;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.store.DispensaryStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class DispensaryInfoListPresenter extends BasePresenter<DispensaryInfoListView>
{
    private DispensaryInfoListInstanceState instanceState;
    private DispensaryStore dispensaryStore;
    /**
     * Filled in init; a selected page with no entry here produces an empty row list.
     */
    private final Map<Page, ListViewModels> viewModelFactories = new HashMap<>();

    public DispensaryInfoListPresenter()
    {
    }

    public void init(DispensaryInfoListInstanceState instanceState)
    {
        // The storeId from the arguments decides which store instance supplies the dispensary.
        dispensaryStore = DispensaryStore.getStore(instanceState.storeId);
        this.instanceState = instanceState;

        viewModelFactories.put(Page.DETAILS, new DetailsViewModels());
        viewModelFactories.put(Page.DEALS, new DealsViewModels());
        viewModelFactories.put(Page.UPDATES, new UpdatesViewModels());

        observeStore();
        observeView();
    }

    private void observeStore()
    {
        // distinctUntilChanged drops a dispensary equal to the previous one, so repeated
        // successful states with unchanged data do not trigger a new render.
        dispensaryStore.states()
                .filter(DispensaryState::isSuccess)
                .map(DispensaryState::getDispensary)
                .distinctUntilChanged()
                .map(this::createVMs)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(view::renderDispensaryInfoList, UnknownErrorHandler::throwUnknown);
    }

    private void observeView()
    {
        gotoPhotoDetailsOnPhotoClick();
        gotoPhotoGalleryOnMorePhotosClick();
        gotoDealDetailsOnReadMoreClick();
        gotoDirectionsOnDirectionsClick();
    }

    private void gotoDirectionsOnDirectionsClick()
    {
        view.observeDirectionsClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(address -> {
                    // The name is read from the store's current state at tap time, not from the
                    // dispensary that was last rendered.
                    view.gotoDirections(address, dispensaryStore.getState().getDispensary().getName());
                }, UnknownErrorHandler::throwUnknown);
    }

    private List<MappingModel> createVMs(Dispensary dispensary)
    {
        // A page missing from the map yields Collections.emptyList(), so the view gets no rows at
        // all.
        if (viewModelFactories.containsKey(instanceState.selectedPage))
        {
            ListViewModels listViewModels = viewModelFactories.get(instanceState.selectedPage);
            return listViewModels.createVMs(dispensary);
        }

        return Collections.emptyList();
    }


    private void gotoPhotoDetailsOnPhotoClick()
    {
        // subscribeOn puts the subscription to the view's adapter event stream on the main thread.
        view.observePhotoClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(photoUrl -> {
                    view.gotoPhotoDetails(instanceState.slug, photoUrl);
                }, UnknownErrorHandler::throwUnknown);
    }

    private void gotoPhotoGalleryOnMorePhotosClick()
    {
        view.observeMorePhotosClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(v -> {
                    view.gotoPhotoGallery(instanceState.slug);
                }, UnknownErrorHandler::throwUnknown);
    }

    private void gotoDealDetailsOnReadMoreClick()
    {
        view.observeReadMoreDealClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(deal -> {
                    // The deal id comes from the tapped deal, while the dispensary name comes from
                    // the store's current state.
                    view.gotoDealDetails(instanceState.slug, dispensaryStore.getState().getDispensary().getName(), deal.getDealId());
                }, UnknownErrorHandler::throwUnknown);
    }
}
