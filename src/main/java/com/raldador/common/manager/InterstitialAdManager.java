package com.raldador.common.manager;

import android.content.Context;

/**
 * Singleton that only records the latest context and show flag.
 */
public class InterstitialAdManager{
    private static final String TAG = "knife666JsAndroidBridge";

    // 自己实现单例
    // 类第一次被加载时 不会创建对象
    private static volatile InterstitialAdManager _interstitialAdManager;

    // true表示显示广告 false表示不显示 预加载
    private boolean isShow = false;
    private Context mContext = null;

    /**
     * 获取类对象方法
     */
    public static InterstitialAdManager getInstance() {
        if (_interstitialAdManager == null) {
            // 当多个线程调用时 假如A线程 调用这一行代码 走到这 正好没有申请这一块内存空间,这是CPU认为没有这一快内存空间,正在做
            // 申请内存空间的动作 此刻 B线程 也走到了这一行代码 这时CPU也认为没有这快内存空间 于是乎两个线程都去申请了空间
            // 这时候就会产生同步问题
            synchronized (InterstitialAdManager.class) {
                // 只有等待这个线程自己的事情做完 后面的线程才能进来
                if (_interstitialAdManager == null) {
                    // 给类对象分配出一块内存空间
                    _interstitialAdManager = new InterstitialAdManager();
                }
            }
        }
        return _interstitialAdManager;
    }

    // 初始化 只加载不显示
    public void init(Context con) {
        // Passes false, so the stored isShow flag is false after init.
        loadAd(con, false);
    }

    // 加载广告
    private void loadAd(Context con, boolean show) {
        isShow = show;
        mContext = con;
    }

    // 显示广告
    public void showAd(Context con){
        // Replaces the context stored by init; isShow keeps its value.
        mContext = con;
    }
}
