// Stand-in for the TopOn SDK's ATRewardVideoAd: a load succeeds once ATSDK.init has run and the
// placement id is not empty; show plays the ad as a user who watches it to the end. Callbacks
// come on the main thread.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (ATSDK.canLoad(placementId)) {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(new AdError());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            ATAdInfo info = new ATAdInfo();
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
