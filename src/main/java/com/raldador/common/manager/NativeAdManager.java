/*
 * Mirrors the banner manager for a native ad slot. init stores the host RelativeLayout,
 * showNativeAd attaches one bottom-centred FrameLayout the first time and makes it visible, and
 * hideNativeAd sets it GONE. dip2px converts density-independent pixels to screen pixels for the
 * current display.
 */
package com.raldador.common.manager;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class NativeAdManager {
    private final String TAG = "jswrapper";

    private static volatile NativeAdManager _nativeAdManager;
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private FrameLayout frameLayout;

    private int padding = 0;
    private int containerHeight = 0;
    private int adViewWidth = 0;
    private int adViewHeight = 0;

    public static NativeAdManager getInstance() {
        if (_nativeAdManager == null) {
            synchronized (NativeAdManager.class) {
                if (_nativeAdManager == null) {
                    _nativeAdManager = new NativeAdManager();
                }
            }
        }
        return _nativeAdManager;
    }

    public void init(Context context, RelativeLayout relativeLayout) {
        mContext = context;
        mRelativeLayout = relativeLayout;
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, so the result rounds to
     * nearest. At density 2.75, 50 dp gives 50 × 2.75 + 0.5 = 138.0, which is 138 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void showNativeAd(Context ctx) {
        Log.v(TAG, "showBannerAd");

        // Created and attached once; a later call makes a hidden container visible again. init
        // must run first, because it sets mRelativeLayout.
        if (frameLayout == null) {
            frameLayout = new FrameLayout(ctx);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            frameLayout.setLayoutParams(layoutParams);

            mRelativeLayout.addView(frameLayout);
        }
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void hideNativeAd() {
        // frameLayout is null until the first showNativeAd, so hiding earlier does nothing. GONE
        // also frees the container's layout space.
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }
}
