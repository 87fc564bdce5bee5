/*
 * Records strain-page events, each carrying the strain's slug read through Analyzable.Strain.
 * Sponsor and nearby events add the related dispensary's slug, tab clicks add the StrainTab's
 * analytics name, and favorites pick their event name from a flag.
 */
package com.melvetix.android.vnext.services.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvetix.android.vnext.support.utils.Bundler;

public class StrainEvents extends BaseEvents {

    public StrainEvents(FirebaseAnalytics firebase) {
        super(firebase, "strain_");
    }

    /**
     * tab uses the StrainTab analytics name, e.g. NEARBY sends nearby alongside strain_slug.
     */
    public void trackTabClick(Analyzable.Strain strain, Analyzable.StrainTab tab) {
        logEvent("tab_click", new Bundler()
            .with("strain_slug", strain.getStrainSlug())
            .with("tab", tab.getAnalyticsName()));
    }

    public void trackEffectsClick(Analyzable.Strain strain) {
        logEvent("effects_click", new Bundler()
            .with("strain_slug", strain.getStrainSlug()));
    }

    public void trackMedicalClick(Analyzable.Strain strain) {
        logEvent("medical_click", new Bundler()
            .with("strain_slug", strain.getStrainSlug()));
    }

    public void trackNegativesClick(Analyzable.Strain strain) {
        logEvent("negatives_click", new Bundler()
            .with("strain_slug", strain.getStrainSlug()));
    }

    /**
     * Both slugs go into one payload, strain_slug from the strain and dispensary_slug from the
     * dispensary, so one event links the two.
     */
    public void trackSponsorImpression(Analyzable.Strain strainSource, Analyzable.Dispensary dispensaryExtra) {
        logEvent("sponsor_impression", new Bundler()
            .with("strain_slug", strainSource.getStrainSlug())
            .with("dispensary_slug", dispensaryExtra.getDispensarySlug()));
    }

    public void trackSponsorClick(Analyzable.Strain strainSource, Analyzable.Dispensary dispensaryExtra) {
        logEvent("sponsor_click", new Bundler()
            .with("strain_slug", strainSource.getStrainSlug())
            .with("dispensary_slug", dispensaryExtra.getDispensarySlug()));
    }

    public void trackNearbyClick(Analyzable.Strain strainSource, Analyzable.Dispensary dispensaryExtra) {
        logEvent("nearby_click", new Bundler()
            .with("strain_slug", strainSource.getStrainSlug())
            .with("dispensary_slug", dispensaryExtra.getDispensarySlug()));
    }

    /**
     * isFav true logs favorite and false logs unfavorite; the strain_slug payload is the same
     * either way.
     */
    public void trackFavorite(Analyzable.Strain source, boolean isFav) {
        logEvent(isFav ? "favorite" : "unfavorite", new Bundler()
            .with("strain_slug", source.getStrainSlug()));
    }

    /**
     * review_start and review_save here send strain_slug, while DispensaryEvents uses the same
     * event names with dispensary keys, so the key tells the two apart.
     */
    public void trackReviewStart(Analyzable.Strain strain) {
        logEvent("review_start", new Bundler()
            .with("strain_slug", strain.getStrainSlug()));
    }

    public void trackReviewSave(Analyzable.Strain strain) {
        logEvent("review_save", new Bundler()
            .with("strain_slug", strain.getStrainSlug()));
    }

}
