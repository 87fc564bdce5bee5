// Stand-in for the Google Places service as the Places SDK's PlacesClient reaches it: place autocomplete and place
// details are asked of the backend stand-in's /places routes (stubs/server PlacesRoutes), which answer from its
// made-up places. PlacesClientProvider uses it when the melvetix.backend setting points the app at this machine.
// Only the two calls the app makes are answered; the others fail as unsupported.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.internal.zzhl;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendPlacesClient implements PlacesClient {
  private final String baseUrl;

  public BackendPlacesClient(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  private JSONObject get(String path) throws IOException, JSONException {
    // The HTTP call runs on the calling thread, and the task is already complete when returned,
    // whereas the Places SDK makes its requests in the background.
    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
    try {
      if (connection.getResponseCode() != 200) {
        throw new IOException("Places " + path + ": HTTP " + connection.getResponseCode());
      }
      try (InputStream in = connection.getInputStream()) {
        return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
    } finally {
      connection.disconnect();
    }
  }

  @Override
  public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
    try {
      String query = request.getQuery() == null ? "" : request.getQuery();
      // Only the query text is sent; the request's location bias, restriction, type filters and
      // session token are ignored.
      JSONArray items = get("/v1/autocomplete?input=" + URLEncoder.encode(query, "UTF-8")).getJSONArray("predictions");
      List<AutocompletePrediction> predictions = new ArrayList<>();
      for (int i = 0; i < items.length(); i++) {
        JSONObject item = items.getJSONObject(i);
        predictions.add(AutocompletePrediction.builder(item.getString("placeId"))
            .setPrimaryText(item.getString("primaryText"))
            .setFullText(item.getString("fullText"))
            .build());
      }
      return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    } catch (IOException | JSONException e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
    try {
      JSONObject p = get("/v1/places/" + URLEncoder.encode(request.getPlaceId(), "UTF-8"));
      List<AddressComponent> components = Arrays.asList(
          AddressComponent.builder(p.getString("city"), Arrays.asList("locality", "political")).build(),
          AddressComponent.builder(p.getString("state"), Arrays.asList("administrative_area_level_1", "political"))
              .setShortName(p.getString("stateCode")).build(),
          AddressComponent.builder(p.getString("zip"), Arrays.asList("postal_code")).build(),
          AddressComponent.builder(p.getString("country"), Arrays.asList("country", "political"))
              .setShortName(p.getString("countryCode")).build());
      // Every field below is filled whatever place fields the request asks for, while the Places
      // SDK returns only the requested fields.
      Place place = Place.builder()
          .setId(p.getString("id"))
          .setDisplayName(p.getString("displayName"))
          .setFormattedAddress(p.getString("formattedAddress"))
          .setLocation(new LatLng(p.getDouble("lat"), p.getDouble("lon")))
          .setAddressComponents(AddressComponents.newInstance(components))
          .build();
      return Tasks.forResult(FetchPlaceResponse.newInstance(place));
    } catch (IOException | JSONException e) {
      return Tasks.forException(e);
    }
  }

  private static <T> Task<T> unsupported() {
    return Tasks.forException(new UnsupportedOperationException("not answered by the Places stand-in"));
  }

  @Override public Task<FetchResolvedPhotoUriResponse> fetchResolvedPhotoUri(FetchResolvedPhotoUriRequest request) { return unsupported(); }
  @Override public Task<IsOpenResponse> isOpen(IsOpenRequest request) { return unsupported(); }
  @Override public Task<SearchByTextResponse> searchByText(SearchByTextRequest request) { return unsupported(); }
  @Override public Task<SearchNearbyResponse> searchNearby(SearchNearbyRequest request) { return unsupported(); }
  @Override public Task zza(FindAutocompletePredictionsRequest request, zzhl origin) { return findAutocompletePredictions(request); }
  @Override public Task zzb(FetchResolvedPhotoUriRequest request, zzhl origin) { return unsupported(); }
  @Override public Task zzc(FetchPlaceRequest request, zzhl origin) { return fetchPlace(request); }
  @Override public Task zzd(LatLng latLng) { return unsupported(); }
  @Override public Task zze(IsOpenRequest request, zzhl origin) { return unsupported(); }
  @Override public Task zzf(SearchByTextRequest request, zzhl origin) { return unsupported(); }
  @Override public Task zzg(SearchNearbyRequest request, zzhl origin) { return unsupported(); }
  @Override public Task zzh(zzaa request, zzhl origin) { return unsupported(); }
  @Override public Task zzi(zzae request, zzhl origin) { return unsupported(); }
  @Override public void zzj() { }
  @Override public void zzk() { }
}
