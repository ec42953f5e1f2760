/*
 * Lazily created, double-checked singleton for interstitial ads; init stores the activity, and
 * showInterstitialAd, which AdManager posts to the GL thread, logs the request.
 */
package com.tencent.ad;

import android.app.Activity;
import android.util.Log;

public class InterstitialADMgr {
    private String TAG = "InterstitialADMgr";

    /**
     * volatile, so that a thread reading a non-null instance sees it fully constructed.
     */
    private volatile static InterstitialADMgr _interstitialAdMgr = null;
    private Activity mContext;

    public static InterstitialADMgr getInstance() {
        if (_interstitialAdMgr == null) {
            synchronized (InterstitialADMgr.class) {
                if (_interstitialAdMgr == null)
                    _interstitialAdMgr = new InterstitialADMgr();
            }
        }
        return _interstitialAdMgr;
    }

    public void init(Activity act) {
        mContext = act;
    }

    //显示插屏广告
    public void showInterstitialAd() {
        Log.d(TAG,"showInterstitialAd");
    }
}
