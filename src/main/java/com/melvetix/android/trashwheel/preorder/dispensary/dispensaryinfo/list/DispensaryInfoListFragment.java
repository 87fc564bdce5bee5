/*
 * Shows one page of the dispensary info pager as a vertical RecyclerView. Once the activity is
 * created, it reads its arguments into an instance state, sets up the adapter and layout, and
 * hands control to a presenter. The presenter pushes row lists back through
 * renderDispensaryInfoList and subscribes to the observe streams. Every click stream is filtered
 * by event type from the adapter's one shared event stream, and navigation requests come back
 * through the goto methods. The presenter is detached before the view is torn down.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.f2prateek.dart.Dart;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseFragment;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.DealsViewModels.ReadMoreDealEvent;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos.PhotosVH.MorePhotosClickedEvent;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos.PhotosVH.PhotoClickedEvent;
import com.melvetix.android.trashwheel.preorder.shared.model.Deal;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

import rx.Observable;

public class DispensaryInfoListFragment extends TrashwheelBaseFragment implements DispensaryInfoListView
{
    private RecyclerView recyclerView;
    private DispensaryInfoListPresenter presenter;
    private DispensaryInfoListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The layout's root is cast directly to RecyclerView, so the layout must have a
        // RecyclerView as its root view.
        recyclerView = (RecyclerView) inflater.inflate(R.layout.tw_dispensary_info_fragment, container, false);
        return recyclerView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        DispensaryInfoListInstanceState instanceState = new DispensaryInfoListInstanceState();
        // Dart copies the arguments into the instance state, and it throws IllegalStateException
        // if selectedPage is missing.
        Dart.inject(instanceState, getArguments());

        // The adapter must exist before presenter.init, because init subscribes to the observe
        // methods, which read this field.
        adapter = new DispensaryInfoListAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        presenter = new DispensaryInfoListPresenter();
        // The view is attached before init because every subscription that init creates calls
        // methods on the view.
        presenter.attachView(this);
        presenter.init(instanceState);
    }

    @Override
    public void onDestroyView()
    {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void renderDispensaryInfoList(List<MappingModel> viewModels)
    {
        // The whole row list is replaced, and the adapter works out the changes from a diff.
        adapter.replaceItemsWithDiff(viewModels);
    }

    @Override
    public Observable<String> observePhotoClick()
    {
        return adapter.observeEvents()
                .ofType(PhotoClickedEvent.class)
                .map(PhotoClickedEvent::getPhotoUrl);
    }

    @Override
    public Observable<Deal> observeReadMoreDealClick()
    {
        return adapter.observeEvents()
                .ofType(ReadMoreDealEvent.class)
                .map(ReadMoreDealEvent::getDeal);
    }

    @Override public Observable<Void> observeMorePhotosClick()
    {
        return adapter.observeEvents()
                .ofType(MorePhotosClickedEvent.class)
                .map(o -> null);
    }

    @Override public void gotoPhotoDetails(String slug, String photoUrl)
    {
        NavigationUtils.goToLocationPhotos(getContext(), slug);
    }

    @Override public void gotoPhotoGallery(String slug)
    {
        NavigationUtils.goToLocationPhotos(getContext(), slug);
    }

    @Override public void gotoDealDetails(String slug, String dispensaryName, String dealId)
    {
        NavigationUtils.goToDealIdDetails(getContext(), dealId, dispensaryName);
    }

    @Override public Observable<String> observeDirectionsClick()
    {
        return adapter.observeDirectionsEvent()
                .map(e -> e.address);
    }

    @Override public void gotoDirections(String address, String name)
    {
        // The presenter adds the dispensary name, and NavigationUtils turns the address and name
        // into the Intent that is started.
        startActivity(NavigationUtils.getDirectionIntent(address, name));
    }
}
