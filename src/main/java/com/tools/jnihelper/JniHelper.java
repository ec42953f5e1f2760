/*
 * Static bridge that the JavaScript side calls into. Ad, payment, login and logging requests are
 * packed into Messages tagged with TAG_ constants and sent to the JniHandler given to init, which
 * performs them on its own thread. Other methods answer directly: copyToClipboard posts a
 * clipboard write to the UI thread, getNetworkState sorts the active connection into the NETWORN_
 * codes, and the version and game-id getters read package and channel data. init must run first.
 */
package com.tools.jnihelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.raldador.common.manager.ChannelManager;

import org.cocos2dx.javascript.AppActivity;

public class JniHelper {
    /**
     * Both are set only by init. Before it, copyToClipboard returns -1 and the other methods that
     * use these fields throw NullPointerException.
     */
    private static AppActivity showActivity;
    private static JniHandler mHandler;

    /**
     * Return codes of getNetworkState. NETWORN_MOBILE means a connected mobile network whose
     * subtype is none of the listed 2G, 3G or 4G types and whose name is none of the three 3G
     * standards.
     */
    public final static int NETWORN_NONE = 0;
    public final static int NETWORN_WIFI = 1;
    public final static int NETWORN_2G = 2;
    public final static int NETWORN_3G = 3;
    public final static int NETWORN_4G = 4;
    public final static int NETWORN_MOBILE = 5;

    /**
     * Message.what values that JniHandler.handleMessage switches on. Each must stay distinct and
     * match a case there, or the message falls to the default branch and nothing happens.
     */
    public final static int TAG_PAY = 0x1001;
    public final static int TAG_REWARDAD = 0x1002;
    public final static int TAG_HIDELOADING = 0x1003;
    public final static int TAG_LOG = 0x1004;
    public final static int TAG_SHOWBANNERAD = 0x1005;
    public final static int TAG_HIDEBANNERAD = 0x1006;
    public final static int TAG_INTERSTITIALAD = 0x1007;
    public final static int TAG_SPLASHAD = 0x1008;
    public final static int TAG_LOGIN = 0x1009;

    public static void init(AppActivity context, JniHandler handler) {
        showActivity = context;
        mHandler = handler;
    }

    /**
     * Returns 0 once the copy is posted to the UI thread, before it actually runs. It returns -1
     * only if posting itself throws; failures inside the runnable happen later on the UI thread
     * and are not reported back.
     */
    public static int copyToClipboard(String str) {
        Context context = showActivity;
        int ret = 0;
        try {
            Log.d("cocos2dx", "√ " + str);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // ClipData and setPrimaryClip need API 11; older devices fall back to the
                    // deprecated setText.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipData myClip = ClipData.newPlainText("Label", str);
                        myClipboard.setPrimaryClip(myClip);
                    } else {
                        myClipboard.setText(str);
                    }
                }
            };
            showActivity.runOnUiThread(runnable);
        } catch (Exception e) {
            Log.d("cocos2dx", "copyToClipboard error");
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * True only for NETWORN_WIFI, which getNetworkState also returns while Wi-Fi is still
     * connecting.
     */
    public static boolean isNetWifi() {
        System.out.println("java-isNetWifi");
        return NETWORN_WIFI == getNetworkState();
    }

    /**
     * Checks Wi-Fi before mobile, so a device with both up reports NETWORN_WIFI.
     */
    public static int getNetworkState() {
        Context context = AppActivity.getContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return NETWORN_NONE;
        } else {
            // 获取网络连接管理的对象
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // 判断当前网络是否已经连接
            if (info == null || !info.isAvailable()) {
                return NETWORN_NONE;
            } else {
                // An active network is available here. Wi-Fi and mobile are then queried
                // separately, and CONNECTING counts as connected for both.
                NetworkInfo infoWifi = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (infoWifi != null) {
                    NetworkInfo.State stateWifi = infoWifi.getState();
                    if (stateWifi != null
                            && (stateWifi == NetworkInfo.State.CONNECTED || stateWifi == NetworkInfo.State.CONNECTING)) {
                        return NETWORN_WIFI;
                    }
                }

                // 获取移动网络连接的信息
                NetworkInfo infoMobile = connectivity
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (infoMobile != null) {
                    NetworkInfo.State stateMobile = infoMobile.getState();
                    String name = infoMobile.getSubtypeName();
                    if (stateMobile != null
                            && (stateMobile == NetworkInfo.State.CONNECTED || stateMobile == NetworkInfo.State.CONNECTING)) {
                        // The subtype comes from the active network info, not from infoMobile; an
                        // LTE subtype yields NETWORN_4G and an HSPA subtype yields NETWORN_3G.
                        switch (info.getSubtype()) {

                            case TelephonyManager.NETWORK_TYPE_GPRS: // 联通2g
                            case TelephonyManager.NETWORK_TYPE_CDMA: // 电信2g
                            case TelephonyManager.NETWORK_TYPE_EDGE: // 移动2g
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 : replace by 11
                                return NETWORN_2G;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A: // 电信3g
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B: // api<9 : replace by 14
                            case TelephonyManager.NETWORK_TYPE_EHRPD:  // api<11 : replace by 12
                            case TelephonyManager.NETWORK_TYPE_HSPAP:  // api<13 : replace by 15
                                return NETWORN_3G;
                            case TelephonyManager.NETWORK_TYPE_LTE:    // api<11 : replace by 13
                                return NETWORN_4G;
                            // Unlisted subtypes are classified by the mobile subtype name. A name
                            // of "wcdma" matches case-insensitively and gives NETWORN_3G; any
                            // other name gives NETWORN_MOBILE.
                            default:
                                // 中国移动 联通 电信 三种3G制式
                                if (name.equalsIgnoreCase("TD-SCDMA") || name.equalsIgnoreCase("WCDMA") || name.equalsIgnoreCase("CDMA2000")) {
                                    return NETWORN_3G;
                                } else {
                                    return NETWORN_MOBILE;
                                }
                        }
                    }
                }
            }
        }
        // Reached when an active network is available but neither Wi-Fi nor mobile is connected or
        // connecting, for example on Ethernet.
        return NETWORN_NONE;
    }

    /**
     * Hands the raw string to the handler under the pay_info key and returns before it is
     * processed; the handler splits it on commas and parses the third field as an integer.
     */
    public static void startPay(String payInfo) {
        Message msg = new Message();
        msg.what = JniHelper.TAG_PAY;
        Bundle data = new Bundle();
        data.putString("pay_info", payInfo);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Reads the installed package's versionName; if the package lookup fails, it returns the fixed
     * string 1.0.8 instead.
     */
    public static String getVersionName() { //获取版本号
        String ret;
        try {
            PackageManager manager = showActivity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(showActivity.getPackageName(), 0);
            ret = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("jsw", e.getMessage());
            return "1.0.8";
        }
        return ret;
    }

    /**
     * Delegates to ChannelManager, so the value depends on the channel configured there.
     */
    public static int getHawkeyeGameId() {
        return ChannelManager.getInstance().getHawkeyeId();
    }


    /**
     * Queues the id under the key id with TAG_LOGIN and returns before the handler has processed
     * it.
     */
    public static void signIn(String id) {
        Message msg = new Message();
        msg.what = TAG_LOGIN;
        Bundle data = new Bundle();
        data.putString("id", id);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * The handler passes this id to ChannelManager.showAd and, on error, to adLoadError; the
     * outcome arrives later through AndroidMgr.rewardAdOver.
     */
    public static void playRewardedVideo(int id) {
        Log.e("111", "showRewardAd");
        Message msg = new Message();
        msg.what = TAG_REWARDAD;
        Bundle data = new Bundle();
        data.putInt("id", id);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * The banner, interstitial, splash and loading messages carry no bundle; the tag alone selects
     * the action.
     */
    public static void showBannerAd() {
        Log.e("111", "showBannerAd");
        Message msg = new Message();
        msg.what = JniHelper.TAG_SHOWBANNERAD;
        mHandler.sendMessage(msg);
    }

    public static void hideBannerAd() {
        Log.e("111", "hideBannerAd");
        Message msg = new Message();
        msg.what = JniHelper.TAG_HIDEBANNERAD;
        mHandler.sendMessage(msg);
    }

    public static void showInterstitialAD() {
        Log.e("111", "showInterstitialAD");
        Message msg = new Message();
        msg.what = JniHelper.TAG_INTERSTITIALAD;
        mHandler.sendMessage(msg);
    }

    public static void showSplashAd() {
        Log.e("111", "showSplashAd");
        Message msg = new Message();
        msg.what = JniHelper.TAG_SPLASHAD;
        mHandler.sendMessage(msg);
    }

    public static void hideAdLoading() {
        Log.e("111", "hideAdLoading");
        Message msg = new Message();
        msg.what = TAG_HIDELOADING;
        mHandler.sendMessage(msg);
    }

    /**
     * name and data travel in the bundle; data must be a JSON object string, or LogMgr.sendEvent
     * logs no event.
     */
    public static void sendLogEvent(String name, String data) {
        Log.e("111", "sendLogEvent:" + name + ", " + data);
        Message msg = new Message();
        msg.what = TAG_LOG;
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("data", data);
        msg.setData(bundle);
        mHandler.sendMessage(msg);

    }

}
