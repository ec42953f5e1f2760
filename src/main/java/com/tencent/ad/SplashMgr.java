/*
 * Lazily created, double-checked singleton for the splash ad. init stores the activity, and
 * showSplashAD, which AdManager posts to the GL thread, logs the request.
 */
package com.tencent.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

public class SplashMgr {
    private String TAG = "SplashMgr";
    /**
     * volatile, so that a thread reading a non-null instance sees it fully constructed.
     */
    private volatile static SplashMgr _splashAdMgr = null;

    private Activity mContext;
    ViewGroup splashContainer;
    private Button skipbutton;

    private String posId = "YOUR_SPLASH_POS_ID";

    private static final String SKIP_TEXT = "点击跳过 %d";

    public static SplashMgr getInstance() {
        if (_splashAdMgr == null) {
            synchronized (SplashMgr.class) {
                if (_splashAdMgr == null)
                    _splashAdMgr = new SplashMgr();
            }
        }
        return _splashAdMgr;
    }

    public void init(Activity act) {
        this.mContext = act;
    }

    public void showSplashAD() {
        Log.d(TAG,"showSplashAD");
    }

    private void removeSplash() {
        splashContainer.removeAllViews();
    }
}
