package com.melvetix.android.services;

import android.text.TextUtils;

import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.models.ThumborModel;
import com.squareup.pollexor.Thumbor;

/**
 * Turns an image URL into the ThumborModel that the app's Glide module loads through
 * ThumborModelLoader, on the image host and key of the app's config strings.
 */
public final class ThumborModelBuilder {
    private static Thumbor thumbor;

    private ThumborModelBuilder() {
    }

    /**
     * Null for a missing URL, which Glide shows as its placeholder.
     */
    public static ThumborModel build(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        return new ThumborModel(thumbor().buildImage(imageUrl));
    }

    private static synchronized Thumbor thumbor() {
        if (thumbor == null) {
            MelvetixApplication app = MelvetixApplication.getInstance();
            thumbor = Thumbor.create(app.getString(R.string.production_api_thumbor_base),
                                     app.getString(R.string.production_key_thumbor_key));
        }
        return thumbor;
    }
}
