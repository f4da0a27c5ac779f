/*
 * Wraps an SDK interstitial for the activity and loads one as soon as it is built. ShowAd checks
 * readiness on the UI thread and either shows the ad or, if it is not ready, starts a fresh load
 * instead. Closing a shown ad also starts a fresh load, so a new interstitial object is normally
 * pending after each show. LoadAd does nothing, so loading is driven only by construction, ShowAd
 * and the close callback.
 */
package com.syrara.TopOn;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InteractionAd extends AdBase {

    private static final String TAG = "InteractionAd";

    private Activity mActivity;

    /**
     * Replaced by a new ATInterstitial on every loadInsertAd call, so IsReady reflects only the
     * latest request.
     */
    private ATInterstitial mInterstitialAd;

    public InteractionAd(Activity activity){
        mInterstitialAd = null;
        mActivity = activity;
        loadInsertAd();
    }


    /**
     * Reads the SDK's readiness directly and, unlike ShowAd, never starts a load.
     */
    public boolean IsReady(){
        return mInterstitialAd.isAdReady();
    }
    public void LoadAd(){

    }
    public void ShowAd(){
        Log.i(TAG, "展示插屏视频...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mInterstitialAd.isAdReady())
                {
                    mInterstitialAd.show(mActivity);
                }
                else
                {
                    loadInsertAd();
                }
            }
        });
    }

    private void loadInsertAd(){
        Log.i(TAG, "加载插屏视频...");
        // A new object and listener are created for each load instead of reloading the old one.
        mInterstitialAd = new ATInterstitial(mActivity, AdSlotID.Insert);

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded...");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail...");
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked...");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow...");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose...");
                // Replaces the closed ad so the next ShowAd can find a loaded one.
                loadInsertAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart...");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd...");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError...");
            }
        });

        mInterstitialAd.load();
    }
}
