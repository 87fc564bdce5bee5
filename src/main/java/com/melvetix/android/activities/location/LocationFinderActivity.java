/*
 * Opens the location finder. On first creation it unpacks facets, strain id, coordinates, location
 * type and starting tab from the intent into one finder fragment. It then sets an action bar title
 * whose last character links to the terms of service. While in front it lowers Glide's memory
 * category, and on resume it closes itself if the shared location service has no location.
 */
package com.melvetix.android.activities.location;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.api.response.common.FacetsResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.location.finder.LocationFinderFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.support.utils.LegalUtils;

import java.util.ArrayList;

public class LocationFinderActivity extends SingleFragmentActivity {

    // Public
    public static final String LATITUDE_EXTRA = "extra_latitude";
    public static final String LONGITUDE_EXTRA = "extra_longitude";
    public static final String STARTING_TAB_EXTRA = "extra_starting_tab";
    public static final String FACETS_EXTRA = "extra_facets";
    public static final String LOCATION_TYPE_EXTRA = "extra_location_type";
    public static final String STRAIN_ID_EXTRA = "extra_strain";

    // Private
    private LocationService locationService = MelvetixApplication.getInstance().getLegacyLocationService();

    // Protected
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    // Lifecycle
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Apply location fragment as root
        if ( savedInstanceState == null ) {
            FacetsResponse facets = ( FacetsResponse )getIntent().getSerializableExtra( FACETS_EXTRA );
            // Missing numeric extras fall back to 0 for the strain id and 0.0 for the coordinates,
            // boxed into Integer and Double before reaching the fragment.
            Integer strainId = getIntent().getIntExtra( STRAIN_ID_EXTRA, 0 );
            Double lat = getIntent().getDoubleExtra( LATITUDE_EXTRA, 0.0 );
            Double lng = getIntent().getDoubleExtra( LONGITUDE_EXTRA, 0.0 );
            // The type travels as an ordinal int; without the extra the dispensary ordinal is used
            // and mapped back through LocationType.fromOrdinal.
            LocationType locationType = LocationType.fromOrdinal( getIntent().getIntExtra( LOCATION_TYPE_EXTRA, LocationType.dispensary.ordinal() ) );
            int startingTab = getIntent().getIntExtra( STARTING_TAB_EXTRA, 0 );

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace( getContentViewCompat(), LocationFinderFragment.newInstance( facets, strainId, lat, lng, locationType, startingTab ) )
                    .commit();
        }

        //set legal string as clickable text
        SpannableString s = new SpannableString(getResources().getString(R.string.find_title));

        // The span covers only the final character, from length - 1 to length, so find_title must
        // be non-empty or setSpan fails on a negative start.
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Avoids opening the terms screen while the activity is closing or no longer
                // running.
                if (!isFinishing() && isRunning()) {
                    LegalUtils.showToS(widget.getContext());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then drops the underline and forces black so the
                // clickable character looks like the rest of the title.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.BLACK);
            }
        }, s.length() - 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);

        // A ClickableSpan only receives taps once its TextView uses LinkMovementMethod, so the
        // decor view is searched for views showing find_title; this must come after setTitle, or
        // the title view would not yet hold that text.
        final View rootView = getWindow().getDecorView();
        ArrayList<View> foundButtons = new ArrayList<>();
        rootView.findViewsWithText(foundButtons, getString(R.string.find_title), View.FIND_VIEWS_WITH_TEXT);
        for (View button : foundButtons) {
            if (button instanceof TextView) {
                TextView textView = (TextView)button;
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.BLACK);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LOW shrinks Glide's memory use while this screen is in front; onPause sets it back to
        // NORMAL before the activity leaves the foreground.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);

        //if we no longer have a location then finish, we won't be able to show anything productive
        if (locationService.getLocation() == null) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        Glide.get(this).setMemoryCategory(MemoryCategory.NORMAL);
        super.onPause();
    }

}
