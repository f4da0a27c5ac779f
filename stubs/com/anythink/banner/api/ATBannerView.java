// Stand-in for the TopOn SDK's ATBannerView: a load succeeds once ATSDK.init has run and the
// placement id is not empty, and a loaded banner fills with one solid colour. Callbacks come on
// the main thread.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (ATSDK.canLoad(placementId)) {
                setBackgroundColor(Color.rgb(255, 140, 0));
                listener.onBannerLoaded();
            } else {
                listener.onBannerFailed(new AdError());
            }
        });
    }
}
