package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldador.common.Constants;
import com.raldador.common.manager.BannerAdManager;
import com.raldador.common.manager.ChannelManager;
import com.raldador.common.manager.InterstitialAdManager;
import com.raldador.common.manager.NativeAdManager;
import com.raldador.common.manager.RewardVideoAdManager;
import com.raldador.common.manager.SplashAdManager;
import com.raldador.common.utils.ResourseUtils;
import com.tencent.ad.AdManager;
import com.tencent.ad.RewardAdMgr;
import com.tencent.log.ProcessUtil;
import com.tencent.tmgp.raldador.blademaster.BuildConfig;
import com.tencent.tmgp.raldador.blademaster.R;
import com.tools.jnihelper.JniHelper;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * What the wrapper does for the game, each through the app as Robolectric starts it from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Kept so that a test can drive the lifecycle further, as pauseAndResumeLogTheTimeAway does.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private RelativeLayout layout;

    @Before
    public void start() {
        // The view managers are singletons that outlive an activity; each test starts them anew,
        // as a new process would.
        ReflectionHelpers.setStaticField(BannerAdManager.class, "_bannerAdManager", null);
        ReflectionHelpers.setStaticField(NativeAdManager.class, "_nativeAdManager", null);
        ReflectionHelpers.setStaticField(SplashAdManager.class, "_splashAdManager", null);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Child 0 is the RelativeLayout that AppActivity added. The stubbed Cocos2dxActivity sets
        // no content view, so nothing comes before it.
        layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far, so that calls which post their work to
        // the main thread have finished before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Messages only, in the order they were logged, of every entry under the tag.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The scripts evaluated back to JS, as the engine stand-in logs them. */
    private static List<String> js() {
        return logs("evalString");
    }

    /**
     * Captures what the calls print to System.out. The real stream is restored in finally, even if
     * the calls throw, so later tests still print normally.
     */
    private static String stdout(Runnable calls) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            calls.run();
        } finally {
            System.setOut(out);
        }
        // The bytes are decoded with the platform's default charset.
        return buffer.toString();
    }

    private static FrameLayout container(Object manager) {
        // Reads the private frameLayout field that each view manager keeps; the banner, native and
        // splash tests all rely on that field name.
        return ReflectionHelpers.getField(manager, "frameLayout");
    }

    @Test
    public void startReadsMetaDataStartsBothSdksAndPreloadsRewardVideo() {
        assertEquals("100000001", Constants.params.getAppId());
        assertTrue(logs("jswrapper").contains(Constants.params.toString()));
        assertTrue(logs("VivoUnionSDK").contains("initSdk 100000001"));
        // The wrapper logs the VInitCallback success name when the ad SDK init succeeds.
        assertTrue(logs("jswrapper").contains("suceess"));
        // onAdReady in the log shows that a reward video was loaded at start, before the game
        // asked for one.
        assertTrue(logs("jswrapper").contains("onAdReady"));
    }

    @Test
    public void rewardedVideoPlaysReportsRewardAndLoadsTheNext() {
        // After idle, the stubbed ad plays straight through. The game sees only rewardAdPlay and
        // then rewardAdOver(true). A second onAdReady (one at start, one after close) shows that
        // the next ad was loaded.
        JniHelper.playRewardedVideo(3);
        idle();
        assertEquals(Arrays.asList("AndroidMgr.rewardAdPlay()", "AndroidMgr.rewardAdOver(true)"), js());
        assertEquals(2, logs("jswrapper").stream().filter("onAdReady"::equals).count());
    }

    @Test
    public void rewardedVideoThatCannotLoadReportsLoadError() {
        // With an empty unit id the reload fails in the stub, so the ad kept is not loaded.
        // Clearing the log drops the load's own messages. Showing then fails with NOT_LOADED and
        // reports the id 7 that was passed in, so the script is adLoadError(3,7) with the stub's
        // codes.
        Constants.params.setUnitID("");
        RewardVideoAdManager.getInstance().loadAd(activity);
        ShadowLog.clear();
        JniHelper.playRewardedVideo(7);
        idle();
        assertEquals(Arrays.asList("AndroidMgr.adLoadError(" + VivoAdError.NOT_LOADED + ",7)"), js());
    }

    @Test
    public void loadingIndicatorIsHiddenOnlyForTheAwaitedId() {
        // hideAdLoading hides the indicator whatever is awaited. After that, the indicator shown
        // for reward 5 stays up for judgeLoadToShow(4) and is hidden only by judgeLoadToShow(5).
        JniHelper.hideAdLoading();
        idle();
        assertEquals(Arrays.asList("AndroidMgr.showLoading(false)"), js());
        ShadowLog.clear();
        AdManager.showRewardAd(5);
        RewardAdMgr.showAdLoading();
        RewardAdMgr.judgeLoadToShow(4);
        assertEquals(Arrays.asList("AndroidMgr.showLoading(true)"), js());
        RewardAdMgr.judgeLoadToShow(5);
        assertEquals(Arrays.asList("AndroidMgr.showLoading(true)", "AndroidMgr.showLoading(false)"), js());
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndShowsAgain() {
        JniHelper.showBannerAd();
        idle();
        // The banner container sits in the activity's layout, centred horizontally and aligned to
        // the bottom.
        FrameLayout banner = container(BannerAdManager.getInstance());
        assertSame(layout, banner.getParent());
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.VISIBLE, banner.getVisibility());
        JniHelper.hideBannerAd();
        idle();
        // Hiding sets GONE and does not remove the view, so showing again reuses the same
        // container.
        assertEquals(View.GONE, banner.getVisibility());
        JniHelper.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Still at index 1, behind the splash container that was added at start.
        assertEquals(1, layout.indexOfChild(banner));
    }

    @Test
    public void interstitialRecordsTheActivityItWasShownOn() {
        // mContext is cleared first, so the assertion proves that showInterstitialAD sets it again
        // from the current activity.
        ReflectionHelpers.setField(InterstitialAdManager.getInstance(), "mContext", null);
        JniHelper.showInterstitialAD();
        idle();
        assertSame(activity, ReflectionHelpers.getField(InterstitialAdManager.getInstance(), "mContext"));
    }

    @Test
    public void splashStandsFullWidthAtTheTopOnceOnly() {
        // The splash container is in the layout right after start, with nothing shown yet.
        FrameLayout splash = container(SplashAdManager.getInstance());
        assertSame(layout, splash.getParent());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) splash.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        // 0 means the bottom rule is unset, so the splash stands at the top.
        assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        JniHelper.showSplashAd();
        idle();
        // Showing the splash again adds no second view, so the layout still has exactly one child.
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void nativeAdShowsAtTheBottomAndHides() {
        // Called directly on the test thread rather than through JniHelper, so no idle() is needed
        // before the asserts.
        NativeAdManager.getInstance().showNativeAd(activity);
        FrameLayout ad = container(NativeAdManager.getInstance());
        assertSame(layout, ad.getParent());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        ChannelManager.getInstance().hideNative();
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void payRequestIsSplitAndItsPidRead() {
        String out = stdout(() -> {
            // The request is split on commas and its last field is printed as the pid, so "a,b,42"
            // gives a;b;42 and pid 42.
            JniHelper.startPay("a,b,42");
            idle();
        });
        assertTrue(out, out.contains("split info = a;b;42"));
        assertTrue(out, out.contains("pid = 42"));
    }

    @Test
    public void logEventIsLoggedOnlyWithJsonData() {
        // Only the event whose data parses as JSON is logged under LogMgr, as name:data. The other
        // one is dropped without an exception reaching the test.
        JniHelper.sendLogEvent("level", "{\"n\":1}");
        JniHelper.sendLogEvent("broken", "not json");
        idle();
        assertEquals(Arrays.asList("LOG = level:{\"n\":1}"), logs("LogMgr"));
    }

    @Test
    public void signInReachesTheHandler() {
        String out = stdout(() -> {
            JniHelper.signIn("user-1");
            idle();
        });
        // Exactly one line is printed; the user id itself is not printed.
        assertEquals("handleMessage" + System.lineSeparator(), out);
    }

    @Test
    public void copyToClipboardFillsTheClipboard() {
        // copyToClipboard returns 0 and puts the text in the first item of the primary clip.
        assertEquals(0, JniHelper.copyToClipboard("hello"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static NetworkInfo network(int type, int subtype, boolean connected) {
        // The network is always reported available. State and detailed state are both connected or
        // both disconnected, and the subtype matters only for mobile networks.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, subtype, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void networkStateFollowsTheDevicesConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, 0, true);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Wi-Fi active and connected gives NETWORN_WIFI, and isNetWifi agrees.
        assertEquals(JniHelper.NETWORN_WIFI, JniHelper.getNetworkState());
        assertTrue(JniHelper.isNetWifi());

        // With Wi-Fi's own info marked disconnected, the active mobile network's subtype decides:
        // LTE gives 4G, UMTS gives 3G and GPRS gives 2G.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, 0, false));
        int[][] subtypes = {{TelephonyManager.NETWORK_TYPE_LTE, JniHelper.NETWORN_4G},
                {TelephonyManager.NETWORK_TYPE_UMTS, JniHelper.NETWORN_3G},
                {TelephonyManager.NETWORK_TYPE_GPRS, JniHelper.NETWORN_2G}};
        for (int[] subtype : subtypes) {
            NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, subtype[0], true);
            shadowOf(cm).setActiveNetworkInfo(mobile);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
            assertEquals(subtype[1], JniHelper.getNetworkState());
        }
        // Asked after the loop, while Wi-Fi's info is still disconnected, so the answer is false.
        assertFalse(JniHelper.isNetWifi());

        // No active network at all gives NETWORN_NONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(JniHelper.NETWORN_NONE, JniHelper.getNetworkState());
    }

    @Test
    public void versionNameIsTheManifests() {
        assertEquals(BuildConfig.VERSION_NAME, JniHelper.getVersionName());
    }

    @Test
    public void hawkeyeIdIsTheMetaDataInt() {
        // The meta-data value is read back as an int, 10001 here.
        assertEquals(10001, JniHelper.getHawkeyeGameId());
    }

    @Test
    public void channelIsTheMetaData() {
        assertEquals("vivo", ChannelManager.getInstance().getChannel());
    }

    @Test
    public void backKeyOpensTheExitDialogAndCancelKeepsTheGame() {
        // The back key reaches ChannelManager.exit, which opens the union SDK's dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The confirm button is left alone: it ends the test JVM's process.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseAndResumeLogTheTimeAway() {
        // Cleared so that entries 0 to 2 are exactly the pause time, the resume time and their
        // difference.
        ShadowLog.clear();
        controller.pause().resume();
        List<String> logs = logs("jswrapper");
        double paused = Double.parseDouble(logs.get(0).substring("onPauseTime ".length()));
        double now = Double.parseDouble(logs.get(1).substring("curTime ".length()));
        assertTrue(paused > 0);
        // The expected text is rebuilt from the two parsed doubles, so the logged delay must print
        // the same way as Java's own double subtraction and concatenation.
        assertEquals("delayTime " + (now - paused), logs.get(2));
    }

    @Test
    public void processNameIsTheAppsOwn() {
        // Under Robolectric the app runs in one process named after its package.
        assertEquals(activity.getPackageName(), ProcessUtil.getProcessName(activity));
    }

    @Test
    public void resourceLookupFindsTheAppsResourcesOnly() {
        // A name and type are looked up in the app's own resources. "app_name" is a string, so
        // asking for it as a layout gives 0.
        assertEquals(R.string.app_name, ResourseUtils.getResourse(activity, "app_name", "string"));
        assertEquals(0, ResourseUtils.getResourseByLayout(activity, "app_name"));
    }

    @Test
    public void firstCommitAdStaticsReportAndEmptyTheBanner() {
        // The older AdManager statics. rewardAdOver(false) sends that script straight to JS.
        AdManager.rewardAdOver(false);
        assertEquals(Arrays.asList("AndroidMgr.rewardAdOver(false)"), js());
        // Child 1 of the content frame, after the wrapper's layout, is the view that AdManager's
        // banner empties on hide.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        banner.addView(new View(activity));
        AdManager.showBannerAd();
        AdManager.hideBannerAd();
        assertEquals(0, banner.getChildCount());
        AdManager.showInterstitialAd();
        AdManager.showSplashAd();
        // The BannerAdMgr texts must match exactly, including the init entry written at start-up.
        assertEquals(Arrays.asList("init", "showBanner", "hideBanner", "hideBanner 11 "), logs("BannerAdMgr"));
        assertEquals(Arrays.asList("showInterstitialAd"), logs("InterstitialADMgr"));
        assertEquals(Arrays.asList("showSplashAD"), logs("SplashMgr"));
    }
}
