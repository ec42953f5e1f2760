/*
 * Keeps one shared banner container per process. init stores the host RelativeLayout, showBannerAd
 * builds an empty FrameLayout pinned to the bottom centre of that layout the first time and shows
 * it, and hideBannerAd collapses it. init must run before the first showBannerAd, because the
 * layout is only attached then.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class BannerAdManager {
    private final String TAG = "jswrapper";

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BannerAdManager _bannerAdManager;
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private FrameLayout frameLayout;

    /**
     * Records whether the last request was a hide; showBannerAd clears it.
     */
    private boolean isHide = false;

    public static BannerAdManager getInstance() {
        if (_bannerAdManager == null) {
            synchronized (BannerAdManager.class) {
                if (_bannerAdManager == null) {
                    _bannerAdManager = new BannerAdManager();
                }
            }
        }
        return _bannerAdManager;
    }

    public void init(Context context, RelativeLayout relativeLayout) {
        mContext = context;
        mRelativeLayout = relativeLayout;
    }

    public void showBannerAd(Context ctx) {
        Log.v(TAG, "showBannerAd");

        // Created and attached only once; a later call makes a hidden container visible again.
        if (frameLayout == null) {
            frameLayout = new FrameLayout(ctx);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frameLayout.setLayoutParams(layoutParams);

            mRelativeLayout.addView(frameLayout);
        }
        isHide = false;
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void hideBannerAd() {
        isHide = true;
        if (frameLayout != null) {
            // GONE rather than INVISIBLE, so the container also gives up its space in the layout.
            // Calling this before any show does nothing.
            frameLayout.setVisibility(View.GONE);
        }
    }
}
