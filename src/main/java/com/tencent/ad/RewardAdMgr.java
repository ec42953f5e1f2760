/*
 * Holds static rewarded-video state. showAd records the requested ad id and clears the reward
 * flag, and rewardAdOver clears the id and reports the flag through AdManager. The loading methods
 * set the waiting flag and toggle the script-side indicator on the GL thread.
 */
package com.tencent.ad;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardAdMgr {
    private static String TAG = "TTRewardAdMgr";
    private static AppActivity appAct;
    private static boolean adLoaded;
    private static boolean isWaitingShow;
    private static boolean rewardAdSuc = false;
    private static int curAdId = 0;

    private static Map<Integer, Boolean> adLoadMap = new HashMap<>();

    public static void init(AppActivity act) {
        appAct = act;
    }

    /**
     * 加载激励视频广告
     */
    public static void loadAd() {
        Log.i(TAG, "loadAd");
    }

    /**
     * 展示广告
     */
    public static void showAd(int adId) {
        rewardAdSuc = false;
        curAdId = adId;
    }

    /**
     * Shows the ad only while the loading indicator is up and the id matches the last one
     * requested. For example, with curAdId 3, a call with 3 hides the loader and shows the ad, and
     * a call with 5 does nothing.
     */
    public static void judgeLoadToShow(int adId) {
        Log.i(TAG, "judgeLoadToShow:" + curAdId + ", " + adId);
        if (isWaitingShow && curAdId == adId ) {
            hideAdLoading();
            showAd(curAdId);
        }
    }

    /**
     * Resetting curAdId to 0 before reporting means a later judgeLoadToShow for the finished id no
     * longer matches.
     */
    public static void rewardAdOver() {
        curAdId = 0;
        AdManager.rewardAdOver(rewardAdSuc);
    }


    public static void showAdLoading() {
        Log.i(TAG, "showAdLoading");
        isWaitingShow = true;
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "showLoading");
                Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.showLoading(true)");
            }
        });
    }

    public static void hideAdLoading() {
        Log.i(TAG, "hideAdLoading");
        isWaitingShow = false;
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "hideLoading");
                Cocos2dxJavascriptJavaBridge.evalString("AndroidMgr.showLoading(false)");
            }
        });
    }
}
