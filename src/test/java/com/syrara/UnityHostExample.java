package com.syrara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Vibrator;

import com.syrara.ad.AdAdapter;
import com.syrara.ad.AdListener;
import com.syrara.ad.MainActivity;
import com.syrara.sdk.SdkManager;
import com.syrara.um.UMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The start: does the host's part as a phone and the Unity game would. Android starts MainActivity,
 * then the game's C# calls the plug-in's statics. Run with {@code mvn -B test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // Prints android.util.Log output to the console, so the plug-in's logs appear next to the
        // lines printed here.
        ShadowLog.stream = System.out;
        // setup() runs create, start and resume, so MainActivity's start-up work is done before
        // Unity's first static call.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        android();

        AdAdapter.SetAdCallBack(new AdListener() {});
        for (String type : new String[] {"RewardVideo", "Insert", "FullScreenVideo", "Banner"}) {
            System.out.println("> IsReady(" + type + ") = " + AdAdapter.IsReady(type));
            // Calls may post work to the main looper; idling runs that work before the next call,
            // as the real looper would.
            android();
            AdAdapter.ShowAd(type);
            android();
        }
        AdAdapter.CloseBanner();
        android();
        System.out.println("> getSingInfo() = " + AdAdapter.getSingInfo());

        // The pattern alternates off and on times in ms: wait 0, buzz 100, pause 50, buzz 200. A
        // repeat of -1 plays it once.
        SdkManager.GetInstance("Player").SetVibrator(new long[] {0, 100, 50, 200}, -1);
        android();
        System.out.println("> vibrating with " + Arrays.toString(shadowOf(activity.getSystemService(Vibrator.class)).getPattern()));

        UMManager.GetInstance().Init(activity);
        UMManager.Event("LevelStart");
        UMManager.Event("LevelEnd", "1");
        HashMap<String, String> values = new HashMap<>();
        values.put("level", "1");
        UMManager.Event("LevelScore", values);
    }

    /** Lets the main looper run what was posted to it, as Android would. */
    private static void android() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
