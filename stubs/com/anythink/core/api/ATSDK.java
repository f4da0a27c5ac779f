// Stand-in for the TopOn SDK's ATSDK: the ad service can't be had here.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static boolean initialized;

    public static void setChannel(String channel) {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }

    /** Whether init has run; the stand-in's ads load only then. */
    public static boolean isInitialized() {
        return initialized;
    }
}
