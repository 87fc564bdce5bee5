package com.melvetix.android.activities.strain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvetix.android.activities.common.SingleFragmentActivity;

/**
 * Base of the screens about one strain: the slug comes from the "extra_strain_slug" extra, or from
 * a VIEW intent's path (/strains/SLUG/...), and the screen shows the fragment made for it.
 */
public abstract class StrainSlugActivity extends SingleFragmentActivity {

    public static final String STRAIN_SLUG_EXTRA = "extra_strain_slug";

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
        String slug = intent.getStringExtra(STRAIN_SLUG_EXTRA);
        Uri data = intent.getData();
        if (slug == null && data != null && data.getPathSegments().size() > 1) {
            slug = data.getPathSegments().get(1);
        }
        return slug;
    }
}
