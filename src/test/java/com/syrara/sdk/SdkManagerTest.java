/*
 * Checks that SdkManager.GetInstance returns one shared instance that is also attached to the
 * activity as a fragment. It also checks that SetVibrator passes its pattern and repeat index
 * unchanged to the system Vibrator, read back through Robolectric's shadow.
 */
package com.syrara.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Vibrator;

import com.syrara.ad.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    @Test
    public void getInstanceAddsItsFragmentOnceAndSetVibratorVibratesWithThePattern() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        SdkManager manager = SdkManager.GetInstance("Player");
        assertSame(manager, SdkManager.GetInstance("Player"));
        // The fragment is found under the tag shooter only after the looper runs. A fragment count
        // of 1 shows that the second GetInstance call added none.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(manager, activity.getFragmentManager().findFragmentByTag("shooter"));
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        long[] pattern = {0, 100, 50, 200};
        // A repeat index of -1 asks Android to play the pattern once without repeating; the shadow
        // records both values for the asserts below.
        manager.SetVibrator(pattern, -1);

        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertArrayEquals(pattern, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }
}
