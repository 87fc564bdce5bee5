/*
 * Pages through full-size photos, one ZoomableImageFragment per PhotoResponse, built from that
 * photo's full-size address. Photos are only ever appended, through addAll, which tells the pager
 * the count has changed. As a FragmentStatePagerAdapter, it can destroy pages that go off screen
 * and create them again through getItem when needed.
 */
package com.melvetix.android.adapters.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvetix.android.api.response.common.Photo;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.fragments.common.ZoomableImageFragment;

import java.util.ArrayList;
import java.util.Collection;

public class FullScreenPhotoGalleryAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PhotoResponse> mPhotos = new ArrayList<>();

    public FullScreenPhotoGalleryAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        final PhotoResponse photo = mPhotos.get(position);
        // A new fragment is created on every call, so the pager can rebuild any page from its
        // position alone.
        return ZoomableImageFragment.newInstance(photo.getFullSize());
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    /**
     * The position must be below getCount. The stored PhotoResponse is returned as a Photo.
     */
    public Photo getPhoto(final int selectedPosition) {
        return mPhotos.get(selectedPosition);
    }

    public void addAll(final Collection<PhotoResponse> photos) {
        mPhotos.addAll(photos);
        // Notifying makes the pager ask getCount again and show the newly added pages.
        notifyDataSetChanged();
    }
}
