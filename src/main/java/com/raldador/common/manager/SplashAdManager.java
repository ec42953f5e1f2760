/*
 * Holds the splash container. init stores the host RelativeLayout and at once calls showSplashAd,
 * which adds one full-width FrameLayout to it the first time only.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class SplashAdManager {
    private final String TAG = "jswrapper";

    private static volatile SplashAdManager _splashAdManager;
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private FrameLayout frameLayout;

    public static SplashAdManager getInstance() {

        if (_splashAdManager == null) {

            synchronized (SplashAdManager.class) {

                if (_splashAdManager == null) {
                    _splashAdManager = new SplashAdManager();
                }
            }
        }
        return _splashAdManager;
    }

    public void init(Context context, RelativeLayout relativeLayout) {
        Log.v(TAG, "Splash Ad init");
        mContext = context;
        mRelativeLayout = relativeLayout;

        // Runs during ChannelManager.activityInit, so the container is in the layout before any
        // explicit showSplashAd call. Later calls find frameLayout set and change nothing.
        showSplashAd(mContext);
    }

    public void showSplashAd(Context ctx) {
        if (frameLayout == null) {
            frameLayout = new FrameLayout(ctx);

            // With no position rules, the container sits at the top of the RelativeLayout and
            // spans its width.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);

            mRelativeLayout.addView(frameLayout);
        }
    }
}
