/*
 * Binds a MapVM into the dispensary info map row. bind fills the address and points the directions
 * button at the shared event bus with that address. When the model has both coordinates, it also
 * asks the MapView for its map asynchronously to place one pin and center the camera on it.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.map;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

/**
 * Holder for the map row: a small map with the dispensary's pin, its address and a directions
 * button that publishes a DirectionsEvent.
 */
public class MapVH extends MappingAdapter.MappingViewHolder<MapVM> {
  public static final MappingAdapter.Factory<MapVM, MapVH> FACTORY =
    new MappingAdapter.SimpleFactory<>(MapVM.class, MapVH::new, R.layout.tw_dispensary_info_map_item);

  /**
   * Zoom level handed to newLatLngZoom when centering on the pin.
   */
  private static final float ZOOM = 15f;

  @BindView(R.id.map) MapView mapView;
  @BindView(R.id.address) TextView address;
  @BindView(R.id.directions) Button directions;

  private MapVH(View itemView) {
    super(itemView);
    // MapView must get onCreate before getMapAsync can deliver a map; null means there is no saved
    // map state to restore.
    mapView.onCreate(null);
  }

  @Override
  public void bind(MapVM data, PublishSubject<Object> eventBus) {
    address.setText(data.getAddress());
    directions.setOnClickListener(v -> eventBus.onNext(new DirectionsEvent(data.getAddress())));
    if (data.hasLocation()) {
      mapView.getMapAsync(map -> {
        LatLng position = new LatLng(data.getLatitude(), data.getLongitude());
        // Holders are reused, so the last bound row's marker is removed before the new one is
        // added.
        map.clear();
        map.addMarker(new MarkerOptions().position(position).title(data.getName()));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM));
      });
    }
  }

  public static class DirectionsEvent {
    public final String address;

    DirectionsEvent(String address) {
      this.address = address;
    }
  }
}
