/*
 * Wraps one SDK banner view placed full width and 50dp tall at the bottom of the activity's window
 * decor view. The constructor creates, attaches, hides and starts loading that view. A listener
 * sets isReady on load, and on close it detaches the view and builds a fresh one through LoadAd.
 * ShowAd and Close switch visibility on the UI thread, and Close also requests another load. The
 * banner stays hidden until ShowAd is called.
 */
package com.syrara.TopOn;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class BannerAd extends AdBase{

    private static final String TAG = "BannerAd";

    private Activity mActivity;

    private ATBannerView mBannerView;
    private FrameLayout adContainerView;
    /**
     * Set only by onBannerLoaded and cleared only by onBannerClose; a failed load leaves it
     * unchanged.
     */
    private boolean isReady = false;

    public BannerAd(Activity activity){
        mActivity = activity;
        // The decor view is cast to FrameLayout so the banner can be placed at the bottom with
        // FrameLayout gravity.
        adContainerView = (FrameLayout) mActivity.getWindow().getDecorView();// 获取View容器
        loadBanner();
    }

    /**
     * Returns the current flag. When it is false, this also queues a reload of the current banner
     * view on the UI thread, as Close does, so polling adds no further views to the window.
     */
    public boolean IsReady(){
        if(!isReady)
        {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerView.loadAd();
                }
            });
        }
        return  isReady;
    }

    /**
     * Builds and attaches a new banner view that replaces mBannerView, rather than reloading the
     * existing view.
     */
    public void LoadAd(){
        loadBanner();
    }
    public void ShowAd(){
        Log.i(TAG, "展示Banner...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void Close(){
        Log.i(TAG, "关闭Banner...");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBannerView.setVisibility(View.GONE);
                mBannerView.loadAd();
            }
        });
    }
    private void loadBanner(){
        Log.i(TAG, "加载Banner...");

        // Each call replaces mBannerView, so ShowAd, Close and IsReady act on the newest view
        // only.
        mBannerView = new ATBannerView(mActivity);
        mBannerView.setPlacementId(AdSlotID.Banner);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, //与container等宽
                dip2px(50),
                Gravity.BOTTOM
        );
        adContainerView.addView(mBannerView, layoutParams);
        // Added hidden so a loaded banner appears only after ShowAd.
        mBannerView.setVisibility(View.GONE);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.i(TAG, "onBannerLoaded...");
                isReady = true;
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed...");
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked...");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.i(TAG, "onBannerShow...");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.i(TAG, "onBannerClose...");
                // Cleared before the reload so IsAdReady reports false until the new view's
                // onBannerLoaded fires.
                isReady = false;
                mBannerView.setVisibility(View.GONE);
                if(mBannerView != null)
                {
                    ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                }

                LoadAd();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed...");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail...");
                
            }
        });


        mBannerView.loadAd();
    }


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.625, 50dp is 131.25
     * + 0.5 = 131.75, truncated to 131.
     */
    public int dip2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
