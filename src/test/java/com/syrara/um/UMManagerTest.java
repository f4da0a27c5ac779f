/*
 * Checks UMManager's logging: Init is expected to log a LoginCount event first. After that, each
 * Event overload (no value, one string value or a map) logs only its event id, in call order.
 */
package com.syrara.um;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syrara.ad.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UMManagerTest {

    @Test
    public void initLogsLoginCountAndEachFormOfEventLogsItsId() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        UMManager.GetInstance().Init(activity);
        UMManager.Event("LevelStart");
        UMManager.Event("LevelEnd", "1");
        UMManager.Event("LevelScore", Collections.singletonMap("level", "1"));

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("UMManager")) {
            messages.add(log.msg);
        }
        // The messages are compared as one list, so the order and the number of log lines under
        // the UMManager tag must both match.
        assertEquals(List.of("Event: LoginCount", "Event: LevelStart", "Event: LevelEnd", "Event: LevelScore"), messages);
    }
}
