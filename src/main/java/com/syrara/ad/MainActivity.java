/*
 * Starts the Unity player, then hands this activity to AdManager so its ad calls have a
 * TopOnManager.
 */
package com.syrara.ad;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    private int cnt = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdManager.GetInstance().Init(MainActivity.this);
    }

}
