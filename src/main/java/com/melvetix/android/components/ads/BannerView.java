package com.melvetix.android.components.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melvetix.android.vnext.services.analytics.Analyzable;

/**
 * Stand-in for the oldest finder's banner ad view (ads are a service that is not rebuilt here): a plain view that
 * shows nothing; no banner is fetched, so the listener is never called.
 */
public class BannerView extends FrameLayout {

    public interface OnBannerListener {
        void onBannerLoaded(int type, int size, View noBounceContainer);

        void onBannerShown(Banner banner);

        void onBannerClicked(Banner banner);

        void onBannerFailed();
    }

    /** A shown banner: the dispensary it advertises. */
    public interface Banner extends Analyzable.Dispensary {
    }

    protected OnBannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setOnBannerLoadedListener(OnBannerListener listener) {
        this.listener = listener;
    }
}
