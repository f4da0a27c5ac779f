/*
 * Initializes the ad SDK with a channel, app ID and key, then builds one reward-video, one banner
 * and one interstitial wrapper, each of which starts loading at once. Callers pass a type string
 * to IsAdReady or ShowAd, which route it to the matching wrapper, while CloseBanner goes straight
 * to the banner.
 */
package com.syrara.TopOn;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATSDK;

public class TopOnManager {


    private static final String TAG = "TopOnManager";
    Activity mActivity;

    private BannerAd mBannerAd;
    private InteractionAd mInteractionAd;


    private RewardVideoAd mRewardVideoAd;

    public TopOnManager(Activity activity){
        mActivity = activity;
        Init();
    }

    private void Init(){
        Log.i(TAG, "TopOnManager Init...");
        // The channel and init are set before any wrapper is built, because each wrapper
        // constructor loads an ad immediately.
        ATSDK.setChannel("tap");
        ATSDK.init(mActivity, AdSlotID.AppID,
                "YOUR_TOPON_APP_KEY");


        mRewardVideoAd = new RewardVideoAd(mActivity);

        mBannerAd = new BannerAd(mActivity);

        mInteractionAd = new InteractionAd(mActivity);

    }

    public boolean IsAdReady(String type){
        boolean  isReady = false;
        AdBase ad = null;
        // "Native" and unmatched types leave ad null, so IsAdReady returns false without touching
        // a wrapper; "FullScreenVideo" reuses the interstitial.
        switch (type){
            case "FullScreenVideo"://全屏视频，使用插屏
                ad = mInteractionAd;
                break;
            case "Insert"://插屏
                ad = mInteractionAd;
                break;
            case "RewardVideo"://激励视频
                ad = mRewardVideoAd;
                break;
            case "Banner"://横幅广告
                ad = mBannerAd;
                break;
            case "Native"://横幅广告（原生）
                break;
        }

        if(ad != null) isReady = ad.IsReady();

        Log.i(TAG, "IsAdReady: " + type + " -- " + isReady);
        return isReady;
    }

    public void CloseBanner()
    {
        mBannerAd.Close();
    }

    public void ShowAd(String type){
        
        Log.i(TAG, "ShowAd: " + type);

        // "FullScreenVideo" and "Insert" both show the interstitial, as in IsAdReady. Native and
        // unknown types do nothing.
        switch (type) {
            case "FullScreenVideo"://全屏视频，使用插屏
            case "Insert"://插屏
                mInteractionAd.ShowAd();
                break;
            case "RewardVideo"://激励视频
                mRewardVideoAd.ShowAd();
                break;
            case "Banner"://横幅广告
                mBannerAd.ShowAd();
                break;
            case "Native"://横幅广告（原生）

                break;
        }
    }
}
