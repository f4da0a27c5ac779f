/*
 * Gives the Unity side static entry points for ads: each call logs the placement, and all but
 * LoadAd and CloseNative, which only log, forward to the AdManager singleton. AdManager.Init must
 * already have run with an activity, because readiness, showing and banner calls go through the
 * TopOnManager it creates.
 */
package com.syrara.ad;

import android.util.Log;

//*********************************************************************************************************
//Unity 调用接口
public class AdAdapter {
    private static final String TAG = "AdAdapter";
    //加载广告
    public static void LoadAd(String AdPlacement){
        Log.i(TAG,"AdAdapter LoadAd: "+AdPlacement);
    }
    //广告是否准备好
    public static boolean IsReady(String AdPlacement){
        Log.i(TAG, "AdAdapter IsAdReady: "+AdPlacement);
        return AdManager.GetInstance().IsAdReady(AdPlacement);
    }
    //显示广告
    public static void ShowAd(String AdPlacement){
        Log.i(TAG, "AdAdapter ShowAd: "+AdPlacement);
        AdManager.GetInstance().ShowAd(AdPlacement);
    }
    //关闭横幅
    public static void CloseBanner(){
        Log.i(TAG, "AdAdapter CloseBanner");
        AdManager.GetInstance().CloseBanner();
    }
    //关闭原生
    public static void CloseNative(){
        Log.i(TAG, "AdAdapter CloseNative");
    }
    //获取签名
    public static String getSingInfo(){
        return AdManager.GetInstance().getSingInfo();
    }
    //回调
    public static void SetAdCallBack(AdListener adListener){
        // The listener is stored in a static AdManager field, so each call replaces the previous
        // one.
        AdManager.AdCallBack = adListener;
    }
}
