/*
 * Android Handler that executes the commands JniHelper queues from the script side, dispatching on
 * msg.what against the JniHelper TAG_ constants. Reward video, banner, interstitial and splash
 * requests go to ChannelManager with the stored activity. Reward callbacks send results back to
 * JavaScript through evalString or AdManager.rewardAdOver. Because the implicit super() uses the
 * no-argument Handler constructor, messages run on the Looper of the thread that constructed this
 * handler.
 */
package com.tools.jnihelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.raldador.common.callback.RewardVideoAdCallback;
import com.raldador.common.manager.ChannelManager;
import com.tencent.ad.AdManager;
import com.tencent.log.LogMgr;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JniHandler extends Handler {

    AppActivity showActivity;
    /**
     * Set by onReward and read by onClose. It is reset to false at each reward request so that a
     * previous ad's reward does not carry over.
     */
    private boolean rewardAdResult = false;

    public JniHandler(AppActivity context) {
        showActivity = context;
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                    }
                }, 500);
    }

    @Override
    public void handleMessage(Message msg) {
        System.out.println("handleMessage");
        switch (msg.what) {
            case JniHelper.TAG_PAY: {
                Bundle bundle = msg.getData();
                String payInfo = bundle.getString("pay_info");
                System.out.println("sdk pay: payInfo = " + payInfo);
                // pay_info must hold at least three comma-separated fields, and the third must
                // parse as an integer; "a,b,7" gives pid 7. Fewer fields throw
                // ArrayIndexOutOfBoundsException and a non-numeric third field throws
                // NumberFormatException, and neither is caught here.
                String[] infos = payInfo.split(",");
                System.out.println("sdk pay:split info = " + infos[0] + ";" + infos[1] + ";" + infos[2]);
                int pid = Integer.parseInt(infos[2]);
                System.out.println("sdk pay ： pid = " + pid);
                break;
            }
            case JniHelper.TAG_REWARDAD: {
                Bundle bundle = msg.getData();
                // final so that the callback can capture the id and put it into the adLoadError
                // script call.
                final int id = bundle.getInt("id");
                System.out.println("reward ad id = " + id);
                rewardAdResult = false;
                ChannelManager.getInstance().showAd(showActivity, id, new RewardVideoAdCallback() {
                    @Override
                    public void onReward() {
                        rewardAdResult = true;
                        Log.v("jswrapper", "rewardAdResult");
                    }

                    @Override
                    public void onShow() {
                        evalString("AndroidMgr.rewardAdPlay()");
                    }

                    @Override
                    public void onClose() {
                        AdManager.rewardAdOver(rewardAdResult);
                    }

                    @Override
                    public void onLoad() {
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // code is spliced into the script unquoted, so it is evaluated as a
                        // JavaScript expression; code 1001 with id 2 yields
                        // AndroidMgr.adLoadError(1001,2).
                        evalString("AndroidMgr.adLoadError(" + code + "," + id + ")");
                    }
                });
                break;
            }
            case JniHelper.TAG_HIDELOADING: {
                AdManager.hideAdLoading();
                break;
            }
            case JniHelper.TAG_LOG: {
                Bundle bundle = msg.getData();
                String name = bundle.getString("name");
                String data = bundle.getString("data");
                LogMgr.sendEvent(name, data);
                break;
            }
            case JniHelper.TAG_SHOWBANNERAD: {
                ChannelManager.getInstance().showBanner(showActivity);
                break;
            }
            case JniHelper.TAG_HIDEBANNERAD: {
                ChannelManager.getInstance().hideBanner();
                break;
            }
            case JniHelper.TAG_INTERSTITIALAD: {
                ChannelManager.getInstance().showInterstitial(showActivity);
                break;
            }
            case JniHelper.TAG_SPLASHAD: {
                ChannelManager.getInstance().showSplashAd(showActivity);
                break;
            }
            case JniHelper.TAG_LOGIN: {
                Bundle bundle = msg.getData();
                String id = bundle.getString("id");
                break;
            }
            default:
                break;
        }

        // Every message, handled or not, is also passed on to the base Handler implementation.
        super.handleMessage(msg);
    }

    /**
     * Posts a script string to the Cocos2d-x GL thread, where the JavaScript engine must be
     * called.
     */
    private void evalString(final String name) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(name);
            }
        });
    }

}
