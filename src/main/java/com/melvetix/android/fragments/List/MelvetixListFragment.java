/*
 * Shows a CMS web page by setting the inherited ROOT_URL to a fixed list page before the base
 * fragment sets up its view.
 */
package com.melvetix.android.fragments.List;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvetix.android.vnext.fragments.CMSWebViewFragment;

public class MelvetixListFragment extends CMSWebViewFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assigned before the super call so the base class's view setup runs with this URL already
        // in place.
        ROOT_URL = "https://www.cms-site.example/news/top-list";
        super.onViewCreated(view, savedInstanceState);
    }

}
