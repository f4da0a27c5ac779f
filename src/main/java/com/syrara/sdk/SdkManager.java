/*
 * Exposes device vibration to Unity through one headless fragment. The first GetInstance call
 * stores the name and commits adding the fragment to the current Unity activity. Later calls
 * return that instance and ignore their name.
 */
package com.syrara.sdk;

import android.app.Fragment;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;

public class SdkManager extends Fragment {
    private static final String TAG = "shooter";

    private String gameObjectName;
    private static SdkManager Instance;

    public static SdkManager GetInstance(String name)
    {
        if(Instance == null){
            Instance = new SdkManager();
            Instance.gameObjectName = name;
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(Instance, TAG).commit();
        }
        return Instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);//摧毁再创建时，保持成员不变

    }
    //Vibrator
    public void SetVibrator(long[] pVector, int repeat){
        vibrator = (Vibrator) UnityPlayer.currentActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // The pattern alternates off and on times in ms, and repeat is the index to loop from, or
        // -1 to play once. For example, {0,100,50,100} with -1 buzzes 100 ms, pauses 50 ms, then
        // buzzes 100 ms.
        vibrator.vibrate(pVector,repeat);
    }
    Vibrator vibrator;
}
