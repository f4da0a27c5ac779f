/*
 * Holds the static app ID and per-format placement IDs that the manager and ad wrappers read when
 * creating SDK objects.
 */
package com.syrara.TopOn;

public class AdSlotID {

    public static String AppID = "YOUR_TOPON_APP_ID";
    public static String Splash = "";//开屏
    public static String RewardVedio = "YOUR_REWARD_VIDEO_PLACEMENT_ID";//激励视频
    public static String Insert = "YOUR_INTERSTITIAL_PLACEMENT_ID";//插屏
    public static String Banner = "YOUR_BANNER_PLACEMENT_ID";//Banner
    public static String Native = "";//信息流
}
