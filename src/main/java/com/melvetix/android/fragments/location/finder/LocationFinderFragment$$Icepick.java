/*
 * Saves and restores the fragment's facets field through an Android Bundle under the key mFacets,
 * prefixed by the helper's class-name string. save writes the field after the parent injector
 * runs, while restore sets the field before calling the parent.
 */
package com.melvetix.android.fragments.location.finder;

import android.os.Bundle;

import com.melvetix.android.api.response.common.FacetsResponse;

import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class LocationFinderFragment$$Icepick<T extends LocationFinderFragment> extends Injector.Object<T> {
  private static final Map<java.lang.String, java.lang.Object> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melvetix.android.fragments.location.finder.LocationFinderFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fragment keeps its current facets.
    if (state == null) {
      return;
    }
    target.mFacets = (FacetsResponse) H.getSerializable(state, "mFacets");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putSerializable(state, "mFacets", target.mFacets);
  }
}
