/*
 * Static entry point that the game side uses to drive ads. init stores the activity and
 * initialises the reward, banner, interstitial and splash managers, and the show methods forward
 * to those managers. Splash, reward and interstitial requests are posted to the Cocos2d-x GL
 * thread, while banner show and hide call through on the caller's thread. rewardAdOver reports the
 * reward outcome back to JavaScript by evaluating AndroidMgr.rewardAdOver on the GL thread.
 */
package com.tencent.ad;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManager {

    private static Activity mActivity;

    /**
     * Must run before any show call, because each manager's init stores the activity it later
     * uses, and BannerAdMgr adds its container view at this point.
     */
    public static void init(AppActivity context){
        mActivity = context;
        RewardAdMgr.init(context);
        // banner广告
        BannerAdMgr.getInstance().init(context);
        // 插屏广告
        InterstitialADMgr.getInstance().init(context);
        //开屏广告
        SplashMgr.getInstance().init(context);
    }

    public static void showSplashAd() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                SplashMgr.getInstance().showSplashAD();
            }
        });
    }
    public static void showRewardAd(final int adId) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                RewardAdMgr.showAd(adId);
            }
        });
    }

    public static void showBannerAd() {
        BannerAdMgr.getInstance().showBanner();
    }

    public static void hideBannerAd() {
        BannerAdMgr.getInstance().hideBanner();
    }

    public static void showInterstitialAd() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                InterstitialADMgr.getInstance().showInterstitialAd();
            }
        });
    }

    public static void hideAdLoading() {

        RewardAdMgr.hideAdLoading();
    }

    /**
     * 激励视频播放结束的回调
     *
     * @param hasPlayComplete 是否完成了广告，结果传给js
     */
    public static void rewardAdOver(boolean hasPlayComplete) {
        Log.d("AdMgr", "rewardAdClose");
        // The two branches differ only in the boolean literal written into the script string; the
        // script is posted to the GL thread because the JavaScript engine runs there.
        if (hasPlayComplete) {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.rewardAdOver(true)");
                }
            });
        } else {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.rewardAdOver(false)");
                }
            });
        }
    }
}
