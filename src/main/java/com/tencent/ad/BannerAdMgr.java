/*
 * Lazily created singleton that owns a bottom-aligned container for banner ads. init keeps the
 * activity and immediately adds a full-width, wrap-content FrameLayout over the content view.
 * hideBanner removes whatever views that container holds, and showBanner logs the request.
 */
package com.tencent.ad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerAdMgr {
    private String TAG = "BannerAdMgr";
    /**
     * volatile, together with the double-checked lock in getInstance, means a thread that reads a
     * non-null reference also sees a fully constructed instance.
     */
    private volatile static BannerAdMgr _bannerAdMgr = null;
    private Activity mContext;
    ViewGroup bannerContainer;

    public static BannerAdMgr getInstance() {
        if (_bannerAdMgr == null) {
            synchronized (BannerAdMgr.class) {
                if (_bannerAdMgr == null)
                    _bannerAdMgr = new BannerAdMgr();
            }
        }
        return _bannerAdMgr;
    }

    public void init(Activity act) {
        mContext = act;
        initBannerView();
    }

    private void initBannerView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        // addContentView layers the frame over the existing content, so a banner overlays the
        // bottom of the game view instead of resizing it; because it changes views, init must run
        // on the UI thread.
        mContext.addContentView(frameLayout, lp);
        this.bannerContainer = frameLayout;
        Log.d(TAG,"init");
    }

    //显示banner广告
    public void showBanner() {
        Log.d(TAG,"showBanner");
    }

    public void onDestory(Context context) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void hideBanner() {
        Log.d(TAG,"hideBanner");
        if (this.bannerContainer != null){
            Log.d(TAG,"hideBanner 11 ");
            this.bannerContainer.removeAllViews();
        }
    }


    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                                            Math.round(screenSize.x / (640 / 100f)));
    }
}
