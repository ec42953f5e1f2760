// Stand-in for vivo's reward video ad: no ad server or player. A load succeeds when the request
// names a unit id and fails without one; showing a loaded ad plays it through at once (show,
// video start and end, reward, close), showing one not loaded fails. Each ad shows once.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Context context, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        String positionId = adParams.getPositionId();
        if (positionId == null || positionId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "unit id is empty"));
            return;
        }
        loaded = true;
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        if (!loaded) {
            listener.onAdFailed(new VivoAdError(VivoAdError.NOT_LOADED, "ad is not loaded"));
            return;
        }
        loaded = false;
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
