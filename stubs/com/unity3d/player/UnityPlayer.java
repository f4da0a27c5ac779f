// Stand-in for Unity's UnityPlayer: Unity's engine can't be had here, so a message meant for a
// game object is logged instead of delivered.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " \"" + message + "\"");
    }
}
