package com.melvetix.android.activities.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvetix.android.activities.common.SingleFragmentActivity;

/**
 * Base of the screens about one location: the slug comes from the "extra_location_slug" extra, or from
 * a VIEW intent's path (/dispensary-info/SLUG/...), and the screen shows the fragment made for it.
 */
public abstract class LocationSlugActivity extends SingleFragmentActivity {

    public static final String LOCATION_SLUG_EXTRA = "extra_location_slug";

    protected abstract Fragment getContentFragmentInstance(String slug);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(),
                            getContentFragmentInstance(getSlug()))
                    .commit();
        }
    }

    /** The extra's slug, else the path segment after the first of a VIEW intent's link. */
    protected String getSlug() {
        Intent intent = getIntent();
        String slug = intent.getStringExtra(LOCATION_SLUG_EXTRA);
        Uri data = intent.getData();
        if (slug == null && data != null && data.getPathSegments().size() > 1) {
            slug = data.getPathSegments().get(1);
        }
        return slug;
    }
}
