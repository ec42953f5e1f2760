/*
 * The five events a reward video reports; onError carries its code and message as strings.
 */
package com.raldador.common.callback;

/**
 * Reward video events, handed on by RewardVideoAdManager to the caller of showAd.
 */
public interface RewardVideoAdCallback {
    void onLoad();

    void onShow();

    void onReward();

    void onClose();

    void onError(String code, String msg);
}
