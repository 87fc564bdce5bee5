/*
 * Shows a horizontal strip of photos plus a more-photos button. The constructor sets a horizontal
 * layout manager and a PhotoAdapter once. Each bind swaps in the model's photo list and sends
 * photo taps and button taps to the event bus as PhotoClickedEvent and MorePhotosClickedEvent.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class PhotosVH extends MappingAdapter.MappingViewHolder<PhotosVM> {
  public static final MappingAdapter.Factory<PhotosVM, PhotosVH> FACTORY =
    new MappingAdapter.SimpleFactory<>(
      PhotosVM.class,
      PhotosVH::new,
      R.layout.tw_dispensary_info_photos_item);

  @BindView(R.id.photo_list) RecyclerView photoList;
  @BindView(R.id.more_photos_btn) Button morePhotosBtn;

  private final PhotoAdapter adapter;
  private Subscription sub;

  PhotosVH(View itemView) {
    super(itemView);
    // photoList is read right after super(itemView), so it must already be bound by then.
    photoList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    adapter = new PhotoAdapter();
    photoList.setAdapter(adapter);
  }

  @Override
  public void bind(PhotosVM data, PublishSubject<Object> eventBus) {
    // When the holder is reused for another model, the old subscription is dropped first, so photo
    // taps are not also sent to the old event bus.
    if (sub != null) {
      sub.unsubscribe();
    }

    adapter.replaceItems(data.getPhotos());

    sub = adapter.getViewClickedObservable()    // Convert adapter click to VH click
        .subscribe(photoUrl -> eventBus.onNext(new PhotoClickedEvent(photoUrl)));

    // Setting the listener replaces the one from the previous bind, so each tap emits one event.
    morePhotosBtn.setOnClickListener(btnView -> eventBus.onNext(new MorePhotosClickedEvent()));
  }

  /**
   * Carries the URL of the tapped photo to whoever listens on the event bus.
   */
  public static class PhotoClickedEvent {
    private String photoUrl;

    public PhotoClickedEvent(String photoUrl) {
      this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
      return photoUrl;
    }
  }

  public static class MorePhotosClickedEvent {}
}
