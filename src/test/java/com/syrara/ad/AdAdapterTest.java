/*
 * Drives the ad plug-in end to end under Robolectric. Each test builds MainActivity and runs the
 * main looper so the load callbacks queued at startup finish. It then calls AdAdapter's statics as
 * Unity would and checks the outcome through exact log lines, the views in the window's decor and
 * IsReady. A load is made to fail by blanking an AdSlotID placement id before start, because
 * ATSDK.canLoad on the test classpath refuses an empty id after init. AdSlotID's fields are static
 * and shared by every test, so they are saved before each test and put back after it.
 */
package com.syrara.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.syrara.TopOn.AdSlotID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The ad jobs, as Unity calls them through AdAdapter once Android has started MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {

    /** Self-signed certificate with serial number 20260801. */
    private static final String CERTIFICATE = "MIIBaDCCAQ+gAwIBAgIEATUnwTAKBggqhkjOPQQDAjARMQ8wDQYDVQQDDAZzeXJhcmEwIBcNMjYxMjEyMDczNjI3WhgPMjEy"
            + "NjExMTgwNzM2MjdaMBExDzANBgNVBAMMBnN5cmFyYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDweTd8YnrST2RijBG6FMgbudBcJahNR18n9"
            + "JrDkn9SZmy5byjVnCQTJ83KjOMEYeVMBL5gAS0xtxJnMXXfB/pSjUzBRMB0GA1UdDgQWBBQbGriUl60UwnPEZFbLkcUdnYmwKjAfBgNVHSMEGDAW"
            + "gBQbGriUl60UwnPEZFbLkcUdnYmwKjAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIHqebVWdd/oMJ0sOgCsPHiD94TZf53a5ajws"
            + "mBPzvwLrAiAneyamy8rNmqyXFFzxD9mADvVeMdB2SvJL+0YgduSYGQ==";

    /**
     * Copies of AdSlotID's static placement ids, taken before each test so that a test may blank
     * one and still have the real value to restore.
     */
    private String rewardVideo;
    private String insert;
    private String banner;
    /**
     * The activity built by the latest start(); banners() scans its window and the signature test
     * edits its package info.
     */
    private MainActivity activity;

    @Before
    public void keepPlacements() {
        rewardVideo = AdSlotID.RewardVedio;
        insert = AdSlotID.Insert;
        banner = AdSlotID.Banner;
    }

    /**
     * JUnit runs this even when a test fails, so a blanked placement id cannot leak into a later
     * test in the same JVM.
     */
    @After
    public void restorePlacements() {
        AdSlotID.RewardVedio = rewardVideo;
        AdSlotID.Insert = insert;
        AdSlotID.Banner = banner;
    }

    /**
     * The 280dpi qualifier gives a density of 1.75, so the expected banner height works out as 50
     * × 1.75 = 87.5, which becomes 88.
     */
    @Test
    @Config(qualifiers = "280dpi")
    public void startInitialisesTheSdkAndLoadsTheThreeAdsWithTheBannerHiddenAtTheBottom() {
        start();

        assertEquals(1, count("RewardVideoAd", "onRewardedVideoAdLoaded..."));
        assertEquals(1, count("InteractionAd", "onInterstitialAdLoaded..."));
        assertEquals(1, count("BannerAd", "onBannerLoaded..."));
        // The banner is expected to sit directly in the decor view: exactly one view, hidden until
        // shown, full width and pinned to the bottom.
        List<ATBannerView> banners = banners();
        assertEquals(1, banners.size());
        ATBannerView bannerView = banners.get(0);
        assertEquals(View.GONE, bannerView.getVisibility());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        assertEquals(88, params.height); // 50 dp at density 1.75, rounded
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void isReadyReportsTheAdOfEachPlacementType() {
        // Only the reward load fails, so RewardVideo is the one loaded type that reports false.
        // FullScreenVideo reads true like Insert, and Native and Splash are expected to report
        // false.
        AdSlotID.RewardVedio = "";
        start();

        assertFalse(AdAdapter.IsReady("RewardVideo"));
        assertTrue(AdAdapter.IsReady("Insert"));
        assertTrue(AdAdapter.IsReady("FullScreenVideo"));
        assertTrue(AdAdapter.IsReady("Banner"));
        assertFalse(AdAdapter.IsReady("Native"));
        assertFalse(AdAdapter.IsReady("Splash"));
    }

    /**
     * Here the reward ad's show posts start, end, reward and close in one task, so a single idle
     * runs the whole playback and the reload that follows the close.
     */
    @Test
    public void rewardVideoSendsTheRewardToUnityAfterItClosesAndLoadsAgain() {
        start();
        AdAdapter.SetAdCallBack(new AdListener() {});
        assertTrue(AdAdapter.IsReady("RewardVideo"));

        AdAdapter.ShowAd("RewardVideo");
        idle();

        assertEquals(1, count("Unity", "UnitySendMessage [AdManager] AdHandler \"\""));
        // Two loading lines: one from startup and one issued after the ad closed.
        assertEquals(2, count("RewardVideoAd", "加载激励视频..."));
        assertTrue(AdAdapter.IsReady("RewardVideo"));
    }

    @Test
    public void rewardVideoWithNoAdReadyLoadsOneInsteadOfShowing() {
        // The reward load at startup fails. The id is then restored before ShowAd, so a load
        // started after this point can succeed.
        AdSlotID.RewardVedio = "";
        start();
        AdSlotID.RewardVedio = rewardVideo;

        AdAdapter.ShowAd("RewardVideo");
        idle();

        // With no ad ready, ShowAd must neither message Unity nor start playback, yet the ad is
        // ready after idle, so ShowAd is expected to have requested a load.
        assertEquals(0, ShadowLog.getLogsForTag("Unity").size());
        assertEquals(0, count("RewardVideoAd", "onRewardedVideoAdPlayStart..."));
        assertTrue(AdAdapter.IsReady("RewardVideo"));
    }

    /**
     * FullScreenVideo and Insert each show the interstitial once. The loaded count reaches 3: one
     * load at startup plus one after each of the two closes.
     */
    @Test
    public void fullScreenVideoAndInsertShowTheInterstitialWhichLoadsAgainAfterItsClose() {
        start();

        AdAdapter.ShowAd("FullScreenVideo");
        idle();
        assertEquals(1, count("InteractionAd", "onInterstitialAdShow..."));
        assertTrue(AdAdapter.IsReady("FullScreenVideo"));

        AdAdapter.ShowAd("Insert");
        idle();
        assertEquals(2, count("InteractionAd", "onInterstitialAdShow..."));
        assertEquals(3, count("InteractionAd", "onInterstitialAdLoaded..."));
        assertTrue(AdAdapter.IsReady("Insert"));
    }

    @Test
    public void bannerShowsAndCloseHidesItAndLoadsAgain() {
        start();

        AdAdapter.ShowAd("Banner");
        idle();
        ATBannerView bannerView = banners().get(0);
        assertEquals(View.VISIBLE, bannerView.getVisibility());

        // CloseBanner is expected to hide the same view rather than remove it, and then load it
        // again, which gives the second onBannerLoaded.
        AdAdapter.CloseBanner();
        idle();
        assertEquals(View.GONE, bannerView.getVisibility());
        assertEquals(2, count("BannerAd", "onBannerLoaded..."));
    }

    @Test
    public void bannerAfterAFailedLoadIsNotReadyAndEachPollReloadsTheSameView() {
        // The blank id makes the first banner load fail. Each IsReady made while the banner is not
        // ready is expected to call loadAd again on the existing view, so both polls queue loads
        // and no new banner is added.
        AdSlotID.Banner = "";
        start();
        assertEquals(1, count("BannerAd", "onBannerFailed..."));
        ATBannerView bannerView = banners().get(0);
        bannerView.setPlacementId(banner); // the stand-in's next load of this view succeeds

        assertFalse(AdAdapter.IsReady("Banner"));
        assertFalse(AdAdapter.IsReady("Banner")); // polled again while that load is in flight
        idle();

        // After both queued loads run, the decor still holds only the original view.
        assertEquals(List.of(bannerView), banners());
        assertTrue(AdAdapter.IsReady("Banner"));
    }

    @Test
    public void signInfoIsTheSerialNumberOfTheSigningCertificateOrNullWithoutOne() {
        start();
        String packageName = activity.getPackageName();
        // Robolectric's package starts with no signatures, so getSingInfo is expected to return
        // null.
        assertNull(AdAdapter.getSingInfo());

        // This edits the package info that the shadow package manager returns, so the next
        // getSingInfo call sees this certificate and returns its serial as a string.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(packageName).signatures =
                new Signature[] {new Signature(Base64.decode(CERTIFICATE, Base64.DEFAULT))};

        assertEquals("20260801", AdAdapter.getSingInfo());
    }

    /**
     * setup() takes the activity through create, start and resume. Running the looper afterwards
     * lets the startup load callbacks finish before any assertion.
     */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs every task due on the main looper, including tasks posted while it runs, so chains such
     * as close followed by a reload finish in one call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches messages exactly, so a log line carrying any extra text is not counted.
     */
    private static long count(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    /**
     * Only direct children of the decor view are checked, so a banner nested deeper would not be
     * listed.
     */
    private List<ATBannerView> banners() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<ATBannerView> banners = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ATBannerView) {
                banners.add((ATBannerView) decor.getChildAt(i));
            }
        }
        return banners;
    }
}
