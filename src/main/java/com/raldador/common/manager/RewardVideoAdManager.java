/*
 * Loads and shows vivo unified reward video ads and relays the SDK's listener events to a
 * game-supplied RewardVideoAdCallback. loadAd builds a fresh ad object from the unit ID in
 * Constants.params, registers this one instance as both ad and media listener, and starts loading.
 * showAd plays that ad, or, when no ad object exists yet, reports an error and loads one. Closing
 * the ad or a playback error starts a new load, so an ad is normally being prepared for the next
 * showAd.
 */
package com.raldador.common.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.raldador.common.Constants;
import com.raldador.common.callback.RewardVideoAdCallback;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAdManager implements UnifiedVivoRewardVideoAdListener, MediaListener {
    private static final String TAG = "jswrapper";

    private static volatile RewardVideoAdManager _rewardVideoAdManager;
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Set by showAd and never cleared, so events from later loads, such as onAdReady after the
     * reload in onAdClose, go to the most recent callback. Until the first showAd, events are only
     * logged.
     */
    private RewardVideoAdCallback mCallback;
    private Context mContext;

    public static RewardVideoAdManager getInstance() {

        if (_rewardVideoAdManager == null) {

            synchronized (RewardVideoAdManager.class) {
                if (_rewardVideoAdManager == null) {
                    _rewardVideoAdManager = new RewardVideoAdManager();
                }
            }
        }
        return _rewardVideoAdManager;
    }

    public void init(Context context) {
        loadAd(context);
    }

    //    ----视频统一------------------
    public void loadAd(Context context) {
        mContext = context;

        // applicationInit must already have filled Constants.params, since the unit ID is read
        // from it here.
        AdParams.Builder builder = new AdParams.Builder(Constants.params.getUnitID());
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "立即点击进入"));
        adParams = builder.build();

        // Each load replaces the previous ad object, so showAd plays the newest one.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, adParams, this);

        // 对视频暂停/恢复的监听
        vivoRewardVideoAd.setMediaListener(this);

        vivoRewardVideoAd.loadAd();
    }

    public void showAd(Context context, RewardVideoAdCallback callback) {
        mCallback = callback;
        mContext = context;

        // Only checks that an ad object was created, not that its load has finished.
        if (null != vivoRewardVideoAd) {
            vivoRewardVideoAd.showAd((Activity) context);
        } else {
            mCallback.onError("500", "加载广告中");

            loadAd(context);
        }
    }

    @Override
    public void onAdReady() {
        Log.v(TAG, "onAdReady");

        if (null != mCallback) {
            mCallback.onLoad();
        }
    }
    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.v(TAG, "onAdFailed code " + vivoAdError.getCode());
        Log.v(TAG, "onAdFailed msg " + vivoAdError.getMsg());

        if (null != mCallback) {
            mCallback.onError(String.valueOf(vivoAdError.getCode()), vivoAdError.getMsg());
        }
    }
    @Override
    public void onAdClick() {
        Log.v(TAG, "onAdClick");

    }
    @Override
    public void onAdShow() {
        Log.v(TAG, "onAdShow");

        if (null != mCallback) {
            mCallback.onShow();
        }
    }
    @Override
    public void onAdClose() {
        Log.v(TAG, "onAdClose");

        if (null != mCallback) {
            mCallback.onClose();
        }
        // Reloads with the context last passed to loadAd or showAd, so the next showAd has a new
        // ad.
        loadAd(mContext);
    }
    @Override
    public void onRewardVerify() {
        Log.v(TAG, "onRewardVerify");

        if (null != mCallback) {
            mCallback.onReward();
        }
    }

    @Override
    public void onVideoStart() {
        Log.v(TAG, "onVideoStart");

    }

    @Override
    public void onVideoPause() {
        Log.v(TAG, "onVideoPause");

    }

    @Override
    public void onVideoPlay() {
        Log.v(TAG, "onVideoPlay");
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        Log.v(TAG, "onVideoError code " + vivoAdError.getCode());
        Log.v(TAG, "onVideoError msg " + vivoAdError.getMsg());

        // A playback failure also discards the current ad and starts loading another.
        loadAd(mContext);
    }

    @Override
    public void onVideoCompletion() {
        Log.v(TAG, "onVideoCompletion");

    }

    @Override
    public void onVideoCached() {
        Log.v(TAG, "onVideoCached");

    }
}
