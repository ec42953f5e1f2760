/*
 * Acts as the single entry point the game calls for the vivo union and ad SDKs. applicationInit
 * reads APP_ID, AD_APP_ID, UNIT_ID, CHANNEL and HAWKEYE_ID from the manifest meta-data into a
 * Params stored in Constants.params, then starts both SDKs. activityInit hands the activity and
 * its RelativeLayout to the banner, native, splash, interstitial and reward video managers, and
 * later calls mostly forward to those singletons. applicationInit must run first, because the
 * reward video load started by activityInit reads its unit ID from Constants.params.
 */
package com.raldador.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.raldador.common.Constants;
import com.raldador.common.bean.Params;
import com.raldador.common.callback.LoginCallback;
import com.raldador.common.callback.RewardVideoAdCallback;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Timer;
import java.util.TimerTask;

public class ChannelManager {
    private final String TAG = "jswrapper";

    private static volatile ChannelManager _channelManager;
    private Context mContext;
    /**
     * False until activityInit runs; onResume returns early while it stays false.
     */
    private boolean isInit = false;


    public static ChannelManager getInstance() {
        if (_channelManager == null) {
            synchronized (ChannelManager.class) {
                if (_channelManager == null) {
                    _channelManager = new ChannelManager();
                }
            }
        }
        return _channelManager;
    }


    public void initParam(Params param) {
        // Replaces the shared Params that getChannel, getHawkeyeId and RewardVideoAdManager.loadAd
        // read.
        Constants.params = param;
    }


    public void applicationInit(Context context) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data. The empty Bundle lets
            // the reads below return null instead of failing.
            if (bundle == null) {
                bundle = Bundle.EMPTY;
            }
            Params param = new Params();
            // A key absent from meta-data, or no meta-data at all, leaves that Params field null.
            param.setAppId(bundle.getString("APP_ID"));
            param.setAdAppId(bundle.getString("AD_APP_ID"));
            param.setUnitID(bundle.getString("UNIT_ID"));
            param.setChannel(bundle.getString("CHANNEL"));
            param.setHawkeyeId(bundle.getString("HAWKEYE_ID"));
            ChannelManager.getInstance().initParam(param);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Dear developer. Don't forget to configure <meta-data android:name=\"TD_APP_ID\" android:value=\"testValue\"/> in your AndroidManifest.xml file.");
        }
        Log.v(TAG, Constants.params.toString());

        // add game init
        VivoUnionSDK.initSdk(context, Constants.params.getAppId(), false);

        // add video init
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(Constants.params.getAdAppId()) //应用id，媒体id
                .setDebug(false) //是否开启debug
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        // This controller answers true to each permission query: phone state,
                        // location, Wi-Fi state, external storage writes and personalised
                        // recommendation. The IMEI and location getters supply no values.
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();

        //初始化
        VivoAdManager.getInstance().init((Application) context, config, new VInitCallback() {

            //初始化成功
            @Override
            public void suceess() {
                // Both outcomes are only logged. The init call above casts its context to
                // Application, so applicationInit must receive the Application, not an Activity.
                Log.d(TAG, "suceess");
            }

            //初始化失败
            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e(TAG, "failed: " + vivoAdError.toString());
            }
        });
    }

    /**
     * Sets isInit so onResume stops returning early, hands the layout to the banner, native and
     * splash managers (the splash container shows at once) and the context to the interstitial
     * manager, then starts loading the first reward video.
     */
    public void activityInit(Context context, RelativeLayout relativeLayout) {
        mContext = context;
        isInit = true;
        BannerAdManager.getInstance().init(context, relativeLayout);
        NativeAdManager.getInstance().init(context, relativeLayout);
        SplashAdManager.getInstance().init(context, relativeLayout);
        InterstitialAdManager.getInstance().init(context);
        init(context);
    }

    public void loginWithID(String user_id, String token) {
    }

    public void login(Context context, LoginCallback callback) {
    }

    public void callSecret(Context context) {

    }

    public int getHawkeyeId() {
        // Integer.parseInt throws NumberFormatException when HAWKEYE_ID is absent or not a decimal
        // integer; "42" gives 42.
        return Integer.parseInt(Constants.params.getHawkeyeId());
    }


    // 原生
    private void testNative() {
        Log.v(TAG, "testNative");

        NativeAdManager.getInstance().showNativeAd(mContext);

        Timer timer = new Timer();
        // Hides the native container 3000 ms later. Timer runs its task on a background thread, so
        // the hide is posted to the UI thread, which needs mContext to be an Activity.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(() -> NativeAdManager.getInstance().hideNativeAd());
            }
        }, 3000);
    }

    private void testBanner() {
        Log.v(TAG, "testNative");

        BannerAdManager.getInstance().showBannerAd(mContext);

        Timer timer = new Timer();
        // Runs the same 3000 ms show-then-hide cycle for the banner container.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(() -> BannerAdManager.getInstance().hideBannerAd());
            }
        }, 3000);
    }

    public void hideNative() {
        NativeAdManager.getInstance().hideNativeAd();
    }

    // 插屏
    public void showInterstitial(Context context) {
        InterstitialAdManager.getInstance().showAd(context);
    }

    // Banner
    public void showBanner(Context context) {
        BannerAdManager.getInstance().showBannerAd(context);
    }

    public void hideBanner() {
        BannerAdManager.getInstance().hideBannerAd();
    }


    // 系统API

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Holds the whole seconds since the epoch at the last onPause; it stays 0 until the first
     * pause.
     */
    private double onPauseTime = 0;

    public void onResume(Context context) {
        if (!isInit)
            return;

        // Integer division drops the milliseconds first, so 12345678 ms becomes 12345 s.
        double curTime = Math.floor(System.currentTimeMillis() / 1000L);
        // Gives the seconds spent paused. Before any onPause it equals the whole current time,
        // because onPauseTime is still 0.
        double delayTime = curTime - onPauseTime;
        Log.v(TAG, "onPauseTime " + onPauseTime);
        Log.v(TAG, "curTime " + curTime);
        Log.v(TAG, "delayTime " + delayTime);
    }

    public void onPause(Context context) {
        onPauseTime = Math.floor(System.currentTimeMillis() / 1000L);
    }

    public void onDestroy(Context context) {

    }

    // 激励视频加载
    public void init(Context context) {
        // Starts the first reward video load. activityInit calls it, and RewardVideoAdManager
        // reloads on its own after each close.
        RewardVideoAdManager.getInstance().init(context);
    }

    // 激励视频显示
    public void showAd(Context context, int adType, RewardVideoAdCallback callback) {
        // The video plays through RewardVideoAdManager, whose listener relays load, show, reward,
        // close and error events to callback.
        RewardVideoAdManager.getInstance().showAd(context, callback);
    }

    public String getChannel() {
        // Returns null when CHANNEL was missing from the meta-data.
        return Constants.params.getChannel();
    }


    //闪屏广告
    public void showSplashAd(Context context) {
        // After activityInit the splash container already exists, so this call adds nothing
        // further.
        SplashAdManager.getInstance().showSplashAd(context);
    }


    //--------------------------- vivoUnsionSDK
    public void exit(final Context context) {
        // The context must be an Activity. On confirm the activity finishes and System.exit(0)
        // ends the process; cancelling leaves the game running.
        VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                ((Activity) context).finish();
                System.exit(0);
            }
        });
    }

}
