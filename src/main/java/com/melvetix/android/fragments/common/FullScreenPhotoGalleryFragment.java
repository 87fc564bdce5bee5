/*
 * Shows the photos passed to newInstance in a black full-screen ViewPager, starting at the given
 * index. While resumed it listens on the app's event bus, and a tapped-image event pops the top
 * back stack entry, which closes the gallery when it was added with a back stack entry.
 */
package com.melvetix.android.fragments.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvetix.android.adapters.common.FullScreenPhotoGalleryAdapter;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.events.photogallery.ZoomableImageTappedEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * Pages through a gallery's photos full-size, opened at the tapped one. Tapping a photo closes it.
 */
public class FullScreenPhotoGalleryFragment extends BaseFragment {
    private static final String PHOTOS_ARG = "photos";
    private static final String INDEX_ARG = "index";

    public static FullScreenPhotoGalleryFragment newInstance(ArrayList<PhotoResponse> photos, int index) {
        Bundle args = new Bundle();
        // The list is copied and stored as a serializable ArrayList, so later changes to the
        // caller's list do not reach the fragment.
        args.putSerializable(PHOTOS_ARG, new ArrayList<>(photos));
        args.putInt(INDEX_ARG, index);
        FullScreenPhotoGalleryFragment fragment = new FullScreenPhotoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(inflater.getContext());
        // A view built in code has no id, and views without one do not save their state.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        FullScreenPhotoGalleryAdapter adapter = new FullScreenPhotoGalleryAdapter(getChildFragmentManager());
        adapter.addAll((ArrayList<PhotoResponse>) getArguments().getSerializable(PHOTOS_ARG));
        pager.setAdapter(adapter);
        // Set after the adapter so the index counts its pages; ViewPager clamps it, so index 7
        // with five photos opens the last.
        pager.setCurrentItem(getArguments().getInt(INDEX_ARG));
        return pager;
    }

    @Override
    public void onResume() {
        super.onResume();
        getBus().register(this);
    }

    @Override
    public void onPause() {
        getBus().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onImageTapped(ZoomableImageTappedEvent event) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }
}
