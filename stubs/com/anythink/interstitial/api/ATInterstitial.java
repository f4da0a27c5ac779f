// Stand-in for the TopOn SDK's ATInterstitial: a load succeeds once ATSDK.init has run and the
// placement id is not empty; show reports the ad shown, then closed. Callbacks come on the main
// thread.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (ATSDK.canLoad(placementId)) {
                ready = true;
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(new AdError());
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
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}
