/*
 * Wraps an SDK rewarded video that loads on construction and after each close, and decides on
 * close whether to call AdManager's UnityHandler. ShowAd resets isFinish and stamps showTimeMillis
 * before it queues the show on the UI thread. The play-end callback sets isFinish, and the close
 * callback reads both values. If no ad is ready, ShowAd starts a new load and shows nothing.
 */
package com.syrara.TopOn;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.syrara.ad.AdManager;

public class RewardVideoAd extends AdBase {

    private static final String TAG = "RewardVideoAd";

    private Activity mActivity;

    private ATRewardVideoAd mRewardVideoAd;

    /**
     * isFinish is set when playback ends. showTimeMillis is when ShowAd was called, from
     * currentTimeMillis.
     */
    private boolean isFinish = false;
    private long showTimeMillis;

    public RewardVideoAd(Activity activity){
        mActivity = activity;
        loadRewardedAd();
    }

    public boolean IsReady(){
        return mRewardVideoAd.isAdReady();
    }
    /**
     * Empty: loading happens only in the constructor, in ShowAd when no ad is ready, and after a
     * close.
     */
    public void LoadAd(){

    }
    public void ShowAd(){
        // The reset and timestamp happen before the UI-thread post, so they are in place before
        // any callback from this show.
        isFinish = false;
        showTimeMillis = System.currentTimeMillis();
        Log.i(TAG, "播放激励视频...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mRewardVideoAd.isAdReady())
                {
                    mRewardVideoAd.show(mActivity);
                }
                else
                {
                    loadRewardedAd();
                }
            }
        });
    }

    private void loadRewardedAd(){
        Log.i(TAG, "加载激励视频...");
        mRewardVideoAd = new ATRewardVideoAd(mActivity, AdSlotID.RewardVedio);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded..." );
            }

            @Override
            public void onRewardedVideoAdFailed(final AdError adError) {
                Log.i(TAG, "onRewardedVideoAdFailed..." );
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart..." );
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd..." );
                isFinish = true;
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayFailed..." );
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed..." );
                long offsetTime = System.currentTimeMillis() - showTimeMillis;
                Log.i(TAG, "offset Time..." + offsetTime);
                // UnityHandler is called if playback finished or if the close came more than 10000
                // ms after ShowAd. For example, a close at 8000 ms with no play end calls nothing,
                // while a close at 12000 ms calls it even without a play end; exactly 10000 ms
                // does not count. onReward is not consulted.
                if(isFinish)
                {
                    AdManager.GetInstance().UnityHandler();
                }
                else if(offsetTime > 10000)
                {
                    AdManager.GetInstance().UnityHandler();
                }
                // Runs on every close, whether or not the handler was called, and replaces
                // mRewardVideoAd for the next show.
                loadRewardedAd();
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.i(TAG, "onReward..." );
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked..." );
            }

        });


        mRewardVideoAd.load();

    }
}
