/*
 * Records which tab of a dispensary screen the user opens as one analytics event. A lazily created
 * singleton holds a single FirebaseAnalytics handle taken from the application object. Each public
 * log method passes the dispensary slug and a fixed view name to one private helper. That helper
 * packs both into a Bundle and logs them under one shared event name. The constructor is private,
 * so callers get the instance through getDispensaryInsights.
 */
package com.melvetix.android.vnext.insights;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.context.MelvetixApplication;

public class DispensaryInsights {
  private static final String VIEW_UPDATES = "updates";
  private static final String VIEW_OVERVIEW = "overview";
  private static final String VIEW_MENU = "menu";
  private static final String VIEW_REVIEWS = "reviews";
  private static final String VIEW_DEALS = "deals";

  private static final String VIEW_PARAM = "view";
  private static final String SLUG_PARAM = "slug";
  private static final String EVENT_NAME = "kpi_dispensary_view";

  private static DispensaryInsights instance;

  protected FirebaseAnalytics firebase;

  public static DispensaryInsights getDispensaryInsights() {
    if (instance == null) {
      instance = new DispensaryInsights(MelvetixApplication.getInstance());
    }

    return instance;
  }

  /**
   * Any Application works here; the static getter supplies the app-wide singleton.
   */
  private DispensaryInsights(Application application) {
    firebase = FirebaseAnalytics.getInstance(application);
  }

  public void logUpdates(String dispensarySlug) {
    logEvent(dispensarySlug, VIEW_UPDATES);
  }

  public void logOverview(String dispensarySlug) {
    logEvent(dispensarySlug, VIEW_OVERVIEW);
  }

  public void logMenu(String dispensarySlug) { logEvent(dispensarySlug, VIEW_MENU); }

  public void logReviews(String dispensarySlug) { logEvent(dispensarySlug, VIEW_REVIEWS); }

  public void logDeals(String dispensarySlug) { logEvent(dispensarySlug, VIEW_DEALS); }

  /**
   * Events differ only in their "slug" and "view" parameters; for example, logMenu("abc") sends
   * slug "abc" and view "menu" under the same event name.
   */
  private void logEvent(String dispensarySlug, String viewName) {
    Bundle params = new Bundle();
    params.putString(SLUG_PARAM, dispensarySlug);
    params.putString(VIEW_PARAM, viewName);

    firebase.logEvent(EVENT_NAME, params);
  }
}
